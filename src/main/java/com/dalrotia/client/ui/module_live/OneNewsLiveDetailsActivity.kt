/*
 * Shows a single live broadcast. It reads a live id from the launching intent, fetches the details
 * through the presenter, and builds the whole screen from the returned LiveDetailEntity inside
 * loadData. The entity's status chooses how media plays: a countdown with a preview stream, a live
 * video stream, a background audio service with a floating window, or end/replay video. Its
 * dataObjId chooses between a single message-line fragment and a tabbed set of introduction, chat
 * and optional image-text fragments. Audio state is kept in step with other components through
 * EventBus events (CloseAudio, PauseOrStartAudio, GetLiveUrlEvent), which drive isPlaying,
 * isAudioClose and the audio play button. onDestroy stops the timer, the chat fragment and the
 * player, and opens the home screen when the page came from an "h5" origin.
 */
package com.dalrotia.client.ui.module_live

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.model.PlayerState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.GetLiveUrlEvent
import com.brineno.guanhuaiclient.entity.LiveAdEntity
import com.brineno.guanhuaiclient.entity.LiveAppointEntity
import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import com.lxj.xpopup.XPopup
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsLiveDetailsNewBinding
import com.dalrotia.client.databinding.ItemLiveAdBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.service.AudioPlayerService
import com.dalrotia.client.service.FloatingWindowService
import com.dalrotia.client.ui.listener.LivePageChangeListener
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImageTextFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveIntroductionFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveLineFragment
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.LiveTabViewPagerWidget
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements PlayerListener so the player can report its state back. onPlayerState uses this to
 * restart playback on completion, which makes finished video loop.
 */
