package com.dalrotia.client.util

import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.brineno.guanhuaiclient.entity.TopChannelEntity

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

    /** The signed-in reviewer's official id, sent with each review decision. */
    @JvmField
    var officialId: String = ""

    fun getAppPageSize(): Int = appPageSize

    fun getOfficialId(): String = officialId

    fun getAppTheme(): AppThemeEntity? = appTheme

    fun setAppTheme(theme: AppThemeEntity?) {
        appTheme = theme
    }

    fun getAppColor(): AppColorEntity? = appColor

    fun setAppColor(color: AppColorEntity?) {
        appColor = color
    }

    /** The push device id of this installation, once push has registered. */
    @JvmField
    var relId = ""

    /** The top channel strip of a double-page plate (from the plate's extension). */
    private var topChannelList: ArrayList<TopChannelEntity>? = null

    /** The video ads shown inside video lists (app119's advVideo). */
    @JvmField
    var videoAdList: ArrayList<LaunchVideoEntity>? = null

    fun setRelId(id: String) {
        relId = id
    }

    /** The device's advertising id; this build has no OAID SDK, so there is none. */
    fun getOAIDId(): String = ""

    fun getTopChannelList(): List<TopChannelEntity>? = topChannelList

    fun setTopChannelList(list: ArrayList<TopChannelEntity>) {
        topChannelList = list
    }

    fun getVideoAdList(): ArrayList<LaunchVideoEntity>? = videoAdList

    fun clearVideoAdList() {
        videoAdList = null
    }
}
