package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/**
 * The app's look as the server configures it for one app id.
 */
data class AppThemeEntity(
    val id: Int = 0,
    val appId: String = ""
) {
    var themeColor: String? = null
    /** 2 opens the alternate (style 2) detail screens. */
    var detailStyle: Int = 0
    var appLog: String? = null
    var isLogoClick: Int = 0
    var hasSignin: Int = 0
    var flycardingImg: String? = null
    // Header (HomeTopLayout) and first-level channel strip
    var topStyleType: Int = 1
    var topBgColor: String? = null
    var topFirstBgImg: String? = null
    var topFirstSelectedColor: String? = null
    var topFirstUnselectedColor: String? = null
    var selectedStyle: Int? = null
    var topFirstStyleSelectedColor: String? = null
    var searchBoxColor: String? = null
    var searchBoxOpacity: Int? = null
    var searchBoxFontColor: String? = null
    // Second-level column chips
    var secondColumnSelectedfontColor: String? = null
    var secondColumnDefaultfontColor: String? = null
    var secondColumnSelectedBorderColor: String? = null
    var secondColumnDefaultBorderColor: String? = null
    // Double-page plates' top strip
    var dSelectedStyle: Int? = null
    var dStyleSelectedColor: String? = null
    var dFontColor: String? = null
    var dFontSelectedColor: String? = null
    // Bottom bar
    var bottomStyleType: Int = 1
    var bottomSelectedColor: String? = null
    var bottomUnselectedColor: String? = null
    var bottomBgImg: String? = null
    /** Which of read count, time, source and author the detail screens show (1 = shown). */
    var contentDetailStyle: ContentDetailStyle = ContentDetailStyle()

    @SerializedName("isNewMall")
    private var newMall: Int = 0

    /** 1 when the app uses the new mall (its own sign-in to the mall portal). */
    fun isNewMall(): Int = newMall

    class ContentDetailStyle {
        var showReadCount: Int = 0
        var showTime: Int = 0
        var showSource: Int = 0
        var showAuthor: Int = 0
    }
}
