/*
 * Shows a vertically paging list of news videos: loadData fetches one article by id, puts it at
 * position 0 and plays it, and onLoadMore appends more items from pageContentByCondition. A
 * PagerSnapHelper subclass serves as the page-change hook. When the user lands on a new page, it
 * calls addInterviewRecord for the page being left, resets the old player, starts the new one,
 * logs analytics and requests points for logged-in users. lastPosition, enterTime, isFinish and
 * mCurrentVideoPlayer are shared by the snap hook, both back paths and the lifecycle methods. Ad
 * entries are sorted in initVariable and shown as separate routed activities.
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
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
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

class OneNewsVideoListActivity :
  BaseActivity<OneNewsVideoListPresenter, ActivityShootDetailsBinding>(),
  OneNewsVideoListView, OnRefreshLoadMoreListener {

  /**
   * Read with getLongExtra and a default of 0, so it is non-null after initVariable. It is used
   * for seeking only when it is above 0.
   */
  private var startPosition: Long? = null
  /**
   * Article details keyed by list position. Position 0 is filled in loadData. For other positions
   * the share button requests the detail when no entry is present.
   */
  internal var articleDetailMap = HashMap<Int, ArticleDetailEntity>()
  /**
   * Mirrors the adapter's data: loadData adds item 0, and onLoadMore appends to both this list and
   * the adapter. Because of that, a snap position can index into this list.
   */
  internal val shootList = ArrayList<BaseWidgetData>()


  internal val mAdapter = OneNewsVideoListAdapter(this)

  private var dataObjId: String? = null
  private var contId: String? = null
  private var h5: String? = null
  private var channelId: String? = null
  private var columnId: String? = null
  /**
   * Moment the current page became visible. It is sent with addInterviewRecord and reset on every
   * page change.
   */
  var enterTime: Long = 0L

  internal var clickCount: Int = 0
  internal var currentDurtion: Long = 0L

  /**
   * Index of the page currently treated as visible. Only the snap hook changes it; share and the
   * exit records read it.
   */
  var lastPosition: Int = 0
  /**
   * Set on the first exit through either the back icon or the back key, so the exit record is sent
   * only once.
   */
  var isFinish: Boolean = false


  /**
   * calculateDistanceToFinalSnap runs whenever a snap target is computed, possibly several times
   * per swipe. The lastPosition and player comparisons below make repeated calls for the same page
   * do nothing.
   */
  private val pagerSnapHelper = object : PagerSnapHelper() {
    override fun calculateDistanceToFinalSnap(
      layoutManager: RecyclerView.LayoutManager,
      targetView: View,
    ): IntArray? {
      val position = layoutManager.getPosition(targetView)
      LogUtils.d(position)

      // Example: swiping from page 0 to 1 sends a record for item 0 with the old enterTime, then
      // sets lastPosition to 1 and enterTime to now.
      if (lastPosition != position) {
        //入库相关
        if (!TextUtils.isEmpty(h5) && h5 == "true" && lastPosition == 0) {
          // Type 2 is sent only when the activity was opened with h5 equal to "true" and the page
          // being left is the first one; every other departure sends type 1.
          mPresenter?.addInterviewRecord(
            shootList[lastPosition].id ?: 0, shootList[lastPosition].dataObjId ?: 0,
            enterTime, 2
          )
        } else {
          mPresenter?.addInterviewRecord(
            shootList[lastPosition].id ?: 0, shootList[lastPosition].dataObjId ?: 0,
            enterTime, 1
          )
        }

        lastPosition = position
        enterTime = System.currentTimeMillis()
      }
      Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position = $position >")
      val videoPlayer: VideoPlayer? = targetView.findViewById(R.id.video_player)
      // Comparing against mCurrentVideoPlayer keeps the page that is already playing from being
      // reset and restarted.
      if (videoPlayer != null && mCurrentVideoPlayer != videoPlayer) {
        LogAPI.escalationArticleTime()
        Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position2 = $position >")
        // The previous player is reset before the new one starts, so two pages do not play at
        // once.
        mCurrentVideoPlayer?.onReset()
        videoPlayer.setDataSource(shootList[position].videoUrl)
        videoPlayer.play()
        if (LoginUtils.isLogin()) {
          mPresenter?.addAppUserIntegral(shootList[position].contId?.toString(), "2", PagerSnapIntegralCallback)
        }
        LogAPI.escalationArticle(
          "${shootList[position].contId}", shootList[position].title,
          shootList[position].displayTimeForString, shootList[position].editor, "video", "read"
        )
        // Remembered so lifecycle callbacks and the next snap act on this player.
        mCurrentVideoPlayer = videoPlayer

      }
      // The snap distance itself is left to PagerSnapHelper; this override only adds side effects.
      return super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }
  }

  override fun initVariable() {
    dataObjId = intent.getStringExtra("dataObjId")
    contId = intent.getStringExtra("contId")
    startPosition = intent.getLongExtra("startPosition", 0)
    h5 = intent.getStringExtra("h5")
    channelId = intent.getStringExtra("channelId")
    columnId = intent.getStringExtra("columnId")
    // Posts a CloseAudio event to EventBus subscribers when the screen opens.
    EventBus.getDefault().post(CloseAudio())
    enterTime = System.currentTimeMillis()


    // Fills the ad fields that showStartAd, showPauseAd and showEndAd check.
    getVideoAd()
  }

  override fun initView() {
    // Same exit record as onKeyDown. The isNotEmpty checks avoid indexing before loadData has
    // added item 0.
    binding.ivBack.setOnClickListener {
      LogAPI.escalationArticleTime()

      if (!isFinish) {
        isFinish = true

        if (!TextUtils.isEmpty(h5) && h5 == "true" && lastPosition == 0) {
          if (shootList.isNotEmpty()) {
            mPresenter?.addInterviewRecord(
              shootList[lastPosition].id ?: 0, shootList[lastPosition].dataObjId ?: 0,
              enterTime, 2
            )
          }
        } else {
          if (shootList.isNotEmpty()) {
            mPresenter?.addInterviewRecord(
              shootList[lastPosition].id ?: 0, shootList[lastPosition].dataObjId ?: 0,
              enterTime, 1
            )
          }
        }
      }

      finish()
    }

    binding.srl.apply {
      setOnRefreshLoadMoreListener(this@OneNewsVideoListActivity)
      setEnableRefresh(false)
    }

    // Sets the root's bottom margin to the part of the screen below the visible frame. Example:
    // rootView height 2400 and r.bottom 1600 give a margin of 800, and 0 once the area is visible
    // again.
    binding.root.viewTreeObserver.addOnGlobalLayoutListener {

      val r = Rect()
      binding.root.getWindowVisibleDisplayFrame(r)

      val heightDifference = binding.root.rootView.height - r.bottom
      val marginLayoutParams =
        binding.root.layoutParams as ViewGroup.MarginLayoutParams
      // Returning when the margin is unchanged avoids re-assigning layoutParams, and so another
      // layout pass, on every callback.
      if (marginLayoutParams.bottomMargin == heightDifference) return@addOnGlobalLayoutListener
      marginLayoutParams.bottomMargin = heightDifference
      binding.root.layoutParams = marginLayoutParams

    }

    binding.ivShare.setOnClickListener {
      if (lastPosition in shootList.indices) {
        val item = shootList[lastPosition]
        val articleDetail: ArticleDetailEntity? = articleDetailMap[lastPosition]
        // Without a cached detail it is requested and NewsDetailCallback takes over. The tracking
        // event below is still sent right away.
        if (articleDetail == null) {
          mPresenter?.loadNewsDetail(
            "${item.id}",
            "${item.dataObjId}",
            NewsDetailCallback(this)
          )
        } else {
          showSharePopup(articleDetail)
        }
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        map["user"] = "${LoginUtils.getUserId()}"
        // Falls back to the list item's id while the detail has not been loaded.
        map["url"] = "${articleDetail?.id ?: item.id}"
        map["traget"] = "分享"
        map["time"] = System.currentTimeMillis()
        AnalysysAgent.track(this, "share", map)
      }
    }

    // The flow is: confirm popup, then the login check, then the overlay permission request. The
    // request callback hands contId, the id this screen was opened with, to SmallVideoPlayer and
    // closes the screen.
    binding.enterSmallVideo.clickNoRepeat {
      XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(
          OrderHistoryPop(this@OneNewsVideoListActivity, "是否以小窗继续播放？", "我再看看",
            "小窗播放",
            object : DefaultListener {
              override fun onCLickCenterButton(pop: BasePopupView?) {
                super.onCLickCenterButton(pop)
                pop?.dismiss()
                checkLogin {
                  if(it){
                    XXPermissions.with(this@OneNewsVideoListActivity)
                      .permission(Permission.SYSTEM_ALERT_WINDOW)
                      .request { _, _ ->
                        SmallVideoPlayer.enterSmallVideo(contId)
                        finish()
                      }
                  }
                }

              }
            })
        )
        .show()
    }

  }

  internal var runnable: Runnable? = null

  /**
   * Each ad method does nothing when its ad is missing. Otherwise it routes to the ad activity
   * with its page_type (1 start, 2 pause, 3 end) and pauses the current player.
   */
  private fun showStartAd() {
    if (mStartVideoAd != null) {
      ARouter.getInstance().build("/MODULE_VIDEO/VideoAdActivity")
        .withInt("page_type", 1).withTransition(0, 0)
        .navigation()
      mCurrentVideoPlayer?.pause()
    }
  }

  internal fun showEndAd() {
    if (mEndVideoAd != null) {
      ARouter.getInstance().build("/MODULE_VIDEO/VideoAdActivity")
        .withInt("page_type", 3).withTransition(0, 0)
        .navigation()
      mCurrentVideoPlayer?.pause()
    }
  }

  internal fun showPauseAd() {
    if (mPauseVideoAd != null) {
      ARouter.getInstance().build("/MODULE_VIDEO/VideoPauseAdActivity")
        .withInt("page_type", 2).withTransition(0, 0)
        .navigation()
      mCurrentVideoPlayer?.pause()
    }
  }

  /**
   * contId and dataObjId go through toInt, so non-numeric values throw here.
   */
  override fun loadData() {
    mPresenter?.loadNewsDetail(contId, dataObjId) {
      articleDetailMap[0] = it
      shootList.add(
        BaseWidgetData(
          id = contId?.toInt(),
          contId = contId?.toInt(), dataObjId = dataObjId?.toInt(),
          videoUrl = it.videoUrl,
          bigImgUrl2 = it.coverImgUrl
        )
      )
      mAdapter.setList(shootList)
      // Keeps one off-screen item view cached besides the views on screen.
      binding.rvShootList.setItemViewCacheSize(1)
      pagerSnapHelper.attachToRecyclerView(binding.rvShootList)
      val layoutManager = LinearLayoutManager(this)
      binding.rvShootList.layoutManager = layoutManager
      binding.rvShootList.adapter = mAdapter
      // Posted so the first item view has been laid out. No snap occurs for the initial page, so
      // its player is started and recorded here instead of in the snap hook.
      binding.rvShootList.post {
        if (layoutManager.childCount > 0) {
          val childAt = layoutManager.getChildAt(0)
          val videoPlayer: VideoPlayer? = childAt?.findViewById(R.id.video_player)
          // Resumes at the position passed in the intent only when it is above 0.
          if (startPosition != null && startPosition!! > 0) {
            videoPlayer?.seekTo(startPosition!!)
          }
          videoPlayer?.play()
          LogAPI.escalationArticle(
            "${it.contId}", it.title,
            it.displayTimeForString, it.editor, "video", "read"
          )
          mCurrentVideoPlayer = videoPlayer
          if (LoginUtils.isLogin()) {
            mPresenter?.addAppUserIntegral(contId, "2", LoadDataIntegralCallback)
          }
          //开播广告
          showStartAd();
        }
      }
      // Loads the first page of further items after item 0 has been set up.
      mPresenter?.pageContentByCondition("", contId, false, PageContentCallback(this))

    }
  }

  /**
   * Records the exit for the back key and then defers to super, which still performs the normal
   * back handling. Any exception during recording is swallowed, so going back is not blocked.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      try {
        //退出
        LogAPI.escalationArticleTime()
        if (!isFinish) {
          isFinish = true

          if (!TextUtils.isEmpty(h5) && h5 == "true" && lastPosition == 0) {
            if (shootList.isNotEmpty()) {
              mPresenter?.addInterviewRecord(
                shootList[lastPosition].id ?: 0, shootList[lastPosition].dataObjId ?: 0,
                enterTime, 2
              )
            }
          } else {
            if (shootList.isNotEmpty()) {
              mPresenter?.addInterviewRecord(
                shootList[lastPosition].id ?: 0, shootList[lastPosition].dataObjId ?: 0,
                enterTime, 1
              )
            }
          }
        }
      } catch (e: Exception) {
      }
    }
    return super.onKeyDown(keyCode, event)
  }


  /**
   * Player of the visible page. It is set in loadData's posted block and in the snap hook, and may
   * stay null if no player view was found.
   */
  var mCurrentVideoPlayer: VideoPlayer? = null


  override fun onPause() {
    mCurrentVideoPlayer?.onPause()
    super.onPause()
  }

  override fun onResume() {
    mCurrentVideoPlayer?.onResume()
    super.onResume()
  }

  /**
   * Stops the player before destroying it.
   */
  override fun onDestroy() {
    mCurrentVideoPlayer?.onStop()
    mCurrentVideoPlayer?.onDestroy()
    super.onDestroy()
  }

  /**
   * Empty because refresh is disabled in initView.
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {

    mPresenter?.pageContentByCondition("", contId, true) {
      binding.srl.finishLoadMore()
      // Example: with a page size of 10 and 4 items returned, loading more is turned off.
      if (it.size < AppInfoUtils.getAppPageSize()) {
        binding.srl.finishLoadMoreWithNoMoreData()
      }
      shootList.addAll(it)
      mAdapter.addData(it)

    }
  }

  private var mStartVideoAd: LaunchVideoEntity? = null
  private var mPauseVideoAd: LaunchVideoEntity? = null
  private var mEndVideoAd: LaunchVideoEntity? = null

  /**
   * Sorts ads by cmsBossAdvVideoSorts: "1" for start, "2" for pause, "3" for end. Other values are
   * ignored, and a later entry with the same value replaces an earlier one.
   */
  private fun getVideoAd() {
    val videoAdList = AppInfoUtils.videoAdList
    videoAdList?.let {
      if (it.isNotEmpty()) {
        for (item in videoAdList) {
          if (item.cmsBossAdvVideoSorts == "1") {
            mStartVideoAd = item
          } else if (item.cmsBossAdvVideoSorts == "2") {
            mPauseVideoAd = item
          } else if (item.cmsBossAdvVideoSorts == "3") {
            mEndVideoAd = item
          }
        }
      }
    }
  }

  internal fun checkLogin(success: (Boolean) -> Unit) {
    if (!LoginUtils.isLogin()) {
      ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
      success(false)
    } else {
      success(true)
    }
  }

  /**
   * Prefers shareOfficialImage, then wxShareUrl, and otherwise returns an empty string.
   */
  fun getShareImg(articleDetail: ArticleDetailEntity): String {
    try {
      if (articleDetail.shareOfficialImage != null) return articleDetail.shareOfficialImage!!
      return if (articleDetail.wxShareUrl != null) articleDetail.wxShareUrl!! else ""
    } catch (e: Exception) {
    }
    return ""
  }

  internal var sharePopup: CommonSharePop? = null

  /**
   * Any open share popup is dismissed first so only one is shown. The link is PhoneApplication.url
   * formatted with id and dataObjId, and the subtitle joins the display time and origin with
   * spaces and a tab.
   */
  internal fun showSharePopup(item: ArticleDetailEntity) {
    if (sharePopup != null) {
      sharePopup?.dismiss()
    }
    sharePopup =
      XPopup.Builder(this)
        .asCustom(
          CommonSharePop(
            this,
            String.format(
              PhoneApplication.url,
              "${item.id}",
              "${item.dataObjId}"
            ),
            item.title ?: "",
            getShareImg(item),
            (item.displayTimeForString ?: "") + "  \t " + (item.origin ?: "")
          )
        ) as CommonSharePop
    sharePopup?.show()
  }

  internal val listener: DefaultOnShareClickListener by lazy {
    DefaultOnShareClickListener(this, "", "", "")
  }

  internal val handler = Handler()

}
