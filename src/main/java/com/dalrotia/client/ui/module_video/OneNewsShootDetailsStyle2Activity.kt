/*
 * Shows a full-screen vertical feed of short videos. It takes the start position, channel, page,
 * sort and list-type extras, plus a serialized item list, from the launching intent and pages the
 * items one per screen with a PagerSnapHelper. The snap helper's distance callback switches
 * playback: it resets the old player, starts the snapped one and stores it in mCurrentVideoPlayer.
 * The share button and the small-window button both act on that player: one reads its tag as a
 * shootList index, the other its playback position. Load-more appends the same rows to shootList
 * and the adapter, so list indices and adapter positions stay aligned.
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
import com.alibaba.android.arouter.facade.annotation.Autowired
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

class OneNewsShootDetailsStyle2Activity :
    BaseActivity<OneNewsShootDetailsPresenter, ActivityShootDetailsBinding>(),
    OneNewsVideoListView, OnRefreshLoadMoreListener {

    @Autowired(name = SHOOTENTITY)
    lateinit var shootEntity: BaseWidgetData

    @Autowired(name = SHOOTENTITYLIST)
    lateinit var shootEntityList: ArrayList<BaseWidgetData>

    /**
     * Starts with empty share fields. The small-window action fills it with setData after handing
     * it to the router.
     */
    private val listener by lazy {
        DefaultOnShareClickListener(this, "", "", "")
    }

    private var channelId: String? = null

    /**
     * Adapter position to open at. It comes from the intent, with 0 as the default.
     */
    private var position = 0

    /**
     * The initializer value of 1 never takes effect, because initVariable overwrites it with the
     * intent extra, which defaults to 0.
     */
    private var sortType: Int = 1

    var mCurrentVideoPlayer: VideoPlayer? = null

    /**
     * Selects the load-more source: 1 pages through pageSmallChannel, and any other value,
     * including the default 0, uses listForNewsByChannelId.
     */
    private var smallVideoType: Int? = null

    private var pageNum = 1

    private var sharePopup: CommonSharePop? = null

    /**
     * Mirrors the adapter's data, so index i here must be adapter position i. The snap helper and
     * the share button index into it directly.
     */
    private val shootList = ArrayList<BaseWidgetData>()

    /**
     * Caches fetched share details by adapter position, so a second share on the same item skips
     * the network call.
     */
    internal val articleDetailMap = mutableMapOf<Int, ArticleDetailEntity>()

    private val mAdapter = ShootAdapter(this)

    internal var articleDetail: ArticleDetailEntity? = null

    override fun initVariable() {
        channelId = intent.getStringExtra("channelId")
        position = intent.getIntExtra("position", 0)
        smallVideoType = intent.getIntExtra("smallVideoType", 0)
        pageNum = intent.getIntExtra("pageNum", 0)
        sortType = intent.getIntExtra("sortType", 0)
        // Sets the presenter's page before any load-more, so paging continues from the caller's
        // page instead of starting over.
        mPresenter?.setPage(pageNum)
        // Nothing injects the @Autowired fields, so the list is read from the route extras here.
        @Suppress("UNCHECKED_CAST")
        shootEntityList = intent.getSerializableExtra(SHOOTENTITYLIST) as ArrayList<BaseWidgetData>
        // The list extra is required: if it is missing or is not an ArrayList, the cast above
        // throws before anything is shown.
        this.shootList.addAll(shootEntityList)
        mAdapter.setList(shootList)
        EventBus.getDefault().post(CloseAudio())
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.srl.setOnRefreshLoadMoreListener(this)
        // Only load-more is enabled, which is why onRefresh is empty.
        binding.srl.setEnableRefresh(false)
        // 当软键盘弹起时自定义高度
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.rootView.height
            // For example, with a root view 2400 px tall and a visible frame ending at 1600 px, an
            // 800 px bottom margin lifts the content above the keyboard. When the keyboard closes,
            // the frame ends at 2400 again and the margin returns to 0.
            val heightDiff: Int = screenHeight - r.bottom
            val layoutParasm = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Setting layoutParams requests another layout, which would fire this listener again.
            // Returning early when the margin already matches stops that loop.
            if (layoutParasm.bottomMargin == heightDiff) return@addOnGlobalLayoutListener
            layoutParasm.bottomMargin = heightDiff
            binding.root.layoutParams = layoutParasm
        }
        //分享按钮点击
        binding.ivShare.setOnClickListener {
            val tag = mCurrentVideoPlayer?.tag
            // The tag must be a valid index into shootList. Otherwise the tap does nothing.
            if (tag is Int && tag >= 0 && tag < shootList.size) {
                val articleDetail = articleDetailMap[tag]
                // Uses the cached detail when there is one. Otherwise it fetches the detail,
                // caches it under the same index and opens the popup from the callback.
                articleDetail?.let {
                    showSharePopup(it)
                } ?: run {
                    val shootEntity = shootList[tag]
                    mPresenter?.loadNewsDetail(
                        shootEntity.id.toString(),
                        shootEntity.dataObjId.toString()
                    ) { detail ->
                        articleDetailMap[tag] = detail
                        showSharePopup(detail)
                    }
                }
                // This is the local cached detail, not the field, so the share event is tracked
                // only when the detail was already cached before the tap.
                articleDetail?.let { ad ->
                    val map = HashMap<String, Any>()
                    map["user"] = LoginUtils.getUserId().toString()
                    map["url"] = ad.id.toString()
                    map["traget"] = "分享"
                    map["time"] = System.currentTimeMillis()
                    AnalysysAgent.track(this, "share", map)
                }
            }
        }
        //进入小屏播放
        binding.enterSmallVideo.clickNoRepeat {
            // The dialog cannot be dismissed by an outside tap or the back key, so the user must
            // pick one of its two buttons.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    OrderHistoryPop(
                        this,
                        "是否以小窗继续播放？",
                        "我再看看",
                        "小窗播放",
                        object : DefaultListener {
                            override fun left(pop: OrderHistoryPop?) {
                                pop?.dismiss()
                            }

                            override fun right(pop: OrderHistoryPop?) {
                                // Passes the current playback position so the small player can
                                // resume from there. This requires a current player, because of
                                // the !! on it.
                                ARouter.getInstance()
                                    .build(RouterPath.ACTIVITY_SMALL_VIDEO_PLAYER)
                                    .withString("videoUrl", articleDetail?.videoUrl)
                                    .withInt("position", mCurrentVideoPlayer?.currentPosition!!)
                                    .withSerializable(
                                        SMALLVIDEOBARCONFIGCHANGELISTENER,
                                        listener
                                    )
                                    .withSerializable(
                                        SmallVideoPlayerActivity.CLICKINTENTLISTENER,
                                        object : CommonIntentListener {
                                            override fun onIntent() {
                                                finish()
                                            }
                                        }
                                    )
                                    .navigation()
                                listener.setData(
                                    articleDetail?.let { getShareImg(it) }.toString(),
                                    articleDetail?.title.toString(),
                                    "${String.format(PhoneApplication.url, articleDetail?.id, articleDetail?.dataObjId)}",
                                    "${articleDetail?.displayTimeForString}  \t ${articleDetail?.origin}",
                                    clickCount,
                                    isCollection = articleDetail?.collection == 1,
                                    complaintCount = articleDetail?.complaintCount,
                                    articleId = articleDetail?.id
                                )
                                pop?.dismiss()
                                // This activity closes after the hand-off. The small player's
                                // intent listener also finishes this activity when it fires.
                                finish()
                            }
                        }
                    )
                )
                .show()
        }
        // With no view cache, off-screen pages are not kept in the cache, so returning to a page
        // binds it again.
        binding.rvShootList.setItemViewCacheSize(0)
        pagerSnapHelper.attachToRecyclerView(binding.rvShootList)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvShootList.layoutManager = linearLayoutManager
        binding.rvShootList.adapter = mAdapter
        binding.rvShootList.scrollToPosition(position)
        // Runs after the first layout, so the scroll to position has been applied. The first
        // attached child is taken as the visible page and started.
        binding.rvShootList.post {
            if (linearLayoutManager.childCount > 0) {
                val childAt = linearLayoutManager.getChildAt(0)
                val videoPlayer = childAt?.findViewById<VideoPlayer>(R.id.video_player)
                videoPlayer?.play()
                mCurrentVideoPlayer = videoPlayer
                if (LoginUtils.isLogin()) {
                    mPresenter?.addAppUserIntegral(
                        articleDetail?.id.toString(),
                        "2"
                    ) { }
                }
            }
        }
    }

    /**
     * 需要登录的操作先通过此函数进行是否已登录鉴权，未登录时跳转登录页
     */
    internal fun checkLogin(success: (isLogin: Boolean) -> Unit) {
        // The callback runs synchronously in both branches. When logged out, it gets false right
        // after the login screen is requested.
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            success(false)
        } else {
            success(true)
        }
    }


    override fun onPause() {
        // Lifecycle events go only to the current player. Other bound pages are not told.
        mCurrentVideoPlayer?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mCurrentVideoPlayer?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Stops playback before releasing the player.
        mCurrentVideoPlayer?.onStop()
        mCurrentVideoPlayer?.onDestroy()
        super.onDestroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (smallVideoType == 1) {
            mPresenter?.pageSmallChannel(
                channelId,
                sortType,
                true
            ) {
                // For example, with a page size of 20, a page of 12 rows ends paging, and so does
                // a null or empty page. A full page of 20 leaves load-more enabled.
                binding.srl.finishLoadMore()
                if (it.rows.isNullOrEmpty()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                } else {
                    if (it.rows!!.size < AppInfoUtils.getAppPageSize()) binding.srl.finishLoadMoreWithNoMoreData()
                    shootList.addAll(it.rows!!)
                    mAdapter.addData(it.rows!!)
                }
            }
        } else {
            mPresenter?.listForNewsByChannelId(
                channelId,
                true
            ) {
                binding.srl.finishLoadMore()
                // This branch has no empty check, so an empty result also ends paging, because 0
                // is below the page size.
                if (it.size < AppInfoUtils.getAppPageSize()) binding.srl.finishLoadMoreWithNoMoreData()
                shootList.addAll(it)
                mAdapter.addData(it)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun loadData() {
    }

    private val handler = Handler()
    private var runnable: Runnable? = null
    private var currentDurtion: Long = 0

    /**
     * The distance calculation runs whenever the list settles on a target page, so it serves as a
     * hook to switch players. It hands back super's result unchanged, so snapping itself behaves
     * as usual.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray? {
            val position = layoutManager.getPosition(targetView)
            LogUtils.d(position)
            Log.i(
                "OneNewsVideoPlayer",
                "PagerSnapHelper< position = $position >"
            )
            val videoPlayer = targetView.findViewById<VideoPlayer>(R.id.video_player)
            // The same target can be measured more than once. This check restarts playback only
            // when the snapped page has a different player from the one already running.
            if (videoPlayer != null && mCurrentVideoPlayer != videoPlayer) {
                Log.i(
                    "OneNewsVideoPlayer",
                    "PagerSnapHelper< position2 = $position >"
                )
                mCurrentVideoPlayer?.onReset()
                // Loads the URL from shootList by adapter position, which depends on shootList and
                // the adapter staying aligned.
                videoPlayer.setDataSource(shootList[position].videoUrl)
                videoPlayer.play()
                mCurrentVideoPlayer = videoPlayer
                if (LoginUtils.isLogin()) {
                    // When logged in, every page switch reports the new item's id with type "2".
                    mPresenter?.addAppUserIntegral(
                        shootList[position].id.toString(),
                        "2"
                    ) { }
                }
            }
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
    }

    /**
     * Passed as-is to the share listener's setData.
     */
    internal var clickCount: Int = 0
    internal fun showSharePopup(item: ArticleDetailEntity) {
        // Dismisses any earlier popup first, so this activity shows at most one share popup at a
        // time.
        sharePopup?.dismiss()
        sharePopup =
            XPopup.Builder(this)
                .asCustom(
                    CommonSharePop(
                        this,
                        String.format(PhoneApplication.url, item.id.toString(), item.dataObjId.toString()),
                        item.title ?: "",
                        getShareImg(item),
                        "${item.displayTimeForString ?: ""}  \t ${item.origin ?: ""}",
                    )
                ) as CommonSharePop
        sharePopup?.show()
    }

    /**
     * Picks the official share image first, then the WeChat share URL, and returns an empty string
     * if both are null.
     */
    fun getShareImg(articleDetail: ArticleDetailEntity): String {
        try {
            if (articleDetail.shareOfficialImage != null) {
                return articleDetail.shareOfficialImage!!
            }
            if (articleDetail.wxShareUrl != null) {
                return articleDetail.wxShareUrl!!
            }
        } catch (e: Exception) {
        }
        return ""
    }

    companion object {
        /**
         * Names of the route extras. SHOOTENTITYLIST is the key initVariable reads the list from.
         */
        const val SHOOTENTITY = "shootEntity"
        const val SHOOTENTITYLIST = "shootEntityList"
    }

}
