/*
 * A full-screen vertical video feed: it loads one article's detail, shows it as the first page of
 * a RecyclerView that snaps one item at a time, then appends related items fetched by the
 * presenter. The snap helper's distance calculation serves as the page-change hook. It sends a
 * visit record for the page being left, resets the old player, starts the new one and reports the
 * read. lastPosition and enterTime are shared by that hook, the back button and the back key, and
 * isFinish lets only the first exit path send its record. Ad entries read in initVariable are
 * shown by opening separate ad screens and pausing the current player.
 */
package com.dalrotia.client.ui.module_video

import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.AnalysysAgent
import com.android.iplayer.widget.VideoPlayer
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityShootDetailsBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.log.LogAPI
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.popup.share.DefaultOnShareClickListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils

import org.greenrobot.eventbus.EventBus

/**
 * Pull-to-refresh is switched off in initView, so onRefresh stays empty and only onLoadMore
 * fetches more pages.
 */
class OneNewsVideoListStyle2Activity : BaseActivity<OneNewsVideoListPresenter, ActivityShootDetailsBinding>(), OneNewsVideoListView, OnRefreshLoadMoreListener {

    internal val handler = Handler()
    /**
     * The player now playing, set by the first-item post in loadData and by the snap hook; the
     * lifecycle callbacks forward to it, and the hook compares against it to detect a real page
     * change.
     */
    var mCurrentVideoPlayer: VideoPlayer? = null

    private  var h5: String ? = null
    private  var channelId: String? = null
    private  var columnId: String? = null
    private var dataObjId: String? = null
    private var contId: String? = null
    /**
     * Read with a default of 0, so it is non-null after initVariable; it is applied only to the
     * first item, and only when greater than 0.
     */
    private var startPosition: Long ? = null

    /**
     * Filled by getVideoAd; the show methods only check that a slot is non-null and do not pass
     * the entity to the ad screen.
     */
    private var mStartVideoAd: LaunchVideoEntity? = null
    private var mPauseVideoAd: LaunchVideoEntity? = null
    private var mEndVideoAd: LaunchVideoEntity? = null

    /**
     * Keyed by list position; loadData fills only index 0, so sharing from any other page loads
     * the detail again each time.
     */
    internal val articleDetailMap: HashMap<Int, ArticleDetailEntity> = HashMap()

    internal val listener: DefaultOnShareClickListener by lazy {
        DefaultOnShareClickListener(this, "", "", "")
    }

    internal var sharePopup: CommonSharePop? = null

    /**
     * Kept in step with mAdapter's data, since positions from the layout manager index this list;
     * every addition goes to both in the same order.
     */
    private val shootList = ArrayList<BaseWidgetData>()
    private val mAdapter = VideoListAdapter(this)


