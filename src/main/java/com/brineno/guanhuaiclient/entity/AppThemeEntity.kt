package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/**
 * The app's look as the server configures it for one app id.
 */
data class AppThemeEntity(
    val id: Int = 0,
    val appId: String = ""
) {
    val themeColor: String? = null
    /** 2 opens the alternate (style 2) detail screens. */
    var detailStyle: Int = 0
    val appLog: String? = null
    var isLogoClick: Int = 0
    var hasSignin: Int = 0
    val flycardingImg: String? = null
    // Header (HomeTopLayout) and first-level channel strip
    var topStyleType: Int = 1
    val topBgColor: String? = null
    val topFirstBgImg: String? = null
    val topFirstSelectedColor: String? = null
    val topFirstUnselectedColor: String? = null
    val selectedStyle: Int? = null
    val topFirstStyleSelectedColor: String? = null
    val searchBoxColor: String? = null
    val searchBoxOpacity: Int? = null
    val searchBoxFontColor: String? = null
    // Second-level column chips
    val secondColumnSelectedfontColor: String? = null
    val secondColumnDefaultfontColor: String? = null
    val secondColumnSelectedBorderColor: String? = null
    val secondColumnDefaultBorderColor: String? = null
    // Double-page plates' top strip
    val dSelectedStyle: Int? = null
    val dStyleSelectedColor: String? = null
    val dFontColor: String? = null
    val dFontSelectedColor: String? = null
    // Bottom bar
    var bottomStyleType: Int = 1
    val bottomSelectedColor: String? = null
    val bottomUnselectedColor: String? = null
    val bottomBgImg: String? = null
    /** Which of read count, time, source and author the detail screens show (1 = shown). */
    var contentDetailStyle: ContentDetailStyle = ContentDetailStyle()

    @SerializedName("isNewMall")
    private var newMall: Int = 0

    /** 1 when the app uses the new mall (its own sign-in to the mall portal); callers read it both ways. */
    fun isNewMall(): Int = newMall

    val isNewMall: Int
        @JvmName("newMallValue") get() = newMall

    class ContentDetailStyle {
        var showReadCount: Int = 0
        var showTime: Int = 0
        var showSource: Int = 0
        var showAuthor: Int = 0
    }
}
