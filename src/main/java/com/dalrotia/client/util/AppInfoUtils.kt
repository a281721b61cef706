package com.dalrotia.client.util

import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity

/**
 * The app's settings from the server, loaded by the splash screen and read by every screen.
 */
object AppInfoUtils {
    /** The number of rows a list page asks the server for. */
    @JvmField
    var appPageSize = 10

    @JvmField
    var appTheme: AppThemeEntity? = null

    @JvmField
    var appColor: AppColorEntity? = null

    fun getAppPageSize(): Int = appPageSize

    fun getAppTheme(): AppThemeEntity? = appTheme

    fun setAppTheme(theme: AppThemeEntity?) {
        appTheme = theme
    }

    fun getAppColor(): AppColorEntity? = appColor

    fun setAppColor(color: AppColorEntity?) {
        appColor = color
    }
}
