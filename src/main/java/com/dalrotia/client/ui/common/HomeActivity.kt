/*
 * Runs the app's main screen: a bottom tab bar built at runtime from a server-supplied list of
 * navigation entries, one fragment per entry shown in a shared container. initVariable requests
 * ads, and loadData starts push device binding, user info, the tab configuration and the version
 * check. getNavIconConfigSuccess rebuilds mFragmentList, mViewMap and the two icon lists together,
 * so all stay index-aligned with the entry list. Tab clicks either open a linked page described by
 * the entry's JSON extension or call switchFragment, which hides the current fragment, shows or
 * adds the target and records it in mCurrent. If the first switch fails, lockScreenException makes
 * onResume retry it once. EventBus subscribers handle scan results, likes, unread markers, sign-in
 * navigation, channel edits and login.
 */
package com.dalrotia.client.ui.common

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.IPushPermissionCallback
import com.alibaba.sdk.android.push.PushControlService
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.bigkoo.convenientbanner.utils.ScreenUtil
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.demon.logger.Logger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AudioLikeEvent
import com.brineno.guanhuaiclient.entity.AudioLikeSuccessEvent
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.brineno.guanhuaiclient.entity.ClearNoReadMessageEvent
import com.brineno.guanhuaiclient.entity.GotoSignEvent
import com.brineno.guanhuaiclient.entity.HasNoReadMessageEvent
import com.brineno.guanhuaiclient.entity.HomeCameraScanResult
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.NewsChannelChangeEvent
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.lxj.xpopup.XPopup
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityHomeBinding
import com.dalrotia.client.ext.compareVersion
import com.dalrotia.client.log.LogAPI
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_huainan_help.OneNewsHuaiNanHelpFragment
import com.dalrotia.client.ui.module_mine.MineFragment
import com.dalrotia.client.ui.module_nice_huainan.NiceHuaiNanFragment
import com.dalrotia.client.ui.module_shop.listener.ScanAndCodeListener
import com.dalrotia.client.ui.module_shop.popup.FloatScanAndCodePopup
import com.dalrotia.client.ui.modules_news.fragment.OneNewsFeiDongTabMainFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsHuaiNanTabMainFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsKanLuAnTabMainFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsMainFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsNewsFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsTabMainFragment
import com.dalrotia.client.ui.popup.CenterAdPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.RongYunUtils
import com.dalrotia.client.util.UserUtils
import com.dalrotia.client.widget.RegularFontCheckedTextView

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import unnamed.ShowUpdatePopup

class HomeActivity : BaseActivity<HomePresenter, ActivityHomeBinding>(), HomeView {
    /**
     * Double-back-to-exit flag: set by the first back press in onKeyDown and cleared by a delayed
     * task 2000 ms later.
     */
    private var isExit = false
    /**
     * One fragment per navigation entry, at the same index as the entry in the data passed to
     * getNavIconConfigSuccess. switchFragment and the channel-change handler index into it by that
     * position.
     */
    val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Maps each entry's plateId to its tab view, whose tag holds the entry index. Style-1 and
     * other-style click handlers walk this map to re-check labels and swap icons. Two entries with
     * the same plateId would leave only the later view here.
     */
    private val mViewMap = HashMap<Int, View>()
    /**
     * Icon URL per entry index for the selected state, filled from plateIconYes.
     */
    private val selectIcons = ArrayList<String>()
    /**
     * Icon URL per entry index for the unselected state, filled from plateIconNot.
     */
    private val unSelectIcons = ArrayList<String>()
    /**
     * Index of the fragment currently shown, or -1 before the first switch. switchFragment treats
     * a negative "from" as nothing to hide and assigns this after every real switch.
     */
    private var mCurrent = -1
    private lateinit var mShowUpdatePopup: ShowUpdatePopup
    /**
     * Index of the entry whose plateType is "M4". When switchFragment moves to this index, it
     * hides mIvNotRead.
     */
    private var mM3Index = -1
    /**
     * Unread dot on the "M4" tab. HasNoReadMessageEvent shows it; ClearNoReadMessageEvent or
     * switching to that tab hides it.
     */
    private var mIvNotRead: ImageView? = null
    private var sIvNotRead: ImageView? = null
    /**
     * Center slot of the style-2 bar, kept only when the "M1" entry sits at index 2.
     * goToFinishPage clicks it.
     */
    private var centerButtonCL: ConstraintLayout? = null
    /**
     * Tab view of the entry at homeIndex in the per-tab layouts. goToFinishPage clicks it.
     */
    private var centerButtonLL: LinearLayout? = null
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Requests the ad list as soon as variables are set up. The call is skipped if no presenter is
     * attached.
     */
    override fun initVariable() {
        mPresenter?.getAdList()
    }

    /**
     * Prepares the two layer paints used for the gray display mode. paintGray drops all
     * saturation, and paint uses saturation 1, which leaves colors unchanged. Tabs switch between
     * them via setLayerType whenever the app color setting has displayStatus 1.
     */
    override fun initView() {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        paintGray.colorFilter = ColorMatrixColorFilter(
            matrix
        )
        val matrix1 = ColorMatrix()
        matrix1.setSaturation(1f)
        paint.colorFilter = ColorMatrixColorFilter(
            matrix1
        )
    }

    /**
     * Turns the push channel on; only on success does it schedule a follow-up check 2000 ms later.
     */
    private fun openPush() {
        PushServiceFactory.getCloudPushService().turnOnPushChannel(object : CommonCallback {
            override fun onSuccess(p0: String?) {

                // Posting through the main looper makes the delayed block run on the UI thread
                // whatever thread delivered the callback.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !("xxx" == "xxx")) {

                        PushServiceFactory.getCloudPushService().requestNotificationPermission(
                                this@HomeActivity,
                                66,
                                object : IPushPermissionCallback {
                                    override fun onPushPermissionGranted() {
                                    }

                                    override fun onPushPermissionForbidden() {

                                    }
                                })
                    }
                }, 2000)
            }

