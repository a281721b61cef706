/*
 * Builds the home screen's top bar from the theme returned by AppInfoUtils.getAppTheme(). init
 * picks a layout, looks up its child views by id, and then applies theme colors, the logo, the
 * background image and the click routes. If the theme is null, nothing is inflated and every view
 * field stays null, so the visibility methods do nothing through their safe calls. loginSuccess,
 * userAvatarUpdate, logout and update switch between the login text and the avatar after the login
 * state changes. showTopView and hiddenTopView toggle the root container.
 */
package com.dalrotia.client.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.brineno.guanhuaiclient.entity.GotoSignEvent
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus

// application id of this build and the one that uses its own top layout
private const val BUILD_APP_ID = "com.example.forum"
/**
 * When BUILD_APP_ID equals this value, init inflates layout 6 and skips the theme's search-box
 * colors, background image and search icon. In that case the newspaper icon also posts
 * GotoSignEvent instead of opening a link.
 */
private const val FORUM_APP_ID = "com.example.forum"

class HomeTopLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    /**
     * These are filled in init from whichever layout was inflated; an id missing from that layout
     * leaves its field null, which the safe calls below tolerate.
     */
    private var ivAvatar: CircleImageView? = null
    private var ivLogoIcon: ImageView? = null
    private var ivNewspaper: ImageView? = null
    private var tvLogin: FontTextView? = null
    private var tvSearch: TextView? = null

    /**
     * This is the ctl_top container of the inflated layout, which showTopView and hiddenTopView
     * make visible or gone.
     */
    var root: ConstraintLayout? = null

    init {
        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null) {
            // The forum build uses layout 6 whatever topStyleType is. Otherwise styles 1 to 5 each
            // map to their own layout, and any other value, such as 0 or 7, falls back to layout
            // 3.
            val view = if (BUILD_APP_ID == FORUM_APP_ID) {
                inflate(context, R.layout.layout_home_top_6, this)
            } else {
                when (appTheme.topStyleType) {
                    1 -> {
                        inflate(context, R.layout.layout_home_top_1, this)
                    }
                    2 -> {
                        inflate(context, R.layout.layout_home_top_2, this)
                    }
                    3 -> {
                        inflate(context, R.layout.layout_home_top_3, this)
                    }
                    4 -> {
                        inflate(context, R.layout.layout_home_top_4, this)
                    }
                    5 -> {
                        inflate(context, R.layout.layout_home_top_5, this)
                    }
                    else -> {
                        inflate(context, R.layout.layout_home_top_3, this)
                    }
                }
            }
            // inflate attaches the layout to this view, so these ids are searched among its new
            // children.
            ivAvatar = findViewById(R.id.iv_avatar)
            ivLogoIcon = findViewById(R.id.iv_logo_icon)
            ivNewspaper = findViewById(R.id.iv_newspaper)
            tvLogin = findViewById(R.id.tv_login)
            tvSearch = findViewById(R.id.tv_search)
            root = findViewById(R.id.ctl_top)
            // Only style 1 switches between the login text and the avatar here, and the avatar URL
            // comes from LoginUtils.getUserAvatar().
            if (appTheme.topStyleType == 1) {
                if (LoginUtils.isLogin()) {
                    tvLogin?.visibility = View.GONE
                    ivAvatar?.visibility = View.VISIBLE
                    GlideEngine.instance.loadPhoto(
                        context,
                        Uri.parse(LoginUtils.getUserAvatar()),
                        ivAvatar as ImageView
                    )
                } else {
                    tvLogin?.visibility = View.VISIBLE
                    ivAvatar?.visibility = View.GONE
                }
            }
            // The logo gets a click route only when isLogoClick is 1; any other value leaves it
            // without a listener.
            if (appTheme.isLogoClick == 1) {
                ivLogoIcon?.setOnClickListener {
                    ARouter.getInstance().build("/MODULE_NEWS/OneNewsLogoClickActivity").navigation()
                }
            }
            // Style 5 shows the bundled newspaper drawable in ivNewspaper.
            if (appTheme.topStyleType == 5) {
                GlideEngine.instance.loadPhotoByRes(
                    context,
                    R.drawable.top_news_paper,
                    ivNewspaper as ImageView
                )
            }
            if (BUILD_APP_ID != FORUM_APP_ID) {
                // The search text color takes searchBoxFontColor first and falls back to
                // topFirstSelectedColor; if both are empty, the layout's own color stays.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                if (!appTheme.searchBoxFontColor.isNullOrEmpty()) {
                    tvSearch?.setTextColor(
                        Color.parseColor(
                            appTheme.searchBoxFontColor
                        )
                    )
                } else if (!appTheme.topFirstSelectedColor.isNullOrEmpty()) {
                    tvSearch?.setTextColor(
                        Color.parseColor(
                            appTheme.topFirstSelectedColor
                        )
                    )
                }
            }
            //处理搜索框背景色和透明度
            if (BUILD_APP_ID != FORUM_APP_ID) {
                // Both a color and an opacity are needed; if either is missing, the layout's own
                // search background is kept.
                if (!appTheme.searchBoxColor.isNullOrEmpty() && appTheme.searchBoxOpacity != null) {
                    val originColor = Color.parseColor(appTheme.searchBoxColor)
                    // searchBoxOpacity is a percentage turned into the alpha byte used below. For
                    // example, 50 gives 255 * 0.5 = 127.5, which toInt truncates to 127, and 100
                    // gives 255.
                    val red = 255 * (appTheme.searchBoxOpacity!! / 100f)
                    val newColor = Color.argb(
                        red.toInt(),
                        Color.red(originColor),
                        Color.green(originColor),
                        Color.blue(originColor)
                    )
                    // The search field background becomes a rounded rectangle with 45 px corners,
                    // filled with the color that has the new alpha.
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.cornerRadius = 45f
                    gradientDrawable.setColor(newColor)
                    tvSearch?.background = gradientDrawable
                }
            }
            tvLogin?.setOnClickListener {
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            }
            ivAvatar?.setOnClickListener {
                ARouter.getInstance().build("/MODULE_MAIN/MyActivity").navigation()
            }
            // In the forum build, the newspaper icon posts GotoSignEvent on the default EventBus
            // for whatever subscriber handles it. Otherwise it opens OutLinkActivity on a fixed
            // link with sharing turned off.
            ivNewspaper?.setOnClickListener {
                if (BUILD_APP_ID == FORUM_APP_ID) {
                    EventBus.getDefault().post(GotoSignEvent())
                } else {
                    ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                        .withString("needShare", "false")
                        .withString("linkUrl", "http://news.example/pad/layout/index.html")
                        .navigation()
                }
            }

            tvSearch?.setOnClickListener {
                ARouter.getInstance().build("/MODULE_MAIN/NewSearchActivity").navigation()
            }
            // This places the tinted search icon on the side chosen by the style, as done in
            // setTextViewLeftTagDrawable.
            tvSearch?.let { setTextViewLeftTagDrawable(it, appTheme.topStyleType) }

            // A non-empty appLog is loaded into the logo view and replaces the layout's default
            // image.
            if (!appTheme.appLog.isNullOrEmpty()) {
                ivLogoIcon?.let {
                    GlideEngine.instance.loadPhoto(
                        context,
                        appTheme.appLog,
                        it
                    )
                }
            }

            if (BUILD_APP_ID == FORUM_APP_ID) {
            } else {
                // The background image is loaded as a bitmap whose target is this whole layout,
                // not a child view.
                if (!appTheme.topFirstBgImg.isNullOrEmpty()) {
                    Glide.with(this)
                        .asBitmap()
                        .placeholder(R.drawable.img_default_long)
                        .load(appTheme.topFirstBgImg)
                        .into(object : CustomViewTarget<HomeTopLayout, Bitmap>(this) {
                            // A failed load leaves the current background as it is.
                            override fun onLoadFailed(errorDrawable: Drawable?) {}
                            // When Glide clears the request, the background is removed only if no
                            // topBgColor is configured.
                            override fun onResourceCleared(placeholder: Drawable?) {
                                if (appTheme.topBgColor.isNullOrEmpty()) {
                                    this@HomeTopLayout.background = null
                                }
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The loaded bitmap becomes the background of the entire top bar.
                                this@HomeTopLayout.background = BitmapDrawable(resource)
                            }

                        })
                }
            }
        }
    }

    /**
     * This does nothing when the theme was null or the layout has no ctl_top.
     */
    fun showTopView() {
        root?.visibility = View.VISIBLE
    }

    fun hiddenTopView() {
        root?.visibility = View.GONE
    }

    /**
     * The theme is read again and the method acts only for style 1, the same style for which init
     * set up the login text and the avatar.
     */
    fun loginSuccess() {
        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null && appTheme.topStyleType == 1) {
            tvLogin?.visibility = View.GONE
            ivAvatar?.visibility = View.VISIBLE
            ivAvatar?.let {
                GlideEngine.instance.loadPhoto(
                    context,
                    Uri.parse(LoginUtils.getUserAvatar()),
                    it
                )
            }
        }
    }

    /**
     * For style 1, this reloads the avatar picture without changing which of the login text or the
     * avatar is visible.
     */
    fun userAvatarUpdate() {
        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null && appTheme.topStyleType == 1) {
            ivAvatar?.let {
                GlideEngine.instance.loadPhoto(
                    context,
                    Uri.parse(LoginUtils.getUserAvatar()),
                    it
                )
            }
        }
    }

    /**
     * Style 1 shows the login text again and hides the avatar; other styles are left as they are.
     */
    fun logout() {
        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null) {
            if (appTheme.topStyleType == 1) {
                tvLogin?.visibility = View.VISIBLE
                ivAvatar?.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike the three methods above, this one does not check topStyleType. It sets the login text
     * and avatar visibility from the current login state for any layout that has those views.
     */
    fun update() {
        if (LoginUtils.isLogin()) {
            tvLogin?.visibility = View.GONE
            ivAvatar?.visibility = View.VISIBLE
            ivAvatar?.let {
                GlideEngine.instance.loadPhoto(
                    context,
                    Uri.parse(LoginUtils.getUserAvatar()),
                    it
                )
            }
        } else {
            tvLogin?.visibility = View.VISIBLE
            ivAvatar?.visibility = View.GONE
        }
    }

    /**
     * Puts a 20 by 18 dp search icon beside the text with 5 dp padding, at the end for styles 2
     * and 4 and at the start otherwise. The forum build leaves the field untouched.
     */
    fun setTextViewLeftTagDrawable(tv: TextView, topStyleType: Int) {
        if (BUILD_APP_ID == FORUM_APP_ID) {

        } else {
            // The drawable must be bitmap-backed, because resize casts it to BitmapDrawable.
            val originImage = ContextCompat.getDrawable(context, R.drawable.icon_search)!!
            val scaleDrawable = resize(originImage)
            if (AppInfoUtils.getAppTheme() != null) {
                val appTheme = AppInfoUtils.getAppTheme()!!
                // The icon tint follows the same color order as the search text in init:
                // searchBoxFontColor first, then topFirstSelectedColor, and no tint if both are
                // empty.
                if (!appTheme.searchBoxFontColor.isNullOrEmpty()) {
                    DrawableCompat.setTint(
                        scaleDrawable,
                        android.graphics.Color.parseColor(appTheme.searchBoxFontColor)
                    )
                } else if (!appTheme.topFirstSelectedColor.isNullOrEmpty()) {
                    DrawableCompat.setTint(
                        scaleDrawable,
                        android.graphics.Color.parseColor(appTheme.topFirstSelectedColor)
                    )
                }
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    tv,
                    scaleDrawable,
                    null,
                    null,
                    null
                )
                tv.compoundDrawablePadding = SizeUtils.dp2px(5f)
                // Styles 2 and 4 use the end slot, which is the right side in left-to-right text.
                // This call replaces the start-side icon that was set just above.
                if (topStyleType == 2 || topStyleType == 4) {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        tv,
                        null,
                        null,
                        scaleDrawable,
                        null
                    )
                } else {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        tv,
                        scaleDrawable,
                        null,
                        null,
                        null
                    )
                }
            } else {
                // Without a theme, the icon stays untinted but is placed by the same style rule.
                tv.compoundDrawablePadding = SizeUtils.dp2px(5f)
                if (topStyleType == 2 || topStyleType == 4) {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, scaleDrawable, null
                    )
                } else {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        scaleDrawable, null, null, null
                    )
                }
            }
        }
    }

    /**
     * Scales the bitmap to 20 by 18 dp converted to pixels, for example 60 by 54 px at density 3,
     * with filtering off. The result is wrapped with this view's resources so that the new
     * drawable carries the screen density.
     */
    private fun resize(image: Drawable): Drawable {
        val b = (image as BitmapDrawable).bitmap
        val bitmapResized = Bitmap.createScaledBitmap(
            b,
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(18f),
            false
        )
        return BitmapDrawable(resources, bitmapResized)
    }
}