class OneNewsLiveDetailsActivity : BaseActivity<OneNewsLiveDetailsPresenter, ActivityOneNewsLiveDetailsNewBinding>(),
    OneNewsLiveDetailsView, LivePageChangeListener, PlayerListener {
    private var liveId: String? = null
    private var userId: String? = null
    private var mLiveDetailEntity: LiveDetailEntity? = null
    private val mFragmentList = ArrayList<Fragment>() //列表
    private var sharePopup: CommonSharePop? = null
    /**
     * Drives the pre-start countdown. loadData cancels any earlier timer before creating a new
     * one, and onDestroy cancels and clears it, so at most one countdown task from this field is
     * running.
     */
    var allQuestionTimer: Timer? = null
    var useTime = 0

    //来源
    private var origin: String? = null

    //当前播放的url
    private var lastUrl: String? = null

    /**
     * Used together with lastUrl to remember the last GetLiveUrlEvent. A later event with the same
     * url and name then does not restart the player. Both stay null until an event arrives.
     */
    private var lastTitle: String? = null


    /**
     * The first CloseAudio this activity receives is swallowed while this is true. loadData posts
     * CloseAudio itself, and a synchronous delivery of that post would otherwise mark this page's
     * own audio as closed.
     */
    private var isFirstEnter = true

    //音频播放状态
    private var isPlaying = true

    /**
     * Becomes true when a CloseAudio arrives after the first one. In that state the audio play
     * button restarts the audio and floating services instead of posting a pause/start toggle.
     * Receiving PauseOrStartAudio resets it to false.
     */
    private var isAudioClose = false

    companion object {
        /**
         * Request code for the overlay settings screen. onActivityResult matches on it to know
         * when to re-check the overlay permission.
         */
        private const val OVERLAY_PERMISSION_REQUEST_CODE = 101
    }

    //广告
    private val mAdapter: BindingQuickAdapter<LiveAdEntity, ItemLiveAdBinding> =
        object : BindingQuickAdapter<LiveAdEntity, ItemLiveAdBinding>() {
            // Binds one ad row: the image is loaded from advUrl, and tapping it routes by extLink.
            override fun convert(
                holder: BindingHolder<ItemLiveAdBinding>, item: LiveAdEntity
            ) {
                // The image is loaded as a Bitmap into a CustomTarget and set by hand.
                // onLoadCleared is empty, so a cleared request leaves the last bitmap in place.
                Glide.with(this@OneNewsLiveDetailsActivity).asBitmap()
                    .placeholder(R.drawable.img_default_long).load(item.advUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            holder.binding.liveAdItem.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                holder.binding.liveAdItem.setOnClickListener {
                    // Only 1 (open an in-app details page from objType/objId) and 2 (open the
                    // external link page with extUrl) react. Any other extLink value makes the tap
                    // do nothing.
                    when (item.extLink) {
                        //1:跳转，动态形式 2:外链形式
                        1 -> {
                            NewsDetailsPageUtil.getInstance()
                                .jumpToDetailsPage(item.objType, item.objId)
                        }

                        2 -> {
                            ARouter
                                .getInstance()
                                .build("/MODULE_MAIN/OutLinkActivity")
                                .withString("linkUrl", item.extUrl).navigation()
                        }
                    }
                }
            }
        }

    /**
     * Reads the live id and the optional origin from the intent, and takes the current user id
     * from LoginUtils for the appointment request.
     */
    override fun initVariable() {
        liveId = intent.getStringExtra("liveId")
        origin = intent.getStringExtra("origin")
        userId = LoginUtils.userId
    }

    override fun initView() {
        val binding = binding

        // Black is the default for video layouts. loadData switches the root to white only for the
        // TYPE_BROADCAST_LIVE_ACTIVITY layout.
        binding.root.setBackgroundColor(Color.BLACK)

        binding.ivShare.setOnClickListener {
            sharePopup?.show()
        }

        //返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 准备异步播放
        binding.videoPlayer.prepareAsync()
    }

    /**
     * Everything on the page is built inside the presenter's callback with the loaded entity. The
     * data is also stored in mLiveDetailEntity so event handlers and the service starters can read
     * the title, stream URL and dataObjId later.
     */
    override fun loadData() {
        //获取直播详情
        mPresenter?.getLiveDetail(liveId) { data: LiveDetailEntity ->
            val binding = binding
            mLiveDetailEntity = data

            // 设置标题
            binding.title.text = data.title
            // Selecting the title TextView is what lets it scroll when the layout gives it marquee
            // ellipsizing.
            binding.title.isSelected = true

            //处理预约按钮
            if (data.bookStatus == 1) {
                binding.previewBtn.text = "已预约"
            } else {
                binding.previewBtn.text = "预约"
            }
            //加载分享
            if (data.shareUrl != null && data.shareUrl!!.startsWith("/")) {
                // Drops one leading slash so the join with the base URL, which already ends in
                // "/", yields a single slash. For example, "/live/a" becomes "live/a".
                data.shareUrl = data.shareUrl!!.substring(1, data.shareUrl!!.length)
            }
            //加载分享
            val resultUrl = "https://share.example/${data.shareUrl}${PhoneApplication.liveUrl}"
            // The base, the share path and PhoneApplication.liveUrl are joined and then used as a
            // format pattern. Its placeholders are filled in order with liveId, "365", liveId
            // again and dataObjId.
            val sharedUrl = String.format(
                resultUrl, liveId, "365", liveId, data.dataObjId
            )
            // The share popup exists only after details load. Until then sharePopup is null, and
            // the share icon's click does nothing.
            sharePopup = XPopup.Builder(this).asCustom(
                CommonSharePop(
                    this,
                    sharedUrl,
                    data.title ?: "",
                    data.wxShareUrl ?: "",
                    ""
                )
            ) as CommonSharePop
            //预约
            binding.previewBtn.setOnClickListener {
                // Booking needs calendar read/write permission because a calendar event is added
                // for the start time. If the permission is refused, only a toast is shown and
                // nothing is posted.
                SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                        Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR
                    ), object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(allPermissions: Array<Permission?>?) {
                            //提交预约状态
                            mPresenter?.postLiveAppoint(
                                LiveAppointEntity(
                                    data.id, data.status!!, data.gxlTitle, data.title, userId
                                )
                            )
                            // The local bookStatus is set right after the appointment is posted.
                            // The button text check a few lines below therefore reads 1 and shows
                            // the booked label.
                            data.bookStatus = 1
                            lifecycleScope.launch {
                                // Both the calendar event and the button text update depend on
                                // startTime. When startTime is null, the appointment is still
                                // posted but the button text is left unchanged.
                                data.startTime?.let { startTime ->
                                    addCalendarEvent(
                                        this@OneNewsLiveDetailsActivity,
                                        data.title!!,
                                        startTime,
                                        data.remarks!!,
                                        data.channelType!!,
                                        data.channelId!!
                                    )
                                    if (data.bookStatus == 1) {
                                        binding.previewBtn.text = "已预约"
                                    } else {
                                        binding.previewBtn.text = "预约"
                                    }
                                }
                            }
                        }

                        override fun onPermissionDenied(refusedPermissions: Array<Permission?>?) {
                            Toast.makeText(
                                this@OneNewsLiveDetailsActivity, "请在权限管理中开启日历读写权限", Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }

            // TYPE_BROADCAST_LIVE_ACTIVITY gets a light "消息" header layout with one
            // OneNewsLiveLineFragment. Every other type gets the tab pager.
            if (data.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
                binding.ctlHeader.visibility = View.VISIBLE
                binding.tvTitle.setTextColor(Color.BLACK)
                binding.tvTitle.text = "消息"
                val appTheme = AppInfoUtils.appTheme
                if (appTheme != null) {
                    if (!TextUtils.isEmpty(appTheme.themeColor)) {
                        // The divider takes the app theme colour only when a theme exists and its
                        // colour string is non-empty. Otherwise the layout's own background stays.
                        binding.line.background = ColorDrawable(Color.parseColor(appTheme.themeColor))
                    }
                }
                binding.root.setBackgroundColor(Color.WHITE)
                binding.title.setTextColor(Color.BLACK)
                binding.ivBack.imageTintList = (ColorStateList.valueOf(Color.BLACK))
                binding.ivShare.visibility = View.INVISIBLE
                // The line fragment replaces ll_subject and is added to the back stack.
                // mFragmentList stays empty on this path.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.ll_subject, OneNewsLiveLineFragment())
                    .addToBackStack(null)
                    .commit()
            } else {
                //页面元素
                mFragmentList.add(
                    OneNewsLiveIntroductionFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("summary", data.summary)
                        arguments = bundle
                    }
                )

                //添加聊天
                val speaks = data.speaks?.split(",")
                // The chat fragment must stay at index 1, after the introduction, because
                // onDestroy reaches it through mFragmentList[1].
                mFragmentList.add(
                    OneNewsLiveImFragment(speaks ?: ArrayList()).apply {
                        val bundle = Bundle()
                        bundle.putString("liveId", data.id)
                        bundle.putString("title", data.title)
                        //控制评论交互
                        bundle.putInt("chatStatus", data.chatStatus)
                        //控制打赏
                        bundle.putInt("giftStatus", data.giftStatus)
                        //控制喜欢交互
                        bundle.putInt("likeStatus", data.likeStatus)
                        arguments = bundle
                    }
                )

                //页面标题
                var titleList = arrayListOf("简介", "聊天")
                // Titles are matched to fragments by position. An isGraphic of 1 adds a third
                // fragment and, with it, a third title, so both lists stay the same length.
                if (data.isGraphic == 1) {
                    mFragmentList.add(OneNewsLiveImageTextFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("liveId", data.id)
                        arguments = bundle
                    })
                    titleList = arrayListOf("简介", "聊天", "图文直播")
                }
                // 添加标签和视图
                binding.llSubject.addView(
                    LiveTabViewPagerWidget(
                        this, supportFragmentManager, mFragmentList, titleList, this
                    )
                )
            }

            //视频
            when (data.status) {
                //直播预览
                OneNewsLiveDetailsPresenter.LiveState.LIVE_PREVIEW.value -> {
                    // A positive countdown (in seconds) starts a ticking clock once per second
                    // from now. Zero or less shows "00:00:00" straight away.
                    if (data.countdown > 0) {
                        allQuestionTimer?.cancel()
                        allQuestionTimer = Timer()
                        allQuestionTimer?.scheduleAtFixedRate(
                            object : TimerTask() {
                                // The remaining time lives in the task itself, so each new timer
                                // counts down from the countdown value it was built with.
                                var remaining = data.countdown

                                override fun run() {
                                    // The value is copied before the decrement because the UI
                                    // update runs later on the main thread. Without the copy it
                                    // could show the already decremented number.
                                    val seconds = remaining
                                    runOnUiThread {
                                        binding.liveTimer.text = String.format(
                                            "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60
                                        )
                                    }
                                    // For a countdown of 3725, the first tick shows "01:02:05".
                                    // The task counts down one second per tick, shows "00:00:00"
                                    // on the tick where remaining is 0, and cancels itself on that
                                    // same tick.
                                    if (remaining <= 0) {
                                        cancel()
                                    } else {
                                        remaining--
                                    }
                                }
                            }, 0, 1000
                        )
                    } else {
                        binding.liveTimer.text = "00:00:00"
                    }
                    // A preview with any stream URL plays it in the preview area. Without one,
                    // only the cover image is shown, in videoPlayerH.
                    if (!data.pullStreamUrl.isNullOrEmpty() || !data.pushStreamUrl.isNullOrEmpty()) {
                        binding.clLivePreview.visibility = View.VISIBLE
                        binding.videoPlayerH.visibility = View.GONE
                        binding.videoPlayer.apply {
                            // CloseAudio is posted before video starts so other subscribers can
                            // stop audio. This activity ignores its own first post through
                            // isFirstEnter.
                            EventBus.getDefault().post(CloseAudio())
                            IPlayerConfig.initDefaultConfigVideo(this, data.coverImgUrl ?: "")
                            data.pullStreamUrl?.let {
                                setDataSource(it)
                            }
                            // When both URLs are present, setDataSource is called with the push
                            // URL after the pull URL.
                            data.pushStreamUrl?.let {
                                setDataSource(it)
                            }
                            startPlay()
                        }
                    } else {
                        binding.clLivePreview.visibility = View.VISIBLE
                        binding.videoPlayerLayout.visibility = View.GONE
                        GlideEngine.getInstance().loadPhoto(this, data.coverImgUrl, binding.videoPlayerH)
                    }

                }
                //直播开始
                OneNewsLiveDetailsPresenter.LiveState.LIVE_START.value -> {
                    // Any type except TYPE_BROADCAST_LIVE_ACTIVITY plays the pull stream in the
                    // in-page player, using the live-specific player config. Without a pull URL
                    // the player is configured but not started.
                    if (data.dataObjId != DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
                        binding.videoPlayer.apply {
                            EventBus.getDefault().post(CloseAudio())
                            IPlayerConfig.initOneNewsLiveConfig(this, data.coverImgUrl ?: "")
                            if (!data.pullStreamUrl.isNullOrEmpty()) {
                                setDataSource(data.pullStreamUrl!!)
                                startPlay()
                            }
                        }
                        // TYPE_BROADCAST_LIVE_ACTIVITY_2 hides the player layout and shows the
                        // cover with an audio button. The button only posts PauseOrStartAudio, and
                        // this class's own handler changes UI only for
                        // TYPE_BROADCAST_LIVE_ACTIVITY.
                        if (data.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY_2.value) {
                            binding.videoPlayerH.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this, data.coverImgUrl, binding.videoPlayerH)
                            binding.audioPlay.visibility = View.VISIBLE
                            binding.videoPlayerLayout.visibility = View.GONE
                            binding.audioPlay.clickNoRepeat {
                                EventBus.getDefault().post(PauseOrStartAudio())
                            }
                        } else {
                            binding.videoPlayerH.visibility = View.GONE
                        }
                    } else {
                        //音频直播：后台服务播放
                        EventBus.getDefault().post(CloseAudio())
                        // Any running audio or floating-window service is stopped before
                        // startAudioService, so the new ACTION_PLAY intent carries this live's URL
                        // and title.
                        stopService(Intent(this, AudioPlayerService::class.java))
                        stopService(Intent(this, FloatingWindowService::class.java))
                        binding.videoPlayerH.visibility = View.VISIBLE
                        binding.videoPlayerLayout.visibility = View.GONE
                        GlideEngine.getInstance().loadPhoto(this, data.coverImgUrl, binding.videoPlayerH)
                        startAudioService()
                        // The floating window starts directly when overlay drawing is already
                        // allowed. Otherwise a popup asks the user, and the outcome comes back
                        // through onActivityResult.
                        if (hasOverlayPermission()) {
                            startFloatService()
                        } else {
                            showFloatPopup()
                        }
                        // The button is hidden on every tap. If a later CloseAudio has closed the
                        // audio, both services are restarted, and the notification prompt is
                        // skipped because it was offered on the first start. Otherwise a
                        // pause/start toggle is posted.
                        binding.audioPlay.setOnClickListener {
                            binding.audioPlay.visibility = View.GONE
                            if (isAudioClose) {
                                isPlaying = true
                                isAudioClose = false
                                startAudioService()
                                if (hasOverlayPermission()) {
                                    startFloatService(false)
                                }
                            } else {
                                EventBus.getDefault().post(PauseOrStartAudio())
                            }
                        }
                    }
                }
                //直播结束
                OneNewsLiveDetailsPresenter.LiveState.LIVE_END.value -> {
                    // Ended and replay lives share the same setup: hide the cover, configure the
                    // default video player, set the pull and then the push URL if present, and
                    // start playing.
                    binding.videoPlayerH.visibility = View.GONE
                    binding.videoPlayer.apply {
                        EventBus.getDefault().post(CloseAudio())
                        IPlayerConfig.initDefaultConfigVideo(this, data.coverImgUrl ?: "")
                        data.pullStreamUrl?.let {
                            setDataSource(it)
                        }
                        data.pushStreamUrl?.let {
                            setDataSource(it)
                        }
                        startPlay()
                    }
                }
                //直播回放
                OneNewsLiveDetailsPresenter.LiveState.LIVE_REPLAY.value -> {
                    binding.videoPlayerH.visibility = View.GONE
                    binding.videoPlayer.apply {
                        EventBus.getDefault().post(CloseAudio())
                        IPlayerConfig.initDefaultConfigVideo(this, data.coverImgUrl ?: "")
                        data.pullStreamUrl?.let {
                            setDataSource(it)
                        }
                        data.pushStreamUrl?.let {
                            setDataSource(it)
                        }
                        startPlay()
                    }
                }
            }
            //直播广告
            if (data.advStatus == 1) {
                // Ads show only when advStatus is 1. A non-empty advList fills the RecyclerView,
                // and an empty or null list falls back to one image from advUrl, with the same
                // extLink routing as the adapter.
                if (!data.advList.isNullOrEmpty()) {
                    binding.rvAd.visibility = View.VISIBLE
                    binding.rvAd.adapter = mAdapter
                    // Nested scrolling is turned off on the ad list.
                    binding.rvAd.isNestedScrollingEnabled = false
                    mAdapter.setList(data.advList)
                } else {
                    binding.liveAd.visibility = View.VISIBLE
                    Glide.with(this).asBitmap().placeholder(R.drawable.img_default_long).load(data.advUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                binding.liveAd.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })

                    binding.liveAd.setOnClickListener {
                        when (data.extLink) {
                            //1:跳转，动态形式 2:外链形式
                            1 -> {
                                NewsDetailsPageUtil.getInstance()
                                    .jumpToDetailsPage(data.objType, data.objId)
                            }

                            2 -> {
                                ARouter
                                    .getInstance()
                                    .build("/MODULE_MAIN/OutLinkActivity")
                                    .withString("linkUrl", data.extUrl).navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The player is paused before the superclass callback. Exceptions from either call are
     * swallowed.
     */
    override fun onPause() {
        try {
            binding.videoPlayer.onPause()
            super.onPause()
        } catch (e: Exception) {

        }
    }

    /**
     * Resumes the player before the superclass callback. Exceptions from either call are
     * swallowed.
     */
    override fun onResume() {
        try {
            binding.videoPlayer.onResume()
            super.onResume()
        } catch (e: Exception) {

        }

    }

    /**
     * Unregistering from EventBus comes first, so no event handler touches the player or bindings
     * while they are being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        allQuestionTimer?.cancel()
        allQuestionTimer = null
        // On the TYPE_BROADCAST_LIVE_ACTIVITY path mFragmentList is empty, so this index lookup
        // throws. The catch lets teardown go on to the player.
        try {
            (mFragmentList[1] as OneNewsLiveImFragment).startDestroy()
        } catch (t: Throwable) {
        }
        try {
            // The player is paused, reset and then destroyed, in that order. Any throwable here is
            // ignored so the rest of onDestroy still runs.
            binding.videoPlayer.onPause()
            binding.videoPlayer.onReset()
            binding.videoPlayer.onDestroy()
        } catch (t: Throwable) {
        }
        try {
            //直播在h5跳转来的，finish的时候回到首页
            if (!TextUtils.isEmpty(origin)) {
                // A page opened with origin "h5" navigates to the home screen when it is
                // destroyed. finish is called again only once the route actually arrives.
                if (origin == "h5") {
                    ARouter.getInstance()
                        .build("/MODULE_MAIN/HomeActivity")
                        .navigation(this, object : NavigationCallback {
                            override fun onFound(postcard: Postcard?) {
                            }

                            override fun onLost(postcard: Postcard?) {
                            }

                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }
                        })
                }
            }
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Only completion is handled: the player is restarted, so finished videos loop. All other
     * states are ignored.
     */
    override fun onPlayerState(state: PlayerState, message: String) {
        when (state) {
            PlayerState.STATE_COMPLETION -> {
                binding.videoPlayer.rePlay()
            }

            else -> {}
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the overlay settings screen re-checks the permission rather than trusting
        // resultCode. When it is granted, the floating service starts and the notification prompt
        // follows.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (hasOverlayPermission()) {
                // 权限已获取，启动悬浮窗
                startFloatService()
            }
        }
    }

    @Subscribe
    fun onMessage(event: PauseOrStartAudio) {
        //点击开始播放，所以把状态设置为false
        isAudioClose = false
        // Only the TYPE_BROADCAST_LIVE_ACTIVITY layout reflects pause state here. Each event flips
        // isPlaying: going to paused shows the play button, and going to playing hides it.
        if (mLiveDetailEntity != null && mLiveDetailEntity!!.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
            if (isPlaying) {
                isPlaying = false
                binding.audioPlay.visibility = View.VISIBLE
            } else {
                isPlaying = true
                binding.audioPlay.visibility = View.GONE
            }
        }
    }

    /**
     * Switches the in-page player to a stream picked elsewhere, using the cover image as the
     * player background while it loads.
     */
    @Subscribe
    fun onMessage(event: GetLiveUrlEvent) {
        val player = binding.videoPlayer
        // If either remembered value is still null, this is treated as the first event. For
        // example, a first event with url "a" and name "n" shows the player layout and plays "a".
        // Repeating it does nothing, and a later url "b" restarts with "b".
        if (lastUrl != null && lastTitle != null) {
            //url和title不变时不重新设置播放源
            if (lastUrl != event.url || lastTitle != event.name) {
                lastUrl = event.url
                lastTitle = event.name
                if (!event.url.isNullOrEmpty()) {
                    Glide.with(player.context).asBitmap().placeholder(R.drawable.img_default_long)
                        .load(mLiveDetailEntity?.coverImgUrl).into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                player.background = BitmapDrawable(player.resources, resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    // CloseAudio is posted after playback starts so other audio subscribers stop.
                    // An event with an empty url only updates the remembered values and, if
                    // present, the title.
                    player.setDataSource(event.url!!)
                    player.startPlay()
                    EventBus.getDefault().post(CloseAudio())
                }
                if (!event.name.isNullOrEmpty()) {
                    binding.title.text = event.name
                }
            }
        } else {
            // Even on this first event lastUrl is stored before the null check. An event with a
            // null url therefore keeps the next event on this same first-time path.
            lastUrl = event.url
            lastTitle = event.name
            if (!event.url.isNullOrEmpty()) {
                // The first non-empty url also swaps the cover and audio button for the video
                // layout. Later events leave the layout as it is.
                binding.videoPlayerH.visibility = View.GONE
                binding.audioPlay.visibility = View.GONE
                binding.videoPlayerLayout.visibility = View.VISIBLE
                Glide.with(player.context).asBitmap().placeholder(R.drawable.img_default_long)
                    .load(mLiveDetailEntity?.coverImgUrl).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            player.background = BitmapDrawable(player.resources, resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                player.setDataSource(event.url!!)
                player.startPlay()
                EventBus.getDefault().post(CloseAudio())
            }
            if (!event.name.isNullOrEmpty()) {
                binding.title.text = event.name
            }
        }
    }

    @Subscribe
    fun onMessage(event: CloseAudio) {
        // Ignores the first CloseAudio. Every later one marks audio as stopped and closed, and
        // shows the play button on the audio layout so a tap can restart the services.
        if (isFirstEnter) {
            isFirstEnter = false
        } else {
            //切换音频播放状态，更新UI
            isPlaying = false
            isAudioClose = true
            if (mLiveDetailEntity != null && mLiveDetailEntity!!.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
                binding.audioPlay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 跳转授予悬浮窗权限
     */
    private fun requestOverlayPermission() {
        // Opens the system overlay settings page for this package, and only when the permission is
        // missing. The result comes back through onActivityResult with
        // OVERLAY_PERMISSION_REQUEST_CODE.
        if (!hasOverlayPermission()) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * 判断是否有悬浮窗权限
     */
    private fun hasOverlayPermission(): Boolean {
        // Settings.canDrawOverlays requires API 23.
        return Settings.canDrawOverlays(this)
    }

    /**
     * 判断是否有 通知权限
     */
    fun isNotificationPermissionEnabled(context: Context): Boolean {
        // Returns the platform's answer for whether this app may post notifications at all.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * 跳转 通知权限设置
     */
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        // Android 8.0 and later can open the app's notification settings directly by package name.
        // Older versions fall back to the general application details page, addressed by a package
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

        } else {
            // Android 8.0 以下
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * 检测通知权限提示框
     */
    private fun showNotificationPopup() {
        // The prompt appears only when notifications are disabled. Confirming opens settings, and
        // cancelling does nothing further.
        if (!isNotificationPermissionEnabled(this)) {
            XPopup.Builder(this).asCustom(
                NormalConfirmPopup(
                    this,
                    "提示",
                    "后台播放音频需通知权限才能在通知栏使用控制器，是否去开启？",
                    "取消",
                    "去开启",
                    object : PopConfirmListener {
                        override fun onConfirm() {
                            openNotificationSettings(this@OneNewsLiveDetailsActivity)
                        }

                        override fun onCancel() {
                        }

                    }
                )
            ).show()
        }
    }

    /**
     * Starts the audio service with ACTION_PLAY. The url and name extras are added only when the
     * loaded details have a pull URL or title, so before details load the intent carries neither.
     */
    private fun startAudioService() {
        val intent = Intent(this, AudioPlayerService::class.java)
        intent.setAction("ACTION_PLAY")
        if (mLiveDetailEntity != null && mLiveDetailEntity?.pullStreamUrl != null) {
            intent.putExtra("url", mLiveDetailEntity?.pullStreamUrl)
        }
        if (mLiveDetailEntity != null && mLiveDetailEntity?.title != null) {
            intent.putExtra("name", mLiveDetailEntity?.title)
        }
        startService(intent)
    }

    /**
     * Starts the floating-window service with the live title when known. By default it then checks
     * notification permission, because the audio controls in the notification bar need it.
     */
    private fun startFloatService(isShowNotificationPopup: Boolean = true) {
        val intent = Intent(this, FloatingWindowService::class.java)
        if (mLiveDetailEntity != null && mLiveDetailEntity?.title != null) {
            intent.putExtra("name", mLiveDetailEntity?.title)
        }
        startService(intent)
        if (isShowNotificationPopup) {
            showNotificationPopup()
        }
    }

    /**
     * Asks before leaving for overlay settings. Either choice still leads to the notification
     * check: cancel runs it right away, and a granted permission reaches it through
     * onActivityResult and startFloatService.
     */
    private fun showFloatPopup() {
        XPopup.Builder(this).asCustom(
            NormalConfirmPopup(
                this,
                "提示",
                "后台播放音频需要悬浮框权限才能使用控制器，是否去开启？",
                "取消",
                "去开启",
                object : PopConfirmListener {
                    override fun onConfirm() {
                        requestOverlayPermission()
                    }

                    override fun onCancel() {
                        showNotificationPopup()
                    }

                }
            )
        ).show()
    }

    /**
     * 监听点击返回键
     * @param keyCode
     * @param event
     * @return
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key finishes the activity here, and the event is still handed to the superclass
        // afterwards.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
