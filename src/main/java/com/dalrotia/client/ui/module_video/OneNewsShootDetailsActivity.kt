/*
 * Runs a full-screen vertical video feed that shows one clip per page. Items arrive through the
 * intent, and a PagerSnapHelper snaps one row into view and moves playback to that row's player.
 * Load-more pages from the presenter are appended to both shootList and the adapter, so the two
 * stay in step. mCurrentVideoPlayer is the shared state: the snap hook, the first post-layout
 * play, the lifecycle callbacks, sharing and small-window navigation all read it, and its tag is
 * read as the index into shootList. Share details are fetched once per index and cached in
 * articleDetailMap.
 */
package com.dalrotia.client.ui.module_video

import android.graphics.Rect
import android.os.Handler
import android.util.Log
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
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityShootDetailsBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.popup.share.DefaultOnShareClickListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view for its presenter and as the refresh/load-more listener of binding.srl, where
 * only load-more does anything.
 */
class OneNewsShootDetailsActivity :
    BaseActivity<OneNewsShootDetailsPresenter, ActivityShootDetailsBinding>(),
    OneNewsVideoListView, OnRefreshLoadMoreListener {
    companion object {
        const val SHOOTENTITY = "shootEntity"
        const val SHOOTENTITYLIST = "shootEntityList"
    }

    private var channelId: String? = null
    /**
     * 1 selects pageSmallChannel for load-more and the small-video flag for the small window, and
     * any other value selects listForNewsByChannelId.
     */
    private var smallVideoType: Int? = null
    private var position: Int = 0
    private var pageNum: Int = 1
    private var sortType: Int = 1
    var mCurrentVideoPlayer: VideoPlayer? = null
    /**
     * Holds the items in adapter order, so a player's Int tag indexes straight into it.
     */
    private val shootList = ArrayList<BaseWidgetData>()

    /**
     * Caches share details by list index, so a second share tap on the same clip skips the network
     * call.
     */
    val articleDetailMap = mutableMapOf<Int, ArticleDetailEntity>()
    var articleDetail: ArticleDetailEntity? = null

    private val mAdapter = ShootAdapter(this)

    lateinit var shootEntity: BaseWidgetData
    lateinit var shootEntityList: ArrayList<BaseWidgetData>
    /**
     * Nothing in the code shown reads or writes it.
     */
    var currentDurtion = 0L

    var clickCount = 0
    val handler = Handler()
    var runnable: Runnable? = null

    override fun initVariable() {
        channelId = intent.getStringExtra("channelId")
        position = intent.getIntExtra("position", 0)
        smallVideoType = intent.getIntExtra("smallVideoType", 0)
        // The intent value replaces the field default of 1, and a missing extra gives 0.
        pageNum = intent.getIntExtra("pageNum", 0)
        sortType = intent.getIntExtra("sortType", 0)
        // Both casts throw if the extras are missing or have another type, so callers must always
        // send both keys.
        shootEntity = intent.getSerializableExtra(SHOOTENTITY) as BaseWidgetData
        shootEntityList = intent.getSerializableExtra(SHOOTENTITYLIST) as ArrayList<BaseWidgetData>
        // Hands the caller's page number to the presenter, so the first load-more goes on from
        // where the caller stopped.
        mPresenter?.setPage(pageNum)
        shootList.addAll(shootEntityList)
        mAdapter.setList(shootList)
        EventBus.getDefault().post(CloseAudio())
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.srl.setEnableRefresh(false)

        // Runs on every layout pass and sets the root's bottom margin to the window height hidden
        // below the visible frame. For example, a root view 2400 tall with a visible bottom at
        // 2280 gets a margin of 120.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val rootInvisibleHeight = binding.root.rootView.height - rect.bottom//底部导航高度

            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Returns early when the margin is already right, because setting layoutParams again
            // would start another layout pass and call this listener in a loop.
            if (params.bottomMargin == rootInvisibleHeight) return@addOnGlobalLayoutListener
            params.bottomMargin = rootInvisibleHeight
            binding.root.layoutParams = params
        }

        binding.ivShare.setOnClickListener {

            (mCurrentVideoPlayer?.tag as? Int)?.let { index ->

                if (index < 0 || index >= shootList.size) {
                    return@setOnClickListener
                }
                // This local shadows the field and is non-null only on a cache hit, so the
                // tracking call below fires only for details that were already cached.
                var articleDetail = articleDetailMap[index]
                if (articleDetail != null) {
                    showSharePopup(articleDetail)
                } else {
                    // On a cache miss, loads the detail and stores it before showing the popup, so
                    // later taps use the cache.
                    shootList[index].let { item ->
                        mPresenter?.loadNewsDetail(
                            item.id.toString(),
                            item.dataObjId.toString()
                        ) { detail ->
                            articleDetailMap[index] = detail
                            showSharePopup(detail)
                        }
                    }
                }
                articleDetail?.let { item ->
                    AnalysysAgent.track(this, "share", mapOf<String, Any>(
                        "user" to LoginUtils.getUserId().toString(),
                        "url" to item.id.toString(),
                        "traget" to "分享",
                        "time" to System.currentTimeMillis()
                    ))
                }
            }
        }

        binding.enterSmallVideo.clickNoRepeat {
            // The prompt can be closed only with its two buttons, not by touching outside or
            // pressing back.
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                OrderHistoryPop(
                    this,
                    "是否以小窗继续播放？",
                    "我再看看",
                    "小窗播放",
                    object : DefaultListener {
                        override fun onClickYes() {
                            // Passes the feed state, the current index (0 when the player has no
                            // Int tag) and the page number to the small-window screen, then
                            // finishes this one so the two do not both play.
                            ARouter.getInstance()
                                .build(Find.ONENEWSVIDEOSMALLWINDOWPLAYERACTIVITY)
                                .withString(
                                    "channelId", channelId
                                )
                                .withBoolean("isSmallVideo", smallVideoType == 1)
                                .withInt("sortType", sortType)
                                .withParcelableArrayList("shootList", shootList)
                                .withInt("position", mCurrentVideoPlayer?.tag as? Int ?: 0)
                                .withInt("pageNum", pageNum)
                                .navigation()
                            finish()
                        }

                        override fun onClickNo() {

                        }
                    })).show()
        }

        val pagerSnapHelper = object : PagerSnapHelper() {
            // Serves as a hook that the snap helper calls whenever it works out a snap. Switching
            // playback here makes the clip follow the row that lands, and the distance still comes
            // from the superclass.
            override fun calculateDistanceToFinalSnap(
                layoutManager: RecyclerView.LayoutManager,
                targetView: View
            ): IntArray? {
                val position = layoutManager.getPosition(targetView)
                LogUtils.d(position)
                Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position = $position >")
                val videoPlayer: VideoPlayer? = targetView.findViewById(R.id.video_player)


                // The identity check skips rows that are already playing, so a repeated snap on
                // the same row does not restart the clip.
                if (videoPlayer != null && mCurrentVideoPlayer != videoPlayer) {

                    Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position2 = $position >")
                    // Resets the old player before the new one starts, so only one clip plays.
                    mCurrentVideoPlayer?.onReset()
                    videoPlayer.setDataSource(shootList[position].videoUrl)
                    videoPlayer.play()
                    mCurrentVideoPlayer = videoPlayer

                    if (LoginUtils.isLogin()) {
                        // Sends the id of the newly shown item with type "2" when the user is
                        // logged in, and ignores the result.
                        mPresenter?.addAppUserIntegral(
                            shootList[position].id.toString(),
                            "2"
                        ) {}
                    }
                }
                return super.calculateDistanceToFinalSnap(layoutManager, targetView)
            }
        }
        // With a cache size of 0, off-screen rows are not kept in the view cache, so they rebind
        // when they come back.
        binding.rvShootList.setItemViewCacheSize(0)//设置缓存
        pagerSnapHelper.attachToRecyclerView(binding.rvShootList)
        val manager = LinearLayoutManager(this)
        binding.rvShootList.layoutManager = manager
        binding.rvShootList.adapter = mAdapter
        binding.rvShootList.scrollToPosition(position)
        // Posting waits until the first layout has placed the row scrolled to above, and child 0
        // is then the visible row that starts playing.
        binding.rvShootList.post {

            if (manager.childCount > 0) {
                val childAt = manager.getChildAt(0)
                val videoPlayer: VideoPlayer? =
                    childAt?.findViewById(R.id.video_player)
                videoPlayer?.play()
                mCurrentVideoPlayer = videoPlayer

                if (LoginUtils.isLogin()) {
                    // Uses the articleDetail field, and when that is null the safe call makes the
                    // id argument the string "null".
                    mPresenter?.addAppUserIntegral(
                        articleDetail?.id.toString(),
                        "2"
                    ) {}
                }
            }
        }

    }

    override fun loadData() {}

    override fun onPause() {
        // Pauses and resumes only the current player, because the others were reset when playback
        // moved away from them.
        mCurrentVideoPlayer?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mCurrentVideoPlayer?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Stops the player before destroying it so its resources are released along with the
        // activity.
        mCurrentVideoPlayer?.let {
            it.onStop()
            it.onDestroy()
        }
        super.onDestroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (smallVideoType == 1) {
            mPresenter?.pageSmallChannel(channelId, sortType, true){
                binding.srl.finishLoadMore()
                // An empty or null page ends loading, and a page shorter than
                // AppInfoUtils.appPageSize is appended but also marks the end.
                if (it.rows.isNullOrEmpty()){
                    binding.srl.finishLoadMoreWithNoMoreData()
                }else{
                    if (it.rows!!.size < AppInfoUtils.appPageSize){
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    shootList.addAll(it.rows!!)
                    mAdapter.addData(it.rows!!)
                }
            }
        } else {
            mPresenter?.listForNewsByChannelId(channelId, true) {
                binding.srl.finishLoadMore()
                // This path treats a short page the same way, and an empty list also counts as
                // short.
                if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                shootList.addAll(it)
                mAdapter.addData(it)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    private fun showSharePopup(item: ArticleDetailEntity) {
        // Dismisses any open share popup first, so repeated taps leave only one on screen.
        sharePopup?.dismiss()
        sharePopup = XPopup.Builder(this)
            .asCustom(
                CommonSharePop(
                    this,
                    String.format(PhoneApplication.url, item.id.toString(), item.dataObjId.toString()),
                    item.title ?: "",
                    getShareImg(item),
                    (item.displayTimeForString ?: "") + "  \t " + (item.origin ?: "")
                )
            ) as CommonSharePop
        sharePopup?.show()
    }

    private var sharePopup: CommonSharePop? = null
    private val listener: DefaultOnShareClickListener by lazy {
        DefaultOnShareClickListener(
            this, "", "",""
        )
    }

    /**
     * When the user is logged out, opens the code-login route and reports false at once without
     * waiting for the login to finish.
     */
    fun checkLogin(success: (isSuccess: Boolean) -> Unit) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            success.invoke(false)
        } else
            success.invoke(true)
    }
    /**
     * 微信分享背景图
     */
    fun getShareImg(articleDetail: ArticleDetailEntity): String {
        // Prefers shareOfficialImage, then wxShareUrl, and returns an empty string when both are
        // null.
        try {
            when {
                articleDetail.shareOfficialImage != null -> {
                    return articleDetail.shareOfficialImage!!
                }
                articleDetail.wxShareUrl != null -> {
                    return articleDetail.wxShareUrl!!
                }
                else -> return ""
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