            override fun onFailed(p0: String?, p1: String?) {

            }
        })
    }

    /**
     * Releases the player attached to the floating video view before the base teardown runs. The
     * safe call skips this if no player was ever attached.
     */
    override fun onDestroy() {
        binding.floatVideoPlayer.player?.release()
        super.onDestroy()
    }

    private fun showFloatVideo() {
        binding.floatVideoPlayer.useController = false
        binding.floatVideoPlayer.hideController()
        binding.floatVideoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        val player = ExoPlayer.Builder(this).build()
        binding.floatVideoPlayer.player = player
        val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://" + packageName + "/2131820547"))
        player.setMediaItem(mediaItem)
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    val videoSize = player.getVideoFormat()?.let { Size(it.width, it.height) }
                    if (videoSize != null) {
                        (binding.floatVideoPlayer.videoSurfaceView?.parent as? AspectRatioFrameLayout)
                            ?.setAspectRatio(videoSize.width.toFloat() / videoSize.height.toFloat())
                    }
                }
            }
        })
        player.prepare()
        // 设置拖动和点击事件监听器
        binding.floatVideoPlayer.setOnTouchListener { v, event ->

            val screenHeight = resources.displayMetrics.heightPixels
            val maxMoveHeight = screenHeight - v.height-ScreenUtil.dip2px(this, 40f)
            val topLimit = ScreenUtil.dip2px(this, 125f) // 顶部不能被挡到的高度
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录初始位置和触摸点位置
                    initialX = v.x
                    initialY = v.y
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    isClick = true
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算新位置
                    val deltaX = event.rawX - touchStartX
                    val deltaY = event.rawY - touchStartY

                    // 判断是否超过点击阈值
                    if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                        isClick = false
                    }

                    // 更新视图位置
                    val newX = initialX + deltaX
                    var newY = initialY + deltaY

                    if (newY < topLimit) {
                        newY = topLimit.toFloat()
                    }
                    if (newY > maxMoveHeight) {
                        newY = maxMoveHeight.toFloat()
                    }

                    v.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()
                }

                MotionEvent.ACTION_UP -> {
                    if (isClick) {
                        // 视图的点击事件逻辑
                        mFloatScanAndCodePopup = FloatScanAndCodePopup(
                                this, object : ScanAndCodeListener {
                            override fun jumpActivityScan() {
                                PermissionUtils.permission(Manifest.permission.CAMERA).callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(permissionsGranted: List<String>) {
                                        val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(false)
                                                .create()
                                        ScanUtil.startScan(this@HomeActivity, CAMERA_SCAN_REQUESTCODE, options)
                                    }

                                    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                                        ToastUtils.showShort("未拥有拍照权限,请在系统设置开启写入和拍照权限")
                                    }
                                }).request()
                            }
                        })
                        XPopup.Builder(this
                        )
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(mFloatScanAndCodePopup)
                            .show()
                    } else {
                        // 吸附到屏幕边缘
                        val screenWidth = resources.displayMetrics.widthPixels
                        val viewWidth = v.width

                        // 根据视图中心位置判断吸附方向
                        val targetX = if ((v.x + viewWidth / 2f) < screenWidth / 2f) {
                            0f // 吸到左边
                        } else {
                            (screenWidth - viewWidth).toFloat() // 吸到右边
                        }

                        // 添加动画效果
                        v.animate()
                            .x(targetX)
                            .setDuration(300)
                            .start()

                        if (v.y < topLimit) {
                            v.y = topLimit.toFloat()
                        }
                        if (v.y > maxMoveHeight) {
                            v.y = maxMoveHeight.toFloat()
                        }
                    }
                }

                else -> return@setOnTouchListener false
            }
            true
        }
    }

    /**
     * Checked/unchecked text colors for tab labels. It is only assigned when the theme supplies
     * both colors, so every use is guarded with isInitialized. Once set, it keeps its value across
     * later rebuilds even if a newer theme lacks colors.
     */
    private lateinit var colorStateList: ColorStateList
    /**
     * Layer paint with a zero-saturation filter, set in initView, that renders an icon or label in
     * grayscale.
     */
    private val paintGray: Paint = Paint()
    /**
     * Layer paint with a saturation-1 filter, set in initView, that restores normal colors on
     * views previously grayed.
     */
    private val paint: Paint = Paint()

    // 记录初始位置
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    private var isClick = true
    private val touchSlop = 10 // 点击阈值
    /**
     * Runs the startup sequence: push binding, then logged-in setup, then the tab configuration
     * request, then the version check, then video ads.
     */
    override fun loadData() {
        // The cloud push SDK is initialized at most once per process. When it already is, only the
        // device id is bound.
        if (!PhoneApplication.ifInitCloud) {
            initCloudChannel()
        } else {
            putDeviceId()
        }


        // Logged-in-only setup: chat token, mall login when the theme enables the new mall
        // (isNewMall == 1), base user info, and resetting the launcher badge count to 0.
        if (LoginUtils.isLogin()) {
            RongYunUtils.getRongYunToken { }
            if (AppInfoUtils.getAppTheme()?.isNewMall() == 1) {
                mPresenter?.loginMall {
                }
            }
            mPresenter?.findAppUserBaseInfo()
            PushServiceFactory.getCloudPushService().setBadgeNum(this, 0)
        }
        // 获取首页导航栏配置
        mPresenter?.getNavIconConfig()

        // 版本信息查询
        if (UserUtils.checkIsShowUpdate()) {
            mPresenter?.checkAppVersion {
                // Shows the popup only when the server version text differs from the built-in
                // "6.6.9", updateType is not "0", and a download URL exists. For example,
                // versionCode "6.7.0" with updateType "1" passes this check and goes on to the
                // compareVersion test.
                if ("6.6.9" != it.versionCode && it.updateType != "0" && !TextUtils.isEmpty(it.downloadUrl)) {
                    // Requires compareVersion to return a negative result for the built-in version
                    // against the server's. The popup's boolean is true only for updateType "2".
                    // The popup cannot be dismissed by back or by an outside touch.
                    if (compareVersion("6.6.9", it.versionCode) < 0) {
                        mShowUpdatePopup = ShowUpdatePopup(
                                this,
                                TextUtils.equals("2", it.updateType),
                                it.downloadUrl ?: ""
                        )
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .asCustom(mShowUpdatePopup)
                            .show()
                    }
                }
            }
        }
        // Clears any cached video ad list before a fresh list may be requested below.
        AppInfoUtils.clearVideoAdList()
        // Video ads are requested only when the running package name equals this one value; both
        // callbacks are empty.
        if (packageName == "com.zenbefen.android.app119") {
            mPresenter?.advVideo({ }, { })

        }
    }

    /**
     * Routes a scan result by its prefix. Text starting "wy002" is refused with a toast. Text
     * starting "wy001" opens the shop payment route with the whole text as "code", so "wy001abc"
     * is passed as "wy001abc". Anything else gets an unrecognized-code toast.
     */
    @Subscribe
    fun onMessage(event: HomeCameraScanResult) {
        if (event.result.startsWith("wy002")) {
            ToastUtils.showShort("用户不允许扫描用户二维码")
        } else if (event.result.startsWith("wy001")) {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopUserPayActivity").withString("code", event.result).navigation()
        } else {
            ToastUtils.showShort("二维码无法识别，请扫描正确的二维码")
        }
    }

    /**
     * mShowUpdatePopup is lateinit and only assigned once an update popup has been created.
     * Calling this earlier throws UninitializedPropertyAccessException, which the empty catch
     * swallows.
     */
    fun stopDownLoad() {
        try {
            mShowUpdatePopup.stopDownLoad()
        } catch (ex: Exception) {
        }
    }

    /**
     * Rebuilds the whole tab bar and fragment list from the entry list, choosing one of three
     * layouts from the theme's bottomStyleType. In every style, the entry with plateType "M1"
     * becomes the initially selected tab, and its fragment is shown at the end through
     * switchFragment.
     */
    override fun getNavIconConfigSuccess(data: List<HomeNavIconEntity>) {
        // Reset so the loops below can assign mCurrent to the "M1" entry's index as they reach it.
        mCurrent = -1
        mHomeNavIconEntityList = data
        Logger.d(TAG, "getNavIconConfigSuccess() called with: data = $data")
        val plateNameList = data.map { it.plateName }
        // Clears the fragment and icon lists and both containers so a repeated configuration
        // rebuilds rather than appends.
        mFragmentList.clear()
        selectIcons.clear()
        unSelectIcons.clear()
        binding.llTab.removeAllViews()
        binding.flContainer.removeAllViews()

        // Both icon lists are mapped from the same data, so index i in either list belongs to
        // data[i].
        selectIcons.addAll(data.map { it.plateIconYes })
        unSelectIcons.addAll(data.map { it.plateIconNot })
        // homeIndex ends as the index of the last "M1" entry. If no entry is "M1", it keeps its
        // previous value (0 initially).
        for (i in selectIcons.indices) {
            if (data[i].plateType == "M1") {
                homeIndex = i
            }
        }
        var color3: String? = ""
        var color1: String? = ""
        // Defaults to style 1 when no theme is stored.
        var bottomStyleType: Int = 1
        var uri: String? = ""

        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null) {
            color3 = appTheme.bottomSelectedColor
            color1 = appTheme.bottomUnselectedColor
            bottomStyleType = appTheme.bottomStyleType
            uri = appTheme.bottomBgImg
        }

        // Both colors must be non-empty. Color.parseColor throws IllegalArgumentException on text
        // it cannot parse, such as a color without its leading '#'.
        if (!color3.isNullOrEmpty() && !color1.isNullOrEmpty()) {
            // 创建 ColorStateList
            val colors = intArrayOf(Color.parseColor(color3), Color.parseColor(color1))

            // State lists are matched in order, so checked tabs take the first color (selected)
            // and all other tabs fall through to the second (unselected).
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))

            colorStateList = ColorStateList(states, colors)

        }
        // Style 2 inflates one fixed layout with five slots (ll_icon_1 to ll_icon_5). Entries at
        // index 5 and beyond still get a fragment but no tab view.
        if (bottomStyleType == 2) {
            val llTab = View.inflate(this@HomeActivity, R.layout.item_home_bottom_style_2, null) as LinearLayout
            llTab.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            binding.llTab.addView(llTab)
            binding.llTab.clipChildren = false
            // Always true here, because both icon lists were just mapped from data; it guards the
            // indexing into data below.
            if (selectIcons.size == plateNameList.size && unSelectIcons.size == plateNameList.size) {
                for (i in selectIcons.indices) {
                    // Starts from the selected icon and swaps it for the unselected one unless
                    // this is the "M1" index. For types [M2, M1, M4], mCurrent becomes 1 on the
                    // second pass, so only index 1 keeps the selected icon.
                    var icon = selectIcons[i]
                    if (data[i].plateType == "M1") {
                        mCurrent = i
                    }
                    // mM3Index is set before this iteration's slot code runs, so the mM3Index == i
                    // checks below can pick the matching unread dot.
                    if (data[i].plateType == "M4") {
                        mM3Index = i
                    }

                    // Arguments are built with string templates, so a null plateId, plateType,
                    // plateName or plateH5 is stored as the text "null".
                    mFragmentList.add(getFragment(data[i]).apply {
                        val bundle = Bundle().apply {
                            putString("plateId", "${data[i].plateId}")
                            putString("plateType", "${data[i].plateType}")
                            putString("plateName", "${data[i].plateName}")
                            putString("plateH5", "${data[i].plateH5}")
                            putInt("isEdit", data[i].isEdit())
                        }

                        arguments = bundle
                    })
                    if (i != mCurrent) icon = unSelectIcons[i]

                    // Slot 0. Its view id is replaced by the plateId, so later lookups by
                    // R.id.ll_icon_1 no longer find it. The tag keeps the index that setClick
                    // reads.
                    if (i == 0) {
                        val ll_icon_1 = llTab.findViewById<LinearLayout>(R.id.ll_icon_1)
                        mViewMap[data[i].plateId] = ll_icon_1
                        ll_icon_1.id = data[i].plateId
                        ll_icon_1.tag = i
                        val iv_icon_1 = llTab.findViewById<ImageView>(R.id.iv_icon_1)
                        val iv_not_read_1 = llTab.findViewById<ImageView>(R.id.iv_not_read_1)
                        if (mM3Index == i) mIvNotRead = iv_not_read_1
                        val tv_tab_name_1 = llTab.findViewById<RegularFontCheckedTextView>(R.id.tv_tab_name_1)
                        // Label colors follow the theme only if colorStateList was built in this
                        // or an earlier configuration.
                        if (this::colorStateList.isInitialized) {
                            tv_tab_name_1.checkMarkTintList = colorStateList
                            tv_tab_name_1.setTextColor(colorStateList)
                        }
                        tv_tab_name_1.text = data[i].plateName
                        tv_tab_name_1.isChecked = i == mCurrent

                        // Gray display mode (displayStatus == 1) renders the icon through the
                        // zero-saturation paint.
                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {

                            iv_icon_1.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                        GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon_1)

                        // mCurrent is read when the click happens, not when the listener is
                        // created, so "from" is always the tab shown at that moment. Entries with
                        // isJump() == 1 open a page from their extension JSON instead of
                        // switching.
                        ll_icon_1.setOnClickListener {
                            if (data[i].isJump() == 1) {
                                goToAnotherPage(data[i].extension ?: "")
                            } else {
                                // setClick updates selection visuals first; switchFragment then
                                // swaps the fragment.
                                setClick(llTab, it)
                                switchFragment(mCurrent, i)
                            }
                        }
                    }
                    // Slot 1, wired the same way as slot 0 but with a plain CheckedTextView label.
                    if (i == 1) {
                        val ll_icon_2 = llTab.findViewById<LinearLayout>(R.id.ll_icon_2)
                        mViewMap[data[i].plateId] = ll_icon_2
                        ll_icon_2.id = data[i].plateId
                        ll_icon_2.tag = i
                        val iv_icon_2 = llTab.findViewById<ImageView>(R.id.iv_icon_2)
                        val iv_not_read_2 = llTab.findViewById<ImageView>(R.id.iv_not_read_2)
                        if (mM3Index == i) mIvNotRead = iv_not_read_2
                        val tv_tab_name_2 = llTab.findViewById<CheckedTextView>(R.id.tv_tab_name_2)
                        if (this::colorStateList.isInitialized) {
                            tv_tab_name_2.checkMarkTintList = colorStateList
                            tv_tab_name_2.setTextColor(colorStateList)
                        }
                        tv_tab_name_2.text = data[i].plateName
                        tv_tab_name_2.isChecked = i == mCurrent
                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {

                            iv_icon_2.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                        GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon_2)

                        ll_icon_2.setOnClickListener {
                            if (data[i].isJump() == 1) {
                                goToAnotherPage(data[i].extension ?: "")
                            } else {
                                setClick(llTab, it)
                                switchFragment(mCurrent, i)
                            }
                        }
                    }
                    // Slot 2 is a ConstraintLayout with only an icon, no label or unread dot. It
                    // becomes the goToFinishPage target only when "M1" sits here.
                    if (i == 2) {
                        val ll_icon_3 = llTab.findViewById<ConstraintLayout>(R.id.ll_icon_3)
                        if (homeIndex == 2) centerButtonCL = ll_icon_3
                        mViewMap[data[i].plateId] = ll_icon_3
                        ll_icon_3.id = data[i].plateId
                        ll_icon_3.tag = i
                        var iv_icon_3 = llTab.findViewById<ImageView>(R.id.iv_icon_3)

                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                            iv_icon_3.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                        GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon_3)


                        ll_icon_3.setOnClickListener {
                            if (data[i].isJump() == 1) {
                                goToAnotherPage(data[i].extension ?: "")
                            } else {
                                setClick(llTab, it)
                                switchFragment(mCurrent, i)
                            }
                        }
                    }
                    // Slot 3, wired the same way as slot 0.
                    if (i == 3) {
                        val ll_icon_4 = llTab.findViewById<LinearLayout>(R.id.ll_icon_4)
                        mViewMap[data[i].plateId] = ll_icon_4
                        ll_icon_4.id = data[i].plateId
                        ll_icon_4.tag = i
                        val iv_icon_4 = llTab.findViewById<ImageView>(R.id.iv_icon_4)
                        val iv_not_read_4 = llTab.findViewById<ImageView>(R.id.iv_not_read_4)
                        if (mM3Index == i) mIvNotRead = iv_not_read_4
                        val tv_tab_name_4 = llTab.findViewById<CheckedTextView>(R.id.tv_tab_name_4)
                        if (this::colorStateList.isInitialized) {
                            tv_tab_name_4.checkMarkTintList = colorStateList
                            tv_tab_name_4.setTextColor(colorStateList)
                        }
                        tv_tab_name_4.text = data[i].plateName
                        tv_tab_name_4.isChecked = i == mCurrent
                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {

                            iv_icon_4.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                        GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon_4)
                        ll_icon_4.setOnClickListener {
                            if (data[i].isJump() == 1) {
                                goToAnotherPage(data[i].extension ?: "")
                            } else {
                                setClick(llTab, it)
                                switchFragment(mCurrent, i)
                            }
                        }
                    }
                    // Slot 4, wired the same way as slot 0.
                    if (i == 4) {
                        val ll_icon_5 = llTab.findViewById<LinearLayout>(R.id.ll_icon_5)
                        mViewMap[data[i].plateId] = ll_icon_5
                        ll_icon_5.id = data[i].plateId
                        ll_icon_5.tag = i
                        val iv_icon_5 = llTab.findViewById<ImageView>(R.id.iv_icon_5)
                        val iv_not_read_5 = llTab.findViewById<ImageView>(R.id.iv_not_read_5)
                        if (mM3Index == i) mIvNotRead = iv_not_read_5
                        val tv_tab_name_5 = llTab.findViewById<CheckedTextView>(R.id.tv_tab_name_5)
                        if (this::colorStateList.isInitialized) {
                            tv_tab_name_5.checkMarkTintList = colorStateList
                            tv_tab_name_5.setTextColor(colorStateList)
                        }
                        tv_tab_name_5.text = data[i].plateName
                        tv_tab_name_5.isChecked = i == mCurrent
                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {

                            iv_icon_5.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                        if (this::colorStateList.isInitialized) {
                            tv_tab_name_5.checkMarkTintList = colorStateList
                        }

                        GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon_5)
                        ll_icon_5.setOnClickListener {
                            if (data[i].isJump() == 1) {
                                goToAnotherPage(data[i].extension ?: "")
                            } else {
                                setClick(llTab, it)
                                switchFragment(mCurrent, i)
                            }
                        }
                    }
                }
                // Loads the bar background as a bitmap and grays it in gray display mode. The
                // empty onLoadCleared leaves the last bitmap drawable in place.
                if (!TextUtils.isEmpty(uri)) {
                    Glide.with(this)
                        .asBitmap()
                        .placeholder(R.drawable.img_default_long)
                        .load(uri)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                llTab.background = BitmapDrawable(resource)
                                if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                    val matrix = ColorMatrix()
                                    matrix.setSaturation(0f)

                                    val filter = ColorMatrixColorFilter(matrix)
                                    llTab.background.colorFilter = filter
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })


                }

                // switchFragment treats equal indexes as a refresh, so "from" is chosen to differ
                // from mCurrent: 1 when mCurrent is 0, otherwise 0. FragmentTransaction.commit
                // throws IllegalStateException once state has been saved, and such a failure is
                // caught here.
                try {
                    if (mCurrent == 0) {
                        switchFragment(1, mCurrent)
                    } else {
                        switchFragment(0, mCurrent)
                    }
                } catch (ex: Exception) {
                    // 切换失败时在 onResume 中重试
                    lockScreenException = true
                }
            }
        } else if (bottomStyleType == 1) {
            // Style 1 inflates one weighted tab per entry. Index 2 uses the center-tab layout;
            // every other index uses the regular tab layout.
            if (selectIcons.size == plateNameList.size && unSelectIcons.size == plateNameList.size) {
                for (i in selectIcons.indices) {
                    var icon = selectIcons[i]
                    if (data[i].plateType == "M1") {
                        mCurrent = i
                    }
                    mFragmentList.add(getFragment(data[i]).apply {
                        val bundle = Bundle().apply {
                            putString("plateId", "${data[i].plateId}")
                            putString("plateType", "${data[i].plateType}")
                            putString("plateName", "${data[i].plateName}")
                            putString("plateH5", "${data[i].plateH5}")
                            putInt("isEdit", data[i].isEdit())
                        }

                        arguments = bundle
                    })
                    // Zero width with weight 1 divides the bar's width equally; with 5 tabs, each
                    // gets a fifth.
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                    params.weight = 1f // 每个子视图权重相同
                    if (i != mCurrent) icon = unSelectIcons[i]

                    val layoutResId = if (i == 2) {
                        R.layout.item_home_bottom_center_tab
                    } else {
                        R.layout.item_home_bottom_tab
                    }
                    val llTab = View.inflate(this@HomeActivity, layoutResId, null) as LinearLayout
                    // The tab at homeIndex becomes the target of goToFinishPage.
                    if (homeIndex == i) centerButtonLL = llTab
                    val iv_icon = llTab.findViewById<ImageView>(R.id.iv_icon)
                    // The "M4" entry's unread dot is looked up in its own tab view.
                    if (data[i].plateType == "M4") {
                        mM3Index = i
                        mIvNotRead = llTab.findViewById<ImageView>(R.id.iv_not_read)
                    }
                    try {
                        val json = JSONObject(data[i].extension)
                        if (json.getString("featuresType") == "C30" && LoginUtils.isLogin() && "365" == "123") {
                            sIvNotRead = llTab.findViewById<ImageView>(R.id.iv_not_read)
                            mPresenter?.authentication()
                        }
                    } catch (ex: Exception) {
                    }

                    // Regular and center layouts both expose iv_icon and tv_tab_name, so the same
                    // lookups work for every tab.
                    val textView = llTab.findViewById<CheckedTextView>(R.id.tv_tab_name)
                    if (this::colorStateList.isInitialized) {
                        textView.checkMarkTintList = colorStateList
                        textView.checkMarkTintList = colorStateList
                        textView.setTextColor(colorStateList)
                    }

                    textView.text = data[i].plateName
                    textView.isChecked = i == mCurrent
                    // The index-2 tab gets an 80 dp square icon raised by a 20 dp bottom margin,
                    // and its label text is cleared.
                    if (i == 2) {
                        if (bottomStyleType == 1) {
                            // 获取布局参数
                            val layoutParams = iv_icon.layoutParams as LinearLayout.LayoutParams
                            // 设置新的宽度和高度
                            layoutParams.width = SizeUtils.dp2px(80f)
                            layoutParams.height = SizeUtils.dp2px(80f)
                            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(20f))
                            // 应用新的布局参数
                            iv_icon.layoutParams = layoutParams
                            textView.text = ""
                            if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                iv_icon.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                            }
                        } else {
                            if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                iv_icon.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                                llTab.findViewById<CheckedTextView>(R.id.tv_tab_name).setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                            }

                        }
                    } else {
                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                            iv_icon.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                            llTab.findViewById<CheckedTextView>(R.id.tv_tab_name).setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                    }


                    GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon)
                    // The id becomes the plateId and the tag the index. The click handler reads
                    // the tag back to know which position was tapped.
                    mViewMap[data[i].plateId] = llTab
                    llTab.id = data[i].plateId
                    llTab.tag = i
                    binding.llTab.addView(llTab, params)
                    binding.llTab.clipChildren = false
                    // Without a theme background image, the bar is plain white; otherwise the
                    // image is loaded and grayed in gray display mode.
                    if (TextUtils.isEmpty(uri)) {
                        binding.llTab.setBackgroundColor(Color.WHITE)
                    } else {
                        Glide.with(this)
                            .asBitmap()
                            .placeholder(R.drawable.img_default_long)
                            .load(uri)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    binding.llTab.background = BitmapDrawable(resource)
                                    if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                        val matrix = ColorMatrix()
                                        matrix.setSaturation(0f)

                                        val filter = ColorMatrixColorFilter(matrix)
                                        binding.llTab.background.colorFilter = filter
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })


                    }

                    // Tapping a tab switches fragments, then re-syncs every tab in mViewMap: only
                    // the tapped position is checked, and it shows its selected icon. In gray
                    // display mode, the whole bar goes gray when the home tab is tapped and back
                    // to full color for any other tab. For example, with homeIndex 1, tapping
                    // index 1 grays everything, and tapping index 3 restores color.
                    llTab.setOnClickListener {
                        if (data[i].isJump() == 1) {
                            goToAnotherPage(data[i].extension ?: "")
                        } else {
                            val index = it.tag as Int
                            switchFragment(mCurrent, index)
                            for (item in mViewMap) {
                                val position = item.value.tag as Int
                                val textView = item.value.findViewById<CheckedTextView>(R.id.tv_tab_name)
                                textView.isChecked = position == index

                                val icon1 = if (index == position) selectIcons[index] else unSelectIcons[position]
                                GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon1, item.value.findViewById<ImageView>(R.id.iv_icon))
                                if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                    if (index == homeIndex) {
                                        item.value.findViewById<ImageView>(R.id.iv_icon)
                                                .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                                        item.value.findViewById<CheckedTextView>(R.id.tv_tab_name)
                                                .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                                        val matrix = ColorMatrix()
                                        matrix.setSaturation(0f)

                                        val filter = ColorMatrixColorFilter(matrix)
                                        binding.llTab.background.colorFilter = filter
                                    } else {
                                        item.value.findViewById<ImageView>(R.id.iv_icon).setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                                        item.value.findViewById<CheckedTextView>(R.id.tv_tab_name)
                                                .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                                        val matrix = ColorMatrix()
                                        matrix.setSaturation(1f)

                                        val filter = ColorMatrixColorFilter(matrix)
                                        binding.llTab.background.colorFilter = filter
                                    }

                                }


                            }
                        }

                    }

                }

                // Same initial switch as in style 2, with the same retry flag on failure.
                try {
                    if (mCurrent == 0) {
                        switchFragment(1, mCurrent)
                    } else {
                        switchFragment(0, mCurrent)
                    }
                } catch (ex: Exception) {
                    lockScreenException = true
                }
            }
        } else {
            // Any style other than 1 and 2: every tab uses the regular layout, and there is no
            // extension lookup.
            if (selectIcons.size == plateNameList.size && unSelectIcons.size == plateNameList.size) {
                for (i in selectIcons.indices) {
                    var icon = selectIcons[i]
                    if (data[i].plateType == "M1") {
                        mCurrent = i
                    }
                    mFragmentList.add(getFragment(data[i]).apply {
                        val bundle = Bundle().apply {
                            putString("plateId", "${data[i].plateId}")
                            putString("plateType", "${data[i].plateType}")
                            putString("plateName", "${data[i].plateName}")
                            putString("plateH5", "${data[i].plateH5}")
                            putInt("isEdit", data[i].isEdit())
                        }

                        arguments = bundle
                    })
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                    params.weight = 1f // 每个子视图权重相同
                    if (i != mCurrent) icon = unSelectIcons[i]
                    val llTab = View.inflate(this@HomeActivity, R.layout.item_home_bottom_tab, null) as LinearLayout
                    if (homeIndex == i) centerButtonLL = llTab
                    val iv_icon = llTab.findViewById<ImageView>(R.id.iv_icon)
                    if (data[i].plateType == "M4") {
                        mM3Index = i
                        mIvNotRead = llTab.findViewById<ImageView>(R.id.iv_not_read)
                    }
                    val textView = llTab.findViewById<CheckedTextView>(R.id.tv_tab_name)
                    if (this::colorStateList.isInitialized) {
                        textView.checkMarkTintList = colorStateList
                        textView.checkMarkTintList = colorStateList
                        textView.setTextColor(colorStateList)
                    }

                    textView.text = data[i].plateName
                    textView.isChecked = i == mCurrent
                    // The special sizing is keyed on homeIndex here, not on index 2 as in style 1.
                    if (i == homeIndex) {
                        if (bottomStyleType == 1) {
                            // 获取布局参数
                            val layoutParams = iv_icon.layoutParams as LinearLayout.LayoutParams
                            // 设置新的宽度和高度
                            layoutParams.width = SizeUtils.dp2px(80f)
                            layoutParams.height = SizeUtils.dp2px(80f)
                            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(20f))
                            // 应用新的布局参数
                            iv_icon.layoutParams = layoutParams
                            textView.text = ""
                            if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                iv_icon.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                            }
                        } else {
                            if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                iv_icon.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                                llTab.findViewById<CheckedTextView>(R.id.tv_tab_name).setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                            }

                        }
                    } else {
                        if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                            iv_icon.setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                            llTab.findViewById<CheckedTextView>(R.id.tv_tab_name).setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                        }
                    }


                    GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon, iv_icon)
                    mViewMap[data[i].plateId] = llTab
                    llTab.id = data[i].plateId
                    llTab.tag = i
                    binding.llTab.addView(llTab, params)
                    binding.llTab.clipChildren = false
                    if (TextUtils.isEmpty(uri)) {
                        binding.llTab.setBackgroundColor(Color.WHITE)
                    } else {
                        Glide.with(this)
                            .asBitmap()
                            .placeholder(R.drawable.img_default_long)
                            .load(uri)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    binding.llTab.background = BitmapDrawable(resource)
                                    if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                        val matrix = ColorMatrix()
                                        matrix.setSaturation(0f)

                                        val filter = ColorMatrixColorFilter(matrix)
                                        binding.llTab.background.colorFilter = filter
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })


                    }

                    // Same click behavior as the style-1 tabs: switch, re-check labels, swap
                    // icons, then gray or restore by whether the home tab was tapped.
                    llTab.setOnClickListener {
                        if (data[i].isJump() == 1) {
                            goToAnotherPage(data[i].extension ?: "")
                        } else {
                            val index = it.tag as Int
                            switchFragment(mCurrent, index)
                            for (item in mViewMap) {
                                val position = item.value.tag as Int
                                val textView = item.value.findViewById<CheckedTextView>(R.id.tv_tab_name)
                                textView.isChecked = position == index

                                val icon1 = if (index == position) selectIcons[index] else unSelectIcons[position]
                                GlideEngine.getInstance().loadPhoto(this@HomeActivity, icon1, item.value.findViewById<ImageView>(R.id.iv_icon))
                                if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                                    if (index == homeIndex) {
                                        item.value.findViewById<ImageView>(R.id.iv_icon)
                                                .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                                        item.value.findViewById<CheckedTextView>(R.id.tv_tab_name)
                                                .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                                        val matrix = ColorMatrix()
                                        matrix.setSaturation(0f)

                                        val filter = ColorMatrixColorFilter(matrix)
                                        binding.llTab.background.colorFilter = filter
                                    } else {
                                        item.value.findViewById<ImageView>(R.id.iv_icon).setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                                        item.value.findViewById<CheckedTextView>(R.id.tv_tab_name)
                                                .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                                        val matrix = ColorMatrix()
                                        matrix.setSaturation(1f)

                                        val filter = ColorMatrixColorFilter(matrix)
                                        binding.llTab.background.colorFilter = filter
                                    }

                                }


                            }
                        }

                    }

                }
                // Initial switch with "from" chosen to differ from mCurrent; a failure is left for
                // onResume.
                try {
                    if (mCurrent == 0) {
                        switchFragment(1, mCurrent)
                    } else {
                        switchFragment(0, mCurrent)
                    }
                } catch (ex: Exception) {
                    lockScreenException = true
                }
            }

        }
    }

    /**
     * Set when the initial fragment switch after a configuration fails; onResume consumes it.
     */
    private var lockScreenException: Boolean = false
    /**
     * Retries the initial switch once. The flag is cleared before the attempt, and a second
     * failure is swallowed without setting it again, so there is no further retry.
     */
    override fun onResume() {
        super.onResume()
        if (lockScreenException) {
            lockScreenException = false
            try {
                if (mCurrent == 0) {
                    switchFragment(1, mCurrent)
                } else {
                    switchFragment(0, mCurrent)
                }
            } catch (ex: Exception) {
            }

        }
    }

    /**
     * Selection visuals for the style-2 fixed layout, keyed on the tapped slot's tag. In gray
     * display mode, the center slot (index 2) grays all five icons, the four labels and the bar
     * background; any other slot restores them. The loop then re-checks labels and swaps icons by
     * position; slot 2 has no label to check.
     */
    fun setClick(view: View, tabView: View) {
        val index = tabView.tag as Int
        if (index == 2) {
            if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                view.findViewById<ImageView>(R.id.iv_icon_1)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<ImageView>(R.id.iv_icon_2)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<ImageView>(R.id.iv_icon_3)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<ImageView>(R.id.iv_icon_4)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<ImageView>(R.id.iv_icon_5)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)

                view.findViewById<CheckedTextView>(R.id.tv_tab_name_1)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_2)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_4)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_5)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paintGray)

                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                val filter = ColorMatrixColorFilter(matrix)
                // The bar background may not be set yet (no theme image, or the load has not
                // finished), so the safe call skips the filter.
                view.background?.colorFilter = filter
            }
        } else {
            if (AppInfoUtils.getAppColor() != null && AppInfoUtils.getAppColor()?.displayStatus == 1) {
                view.findViewById<ImageView>(R.id.iv_icon_1)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<ImageView>(R.id.iv_icon_2)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<ImageView>(R.id.iv_icon_3)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<ImageView>(R.id.iv_icon_4)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<ImageView>(R.id.iv_icon_5)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)

                view.findViewById<CheckedTextView>(R.id.tv_tab_name_1)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_2)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_4)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_5)
                        .setLayerType(View.LAYER_TYPE_HARDWARE, paint)

                val matrix = ColorMatrix()
                matrix.setSaturation(1f)

                val filter = ColorMatrixColorFilter(matrix)
                view.background?.colorFilter = filter
            }


        }


        // Only slots 0 to 4 have views in this layout. Positions come from the tags set during the
        // build, so mViewMap order does not matter.
        for (item in mViewMap) {
            val position = item.value.tag as Int
            val icon1 = if (index == position) selectIcons[index] else unSelectIcons[position]
            if (position == 0) {
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_1).isChecked = position == index
                GlideEngine.getInstance().loadPhoto(this, icon1, view.findViewById<ImageView>(R.id.iv_icon_1))
            }
            if (position == 1) {
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_2).isChecked = position == index
                GlideEngine.getInstance().loadPhoto(this, icon1, view.findViewById<ImageView>(R.id.iv_icon_2))
            }
            if (position == 2) {
                GlideEngine.getInstance().loadPhoto(this, icon1, view.findViewById<ImageView>(R.id.iv_icon_3))
            }

            if (position == 3) {
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_4).isChecked = position == index
                GlideEngine.getInstance().loadPhoto(this, icon1, view.findViewById<ImageView>(R.id.iv_icon_4))
            }

            if (position == 4) {
                view.findViewById<CheckedTextView>(R.id.tv_tab_name_5).isChecked = position == index
                GlideEngine.getInstance().loadPhoto(this, icon1, view.findViewById<ImageView>(R.id.iv_icon_5))
            }
        }


    }

    /**
     * The ad popup cannot be dismissed by back or by an outside touch, and is destroyed on
     * dismiss, so each call builds a fresh CenterAdPopup.
     */
    override fun showAdPopu(data: AdvEjectResp) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(CenterAdPopup(this).apply {
                setData(data)
            }).show()
    }

    /**
     * Chooses the fragment class for an entry. Despite its name, the parameter is the whole entry.
     * isDoublePage() == 1 takes precedence over plateType. The types M1 to M5 each map to their
     * own fragment, and any other type falls back to OneNewsNewsFragment.
     */
    private fun getFragment(plateType: HomeNavIconEntity): Fragment {
        if (plateType.isDoublePage() == 1) {
            return if ("365" == "319") {
                OneNewsHuaiNanTabMainFragment()
            } else if ("com.norririx.forum" == "com.zenbefen.android.app119") {
                OneNewsKanLuAnTabMainFragment()
            } else {
                OneNewsTabMainFragment()
            }

        }
        when (plateType.plateType) {
            "M1" -> {
                return if ("com.norririx.forum" == "com.norririx.forum") {
                    OneNewsFeiDongTabMainFragment()
                } else {
                    OneNewsMainFragment()
                }
            }

            "M2" -> {
                return OneNewsNewsFragment()
            }

            "M3" -> {
                return NiceHuaiNanFragment()
            }

            "M4" -> {
                return MineFragment()
            }
            "M5" -> {
                return OneNewsHuaiNanHelpFragment()
            }

        }

        return OneNewsNewsFragment()
    }

    /**
     * Sends the task to the background instead of finishing, so the activity and its fragments
     * stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onStop() {
        super.onStop()


    }


    /**
     * Sends the like through the presenter; only on success does it toast and broadcast
     * AudioLikeSuccessEvent for other screens to update.
     */
    @Subscribe
    fun onMessage(event: AudioLikeEvent) {
        mPresenter?.audioLike(event.id) {
            toastMessage("点赞成功")
            EventBus.getDefault().post(AudioLikeSuccessEvent())
        }
    }

    /**
     * Simulates a tap on the home tab, so it either switches to that tab's fragment or runs its
     * page jump, whichever its click listener does. Whichever center reference is null is skipped.
     */
    fun goToFinishPage() {
        try {
            centerButtonCL?.performClick()
            centerButtonLL?.performClick()
        } catch (ex: Exception) {
        }
    }


    /**
     * Indexing "to" happens first, so an out-of-range target throws before any transaction change
     * or state update.
     */
    private fun switchFragment(from: Int, to: Int) {
        val manager = this@HomeActivity.supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = mFragmentList[to]
        // Tapping the tab already shown refreshes the news fragments in place and returns without
        // committing a transaction or changing mCurrent.
        if (from == to) { //刷新当前页面
            try {
                val fragmentCurrent = mFragmentList[from]
                if (fragmentCurrent is OneNewsMainFragment) {
                    fragmentCurrent.refreshPage()
                } else if (fragmentCurrent is OneNewsNewsFragment) {
                    fragmentCurrent.refreshPage()
                } else if (fragmentCurrent is MineFragment) {

                }
            } catch (ex: Exception) {
            }
            return
        }

        // Opening the "M4" tab hides its unread dot.
        if (to == mM3Index) {
            if (mIvNotRead != null) {
                mIvNotRead!!.visibility = View.GONE
            }
        }

        // With from < 0 (nothing shown yet), there is nothing to hide.
        val fragmentCurrent = if (from < 0) null else mFragmentList[from]
        fragmentCurrent?.let { transaction.hide(it) }
        // A fragment is added to the container only the first time it is shown; later switches
        // just hide and show, so each fragment keeps its state.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(binding.flContainer.id, fragment)
            transaction.show(fragment)
        }
        // commit runs asynchronously, but mCurrent is updated immediately so the next click uses
        // the new index as "from". For example, with mCurrent 2, tapping index 0 hides fragment 2,
        // shows fragment 0 and sets mCurrent to 0.
        transaction.commit()
        mCurrent = to
    }

    /**
     * EventBus's default mode delivers on the posting thread, so the view change is moved to the
     * UI thread.
     */
    @Subscribe
    fun onMessage(event: HasNoReadMessageEvent) {
        runOnUiThread {
            if (mIvNotRead != null) {
                mIvNotRead!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the unread dot on the UI thread, for the same reason as above.
     */
    @Subscribe
    fun onMessage(event: ClearNoReadMessageEvent) {
        runOnUiThread {
            if (mIvNotRead != null) {
                mIvNotRead!!.visibility = View.GONE
            }
        }
    }

    /**
     * Switches to the index of each MineFragment in turn. mCurrent is updated on every switch, so
     * the last match ends up shown.
     */
    @Subscribe
    fun onMessage(event: GotoSignEvent) {
        for ((index, fragment) in mFragmentList.withIndex()) {
            if (fragment is MineFragment) {
                switchFragment(mCurrent, index)
            }
        }

    }


    /**
     * Only logs the new configuration and orientation; the tab bar and fragments are not rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d(
                TAG, "onConfigurationChanged() called with: newConfig = [$newConfig]"
        )
        val orientation = newConfig.orientation
        Logger.d(TAG, "orientation = $orientation")

    }

    /**
     * Back must be pressed twice within 2000 ms to exit. For example, a press at 0 s shows the
     * toast, and a press at 1.5 s calls LogAPI.exitApp; a press at 2.5 s instead finds the flag
     * reset and shows the toast again. It returns false for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handler() without arguments binds to the current thread's looper, here the UI thread
            // handling the key event.
            val handler = Handler()
            if (!isExit) {
                isExit = true
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show()
                handler.postDelayed({ isExit = false }, 2000)
            } else {
                LogAPI.exitApp()
            }
        }

        return false
    }


    override fun wrapWithStateLayout(): Boolean {
        return true
    }

    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFloatScanAndCodePopup: FloatScanAndCodePopup
    /**
     * Applies an edited channel list for one plate. Unchanged content returns early. Otherwise it
     * saves the content locally, syncs it to the server when logged in, and replaces that plate's
     * fragment with a fresh one carrying the same arguments. The entry list and mFragmentList
     * share indexes because both were built from the same data in order. The old fragment is
     * hidden, not removed, and mCurrent is left as is.
     */
    @Subscribe
    fun onMessage(event: NewsChannelChangeEvent) {
        val plateId = event.plateId
        if (LoginUtils.getManageChannelData(plateId) == event.content) {
            return
        }
        LoginUtils.saveManageChannelData(plateId, event.content)
        if (LoginUtils.isLogin()) {
            mPresenter?.addPlateSort(plateId, event.content, {})
        }
        //如果切换了频道首页的时候刷新首页余下的页面不变
        for ((index, response) in mHomeNavIconEntityList.withIndex()) {
            if (response.plateId == plateId) {
                val newFragment = getFragment(response)
                val bundle = Bundle().apply {
                    putString("plateId", "${response.plateId}")
                    putString("plateType", "${response.plateType}")
                    putString("plateName", "${response.plateName}")
                    putString("plateH5", "${response.plateH5}")
                    putInt("isEdit", response.isEdit())
                }
                newFragment.arguments = bundle
                for ((index1, fragment) in mFragmentList.withIndex()) {
                    if (index1 == index) {
                        mFragmentList.removeAt(index)
                        mFragmentList.add(index, newFragment)
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(fragment)
                        transaction.add(binding.flContainer.id, newFragment)
                        transaction.commit()
                        // 列表已被修改，不能继续迭代
                        break
                    }
                }
            }

        }
    }

    /**
     * Index of the "M1" entry, used to choose which tab is enlarged, which tab goToFinishPage
     * clicks, and when gray mode applies. Defaults to 0 until a configuration sets it.
     */
    private var homeIndex = 0

    /**
     * Repeats the logged-in setup that loadData does at startup: reports the user id and logs into
     * the mall when the theme enables the new mall.
     */
    @Subscribe
    fun onMessage(event: LoginSuccessEvent) {
        if (LoginUtils.isLogin()) {
            LogAPI.login(LoginUtils.getUserId() ?: "")
            if (AppInfoUtils.getAppTheme()?.isNewMall() == 1) {
                mPresenter?.loginMall {
                }
            }
        }
    }

    /**
     * Builds a PlateFeaturesItem from a tab's extension JSON and lets it open the target page.
     * Only keys present are copied, so missing ones keep the item's defaults. getInt throws
     * JSONException if featuresId is not numeric, and nothing here catches it.
     */
    private fun goToAnotherPage(data: String) {
        val json = JSONObject(data)
        val featurItem = PlateFeaturesItem()
        if (json.has("featuresContent")) {
            featurItem.featuresContent = json.getString("featuresContent")
        }
        if (json.has("featuresIcon")) {
            featurItem.featuresIcon = json.getString("featuresIcon")
        }
        if (json.has("featuresId")) {
            featurItem.featuresId = json.getInt("featuresId")
        }
        if (json.has("featuresInUrl")) {
            featurItem.featuresInUrl = json.getString("featuresInUrl")
        }
        if (json.has("columnInUrl")) {
            featurItem.columnInUrl = json.getString("columnInUrl")
        }
        if (json.has("featuresOutUrl")) {
            featurItem.featuresOutUrl = json.getString("featuresOutUrl")
        }
        if (json.has("componentAttr")) {
            featurItem.componentAttr = json.getString("componentAttr")
        }
        if (json.has("featuresTitle")) {
            featurItem.featuresTitle = json.getString("featuresTitle")
        }
        if (json.has("featuresType")) {
            featurItem.featuresType = json.getString("featuresType")
        }
        if (json.has("featuresUrlType")) {
            featurItem.featuresUrlType = json.getString("featuresUrlType")
        }
        if (json.has("dyId")) {
            featurItem.dyId = json.getString("dyId")
        }
        if (json.has("appOldId")) {
            featurItem.appOldId = json.getString("appOldId")
        }

        // For "U7", componentAttr is replaced by a wrapper holding only the shitingList array,
        // overriding any componentAttr copied above.
        if (featurItem.featuresUrlType == "U7") {
            if (json.has("shitingList")) {
                val attrJson = JSONObject()
                attrJson.put("shitingList", json.getJSONArray("shitingList"))
                featurItem.componentAttr = attrJson.toString()
            }
        }

        // For "U8", componentAttr is replaced by a wrapper holding only the activity object.
        if (featurItem.featuresUrlType == "U8") {
            if (json.has("activity")) {
                val attrJson = JSONObject()
                attrJson.put("activity", json.getJSONObject("activity"))
                featurItem.componentAttr = attrJson.toString()
            }
        }

        featurItem.jump1(this@HomeActivity)
    }

    /**
     * Entries from the latest configuration, empty until one arrives; the channel-change handler
     * looks up plates here.
     */
    private var mHomeNavIconEntityList: List<HomeNavIconEntity> = emptyList()


    private fun initCloudChannel() {
        if ("xxx" == "xxx") {
            return

        }
        PushServiceFactory.init(this)

        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        pushService.setNotificationSmallIcon(R.drawable.icon_app_logo)
        pushService.register(this, object : CommonCallback {
            override fun onSuccess(response: String?) {
                putDeviceId()
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
            }
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel("4de404c2-d81b-4509-8d66-a130b8675e12", "oa消息推送", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "推送oa消息"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            manager.createNotificationChannel(notificationChannel)
        }
        PushServiceFactory.getPushControlService().setConnectionChangeListener(object : PushControlService.ConnectionChangeListener {
            override fun onConnect() {
                initThirdPush()
            }

            override fun onDisconnect(code: String?, msg: String?) {

            }
        })

    }

    /**
     * Enables the push channel, then binds the push device id. A non-empty id is stored locally
     * and, when logged in, reported to the server and also bound to the mall when the theme
     * enables the new mall. Any exception, including a null id failing isNotEmpty, is swallowed,
     * so binding is simply skipped.
     */
    private fun putDeviceId() {
        try {
            openPush()
            val deviceId = PushServiceFactory.getCloudPushService().deviceId
            if (deviceId.isNotEmpty()) {
                AppInfoUtils.setRelId(deviceId)
                if (LoginUtils.isLogin()) {
                    mPresenter?.updateRelId(deviceId)
                    if (AppInfoUtils.getAppTheme()?.isNewMall() == 1) {
                        mPresenter?.bindPhoneApp(deviceId)
                    }
                }
            }
        } catch (ex: Exception) {
        }

    }

    override fun getAuthenticationSuccess(data: AuthenticationEntity) {
        try {
            mPresenter?.getDataInfoByCondition1(data.data.accessToken, 10000) {
                if (it.data.todoCount > 0) {
                    sIvNotRead?.visibility = View.VISIBLE
                }
            }
        } catch (ex: Exception) {
        }

    }


    private fun initThirdPush() {
        HuaWeiRegister.register(application)
        OppoRegister.registerAsync(application, "xxx", "xxx")
        VivoRegister.register(application)
        MiPushRegister.register(application, "xxx", "xxx")
    }

    companion object {
        private const val CAMERA_SCAN_REQUESTCODE = 1
    }
}