    /**
     * PagerSnapHelper calls calculateDistanceToFinalSnap when it settles on a target view,
     * possibly more than once for the same view. The lastPosition and player-identity checks keep
     * the side effects to one per actual page change.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {

        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
            val position = layoutManager.getPosition(targetView)
            LogUtils.d(position)
            // 列表项切换
            if (lastPosition != position) {
                // h5 为 "true" 且停留在首项时按类型 2 上报访问记录，否则按类型 1
                if (!TextUtils.isEmpty(h5) && h5 == "true" && lastPosition == 0) {
                    // Records the page being left with the enterTime of its arrival, and only then
                    // moves lastPosition and enterTime. For example, swiping from 0 to 1 with h5
                    // "true" sends type 2 for item 0, and swiping from 1 to 2 sends type 1 for
                    // item 1.
                    mPresenter?.addInterviewRecord(shootList[lastPosition].id
                            ?: 0, shootList[lastPosition].dataObjId
                            ?: 0, enterTime, 2)
                } else {
                    mPresenter?.addInterviewRecord(shootList[lastPosition].id
                            ?: 0, shootList[lastPosition].dataObjId
                            ?: 0, enterTime, 1)
                }
                // 更新记录的位置
                lastPosition = position
                // 更新开始时间
                enterTime = System.currentTimeMillis()
            }
            Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position = $position >")
            // The switch runs only when the snapped view holds a different player from the one
            // playing, so settling back on the current page does not restart it.
            targetView.findViewById<VideoPlayer>(R.id.video_player).let {
                if (it != null) {
                    if (mCurrentVideoPlayer != it) {
                        LogAPI.escalationArticleTime()
                        Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position2 = $position >")
                        // The old player is reset before the new one starts, so only one video
                        // plays at a time.
                        mCurrentVideoPlayer?.onReset()
                        it.setDataSource(shootList[position].videoUrl)
                        it.play()
                        if (LoginUtils.isLogin()) {
                            mPresenter?.addAppUserIntegral(shootList[position].contId?.toString(), "2") { }
                        }
                        LogAPI.escalationArticle(shootList[position].contId.toString(), shootList[position].title, shootList[position].displayTimeForString, shootList[position].editor, "video", "read")
                        mCurrentVideoPlayer = it
                    }
                }
            }
            // The parent's result is returned unchanged, so snapping works as usual and this
            // override only adds the hooks.
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
    }

    /**
     * enterTime is set here so the first page's dwell time counts from screen entry. The
     * CloseAudio event is posted before any video plays.
     */
    override fun initVariable() {
        dataObjId = intent.getStringExtra("dataObjId")
        contId = intent.getStringExtra("contId")
        startPosition = intent.getLongExtra("startPosition", 0L)
        h5 = intent.getStringExtra("h5")
        channelId = intent.getStringExtra("channelId")
        columnId = intent.getStringExtra("columnId")
        EventBus.getDefault().post(CloseAudio())

        enterTime = System.currentTimeMillis()
        getVideoAd()
    }

    override fun initView() {
        binding?.ivBack?.setOnClickListener {
            LogAPI.escalationArticleTime()
            // The back key in onKeyDown sends the same record. isFinish lets whichever runs first
            // send it. The empty check covers leaving before the first detail has loaded.
            if (!isFinish) {
                isFinish = true
                if (shootList.isNotEmpty()) {
                    // h5 为 "true" 且停留在首项时按类型 2 上报访问记录，否则按类型 1
                    if (!TextUtils.isEmpty(h5) && h5 == "true" && lastPosition == 0) {
                        mPresenter?.addInterviewRecord(shootList[lastPosition].id
                                ?: 0, shootList[lastPosition].dataObjId
                                ?: 0, enterTime, 2)
                    } else {
                        mPresenter?.addInterviewRecord(shootList[lastPosition].id
                                ?: 0, shootList[lastPosition].dataObjId
                                ?: 0, enterTime, 1)
                    }
                }
            }
            finish()
        }

        binding?.srl?.setOnRefreshLoadMoreListener(this)
        // Only load-more is used; the list grows through onLoadMore.
        binding?.srl?.setEnableRefresh(false)

        // Sets the root's bottom margin to the keyboard height. With a screen height of 2400 and a
        // visible bottom of 1600, the margin becomes 800. When the keyboard closes, the bottom
        // returns to 2400 and the margin to 0.
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            //获取当前界面可视部分
            binding?.root?.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight: Int? = binding?.root?.rootView?.height
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val heightDifference = screenHeight?.minus(r.bottom) ?: 0
            // The cast requires the root's layout params to be MarginLayoutParams.
            val params: ViewGroup.MarginLayoutParams? = binding?.root?.layoutParams as ViewGroup.MarginLayoutParams
            // Returning when nothing changed avoids reassigning layoutParams, which would request
            // another layout and fire this listener again.
            if (params?.bottomMargin == heightDifference) return@addOnGlobalLayoutListener
            params?.bottomMargin = heightDifference
            // 这个方法是重新设置上下的间距，这里是底部为键盘的高度。
            binding?.root?.layoutParams = params
        }


