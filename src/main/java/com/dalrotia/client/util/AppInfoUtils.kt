package com.dalrotia.client.util

import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.WeatherEntity
import com.brineno.guanhuaiclient.entity.StoreUserInfo
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.brineno.guanhuaiclient.entity.TopChannelEntity
import com.brineno.guanhuaiclient.entity.LoginMallEntity
import com.brineno.guanhuaiclient.entity.UserPayMoneyEntity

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

    /** 1 once the user refused the camera: the scan buttons then offer the app's settings. */
    @JvmField
    var cameraPermission = 0

    fun getCameraPermission(): Int = cameraPermission

    /** The mall user signed in to the shop, null when none. */
    private var storeUser: StoreUserInfo? = null

    fun getUser(): StoreUserInfo? = storeUser

    fun setUser(user: StoreUserInfo?) {
        storeUser = user
    }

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

    /** Whether the logged-in user may review content ("true"), as judgeAudit answered. */
    @JvmField
    var review = ""

    /** The logged-in user's official account id, as judgeAudit answered. */
    @get:JvmName("officialIdProperty")
    var officialId = ""

    fun getOfficialId(): String = officialId

    /** The article video that entered full screen last (the review screen starts it at 0). */
    private var videoIndex = 0

    fun setVideoIndex(index: Int) {
        videoIndex = index
    }

    /** Set when a page link or picture is opened outside the article screen. */
    private var imgClick = false

    fun setImgClick(click: Boolean) {
        imgClick = click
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

    /** The last weather the weather widget showed. */
    @JvmField
    var weatherEntity: WeatherEntity? = null

    fun getWeatherEntity(): WeatherEntity? = weatherEntity

    fun setWeatherEntity(entity: WeatherEntity?) {
        weatherEntity = entity
    }
    /** The kind of shop the cashier works for: "food" (categories), "market" (list and scanner) or another (keypad only). */
    @JvmField
    var posShopType: String? = null

    /** The mall account of the signed-in user, once the mall sign-in answered. */
    @JvmField
    var mallEntity: LoginMallEntity? = null

    /** The last payment to a merchant code, for the repeated-payment warning. */
    private var lastUserPayMoneyEntity: UserPayMoneyEntity? = null

    fun getLastUserPayMoneyEntity(): UserPayMoneyEntity? = lastUserPayMoneyEntity

    fun setLastUserPayMoneyEntity(entity: UserPayMoneyEntity) {
        lastUserPayMoneyEntity = entity
    }

    /** The tab of the double-page plate's strip last chosen. */
    private var tabSelectIndex = 0

    fun getTabSelectIndex(): Int = tabSelectIndex

    fun setTabSelectIndex(index: Int) {
        tabSelectIndex = index
    }

    /** Whether the app with this package name is installed. */
    fun isAppInstalled(context: android.content.Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            false
        }
}