        binding?.ivShare?.setOnClickListener {
            // lastPosition can be outside the list while shootList is still empty, so the share
            // button does nothing then.
            if (lastPosition in 0 until shootList.size) {
                val data = shootList[lastPosition]
                var entity = articleDetailMap.get(lastPosition)
                if (entity == null) {
                    mPresenter?.loadNewsDetail(data.id.toString(), data.dataObjId.toString()) { detail ->
                        showSharePopup(detail)
                    }
                } else {
                    showSharePopup(entity)
                }

                val map: HashMap<String, Any> = HashMap()
                map["user"] = LoginUtils.getUserId().toString()
                // When the detail is fetched asynchronously, entity is still null here, so
                // analytics uses the list item's id.
                val contId: Int? = entity?.id ?: data.id
                map["url"] = contId.toString()
                map["traget"] = "分享"
                map["time"] = System.currentTimeMillis()
                AnalysysAgent.track(this, "share", map)
            }
        }

        binding?.enterSmallVideo?.clickNoRepeat {
            // The popup cannot be closed by an outside touch or the back key; its buttons go
            // through a DefaultListener that overrides nothing.
            XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(OrderHistoryPop(this, "是否以小窗继续播放？", "我再看看", "小窗播放", object : DefaultListener {}))
                    .show()
        }
    }

    /**
     * When not logged in, it opens the login route and reports false at once, without waiting for
     * the login result.
     */
    fun checkLogin(success: (hasLogin: Boolean) -> Unit) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            success.invoke(false)
        } else {
            success.invoke(true)
        }
    }

    /**
     * Prefers shareOfficialImage, falls back to wxShareUrl, and returns an empty string when both
     * are null.
     */
    fun getShareImg(articleDetail: ArticleDetailEntity): String {
        return try {
            articleDetail.shareOfficialImage ?: articleDetail.wxShareUrl ?: ""
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * Opens the ad screen with page_type 1 and no transition, then pauses the current player. It
     * is called once, after the first item starts.
     */
    private fun showStartAd() {
        if (mStartVideoAd != null) {
            ARouter.getInstance().build("/MODULE_VIDEO/VideoAdActivity").withInt("page_type", 1).withTransition(0, 0).navigation()
            mCurrentVideoPlayer?.pause()
        }
    }


    private fun showEndAd() {
        if (mEndVideoAd != null) {
            ARouter.getInstance().build("/MODULE_VIDEO/VideoAdActivity").withInt("page_type", 3).withTransition(0, 0).navigation()
            mCurrentVideoPlayer?.pause()
        }
    }

    /**
     * Same pattern with page_type 2 and the pause ad screen.
     */
    internal fun showPauseAd() {
        if (mPauseVideoAd != null) {
            ARouter.getInstance().build("/MODULE_VIDEO/VideoPauseAdActivity").withInt("page_type", 2).withTransition(0, 0).navigation()
            mCurrentVideoPlayer?.pause()
        }
    }

    override fun loadData() {
        // The first item is built from the loaded detail; related items are requested only after
        // it is in the list, so index 0 is always the opened article.
        mPresenter?.loadNewsDetail(contId, dataObjId) {
            articleDetailMap[0] = it
            // The intent ids are converted with toInt, so they must be numeric strings or null.
            shootList.add(BaseWidgetData(picUrl = it.coverImgUrl, dataObjId = dataObjId?.toInt(), id = contId?.toInt(), contId = contId?.toInt(), videoUrl = it.videoUrl))
            mAdapter.setList(shootList)
            binding?.rvShootList?.also { rvShootList ->
                rvShootList.setItemViewCacheSize(1)
                pagerSnapHelper.attachToRecyclerView(rvShootList)
                val linearLayoutManager = LinearLayoutManager(this)
                rvShootList.layoutManager = linearLayoutManager
                rvShootList.adapter = mAdapter

                // Posting waits for the first layout so child 0 exists. The snap hook does not
                // fire for the initial page, so playback, the seek, the read report and the start
                // ad are done here.
                rvShootList.post {
                    if (linearLayoutManager.childCount > 0) {
                        val player = linearLayoutManager.getChildAt(0)?.findViewById<VideoPlayer>(R.id.video_player)
                        startPosition?.let { seekPosition ->
                            if (seekPosition > 0 && player != null) {
                                player.seekTo(seekPosition)
                            }
                        }
                        player?.play()
                        LogAPI.escalationArticle(it.contId.toString(), it.title, it.displayTimeForString, it.editor, "video", "read")
                        // Setting this stops the snap hook from restarting the first player if it
                        // settles on position 0 without a swipe.
                        mCurrentVideoPlayer = player
                        if (LoginUtils.isLogin()) {
                            mPresenter?.addAppUserIntegral(contId, "2") { }
                        }
                        showStartAd()
                    }
                }
            }

            // The false flag requests the first page of related content; onLoadMore passes true
            // for the following pages.
            mPresenter?.pageContentByCondition("", contId, false) { list ->
                shootList.addAll(list)
                mAdapter.addData(list)
            }
        }
    }

    /**
     * Any exception while sending the exit record is ignored. The call always falls through to
     * super, so back still closes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                LogAPI.escalationArticleTime()
                if (!isFinish) {
                    isFinish = true
                    // h5 为 "true" 且停留在首项时按类型 2 上报访问记录，否则按类型 1
                    if (!TextUtils.isEmpty(h5) && h5 == "true" && lastPosition == 0) {
                        if (shootList.isNotEmpty()) {
                            mPresenter?.addInterviewRecord(shootList[lastPosition].id
                                    ?: 0, shootList[lastPosition].dataObjId ?: 0, enterTime, 2)
                        }
                    } else {
                        if (shootList.isNotEmpty()) {
                            mPresenter?.addInterviewRecord(shootList[lastPosition].id
                                    ?: 0, shootList[lastPosition].dataObjId ?: 0, enterTime, 1)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        mCurrentVideoPlayer?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mCurrentVideoPlayer?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // The player is stopped before it is destroyed.
        mCurrentVideoPlayer?.onStop()
        mCurrentVideoPlayer?.onDestroy()
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * The load-more state is finished first. A page shorter than the app page size marks the end.
     * For example, 7 items with a page size of 10, or an empty page, stops further loads.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.pageContentByCondition("", contId, true) {
            binding?.srl?.finishLoadMore()
            if (it.size < AppInfoUtils.getAppPageSize()) {
                binding?.srl?.finishLoadMoreWithNoMoreData()
            }
            shootList.addAll(it)
            mAdapter.addData(it)
        }
    }


    /**
     * Entries whose sort value is not "1", "2" or "3" are ignored. A later entry with the same
     * value replaces an earlier one, and a null or empty list leaves all three slots null.
     */
    private fun getVideoAd() {
        AppInfoUtils.getVideoAdList()?.takeIf { !it.isNullOrEmpty() }?.let {
            for (entity in it) {
                if (entity.cmsBossAdvVideoSorts == "1") {
                    mStartVideoAd = entity
                } else if (entity.cmsBossAdvVideoSorts == "2") {
                    mPauseVideoAd = entity
                } else if (entity.cmsBossAdvVideoSorts == "3") {
                    mEndVideoAd = entity
                }
            }
        }
    }


    internal var runnable: Runnable? = null
    /**
     * Set by the first exit path, either the back button or the back key, so the exit record is
     * sent only once.
     */
    var isFinish = false
    /** 最后一次视频列表页显示位置 */
    var lastPosition: Int = 0
    /** 记录进入文章详情时间 */
    var enterTime: Long = 0
    var clickCount = 0
    var currentDurtion: Long = 0
    /**
     * Any open share popup is dismissed before a new one is built. The share link is formatted
     * from PhoneApplication.url with the item's id and dataObjId. The subtitle joins display time
     * and origin, with null fields shown as empty strings.
     */
    private fun showSharePopup(item: ArticleDetailEntity) {
        sharePopup?.dismiss()
        sharePopup = XPopup.Builder(this)
                .asCustom(CommonSharePop(this, String.format(PhoneApplication.url, item.id.toString(), item.dataObjId.toString()), item.title
                        ?: "", getShareImg(item), "${item.displayTimeForString ?: ""}" + "  \t " + "${item.origin ?: ""}")) as CommonSharePop

        sharePopup?.show()

    }
}
