/*
 * Shows one news video for review. It reads ids from the intent, asks the presenter for the
 * article detail, fills in the title, source, date and a summary that can collapse, and starts
 * playback through a preloading cache. The two title-bar buttons set isApprove and then open a
 * ReviewNoPassPop. That popup's clickConfirm callback sends the decision, the entered text and the
 * article's proInsId to the presenter, so articleDetail must already be stored by loadData. A
 * successful submit returns REVIEW_SUCCESS_RESULT and finishes; a failure shows the message in a
 * ToastPop.
 */
package com.dalrotia.client.ui.module_video

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.text.TextUtils.TruncateAt
import android.view.View
import com.android.iplayer.model.PlayerState
import com.android.iplayer.video.cache.VideoCache
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsVideoReviewBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.player.ShootImageView
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.dalrotia.client.ui.popup.page.ToastPop
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.TimeUtils
import org.greenrobot.eventbus.EventBus

class OneNewsVideoReviewActivity : BaseActivity<OneNewsVideoReviewPresenter, ActivityOneNewsVideoReviewBinding>(),
    OneNewsVideoReviewView, DefaultListener, PlayerListener {
    val shootImageView: ShootImageView by lazy { ShootImageView(this, "", false) }

    /**
     * Set only inside the loadNewsDetail callback; clickConfirm will not submit while it is still
     * null.
     */
    private var articleDetail: ArticleDetailEntity? = null
    /**
     * false means the title overlay is showing; each tap on titleState flips it and swaps the
     * icon.
     */
    var clickTitleState = false//默认显示标题
    private var contId: String? = null// 内容标识
    private var contentVideoSummary: String? = null
    private var dataObjId: String? = null
    /**
     * Full line count of the summary, measured after layout in loadData; the expanded state uses
     * it as maxLines.
     */
    private var infoMaxCount = 0
    private var isExpand = false
    private var statusFlag: String? = null
    /**
     * Passed to createProIns as a string; topCustomButton1 sets "true" and topCustomButton2 sets
     * "false" before the same popup opens.
     */
    private var isApprove = "false"

    override fun initVariable() {
        dataObjId = intent.getStringExtra("dataObjId")
        contId = intent.getStringExtra("contId")
        statusFlag = intent.getStringExtra("statusFlag")
        // Posted once on start-up, so a CloseAudio subscriber can stop other audio before the
        // video plays.
        EventBus.getDefault().post(CloseAudio())
    }

    override fun initView() {
        // A statusFlag of "1" hides both review buttons; any other value, including a missing
        // extra (null), shows them.
        if (statusFlag == "1") {
            binding.titleBar.topCustomButton1.visibility = View.GONE
            binding.titleBar.topCustomButton2.visibility = View.GONE
        } else {
            binding.titleBar.topCustomButton1.visibility = View.VISIBLE
            binding.titleBar.topCustomButton2.visibility = View.VISIBLE
        }
        binding.titleBar.topCustomButton1.setOnClickListener {
            isApprove = "true"
            // The popup ignores outside touches and the back key, so it closes only through
            // clickConfirm or clickCancel.
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ReviewNoPassPop(this, this)).show()
        }
        binding.titleBar.topCustomButton2.setOnClickListener {
            isApprove = "false"
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ReviewNoPassPop(this, this)).show()
        }
        binding.titleBar.ivBack.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

        // Switches between three lines and infoMaxCount lines. If the tap comes before the post in
        // loadData has measured the text, infoMaxCount is still 0.
        binding.llExpand.setOnClickListener {
            if (isExpand) {
                binding.tvContent.setLines(3)
                binding.tvExpand.text = "展开"
                binding.ivExpand.setImageResource(R.drawable.icon_expand)
            } else {
                binding.tvContent.maxLines = infoMaxCount
                binding.tvExpand.text = "收起"
                binding.ivExpand.setImageResource(R.drawable.icon_expand_up)
            }
            // The text is set again after each change to the line limits.
            binding.tvContent.text = contentVideoSummary
            isExpand = !isExpand
        }

        binding.titleState.setOnClickListener {
            if (!clickTitleState) {//标题显示中，点击后隐藏
                clickTitleState = true
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(this, R.drawable.title_hidden, binding.titleState)
                binding.clVideoContent.visibility = View.INVISIBLE
            } else {
                clickTitleState = false
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(this, R.drawable.title_show, binding.titleState)
                binding.clVideoContent.visibility = View.VISIBLE
            }
        }
        binding.fullScreen.setOnClickListener {
            binding.videoPlayer.startFullScreen()
        }

        binding.videoPlayer.setOnClickListener {
            binding.videoPlayer.playOrPause()
        }
    }

    override fun loadData() {
        // Everything below, including the start of playback, waits for this callback.
        mPresenter?.loadNewsDetail(contId, dataObjId) {
            articleDetail = it
            binding.apply {
                tvTitle.text = it.title
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(this@OneNewsVideoReviewActivity, R.drawable.icon_app_logo, ivHead)
                if (it.origin.isNullOrEmpty()) {
                    tvOrigin.visibility = View.GONE
                } else {
                    tvOrigin.text = it.origin
                }
                try {
                    // Turns the date string into a timestamp and back again to format it; if
                    // either step throws, the raw string is shown.
                    if (it.displayTimeForString != null) {
                        tvDate.text = TimeUtils.getInstance().timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(it.displayTimeForString))
                    }
                } catch (e: Exception) {
                    tvDate.text = it.displayTimeForString
                }
                //编辑
                var editorStr = ""
                if (packageName != "com.wondertek.yuexi" && !TextUtils.isEmpty(it.editor)) editorStr = "编辑|${it.editor} "
                //记者
                (it.domains)?.forEach { reporter ->
                    if (!TextUtils.isEmpty(reporter.position) && !TextUtils.isEmpty(reporter.name)) editorStr = editorStr + "${reporter.position}|${reporter.name} "
                }
                if (editorStr.isNotEmpty()) editorStr = "（$editorStr）"
                // For this package the credit is cleared after wrapping, so only the recommended
                // section can follow.
                if (packageName == "com.wondertek.shexian") editorStr = ""
                //推荐栏目：
                var sectionName = editorStr
                // When relateSectionName is present, it goes on a new line after the credit.
                if (!TextUtils.isEmpty(it.relateSectionName)) sectionName = "$editorStr\n 推荐栏目：${it.relateSectionName}"

                // A null videoSummary becomes "", so the text always starts with the summary, then
                // a space, then the credit.
                contentVideoSummary = (it.videoSummary ?: "") + " " + sectionName
                tvContent.visible(true)
                binding.tvContent.text = contentVideoSummary
                // lineCount is known only after layout, so it is read in post. More than 3 lines
                // collapses the text to 3 with an end ellipsis and shows the expand control.
                binding.tvContent.post {
                    infoMaxCount = binding.tvContent.lineCount
                    if (infoMaxCount > 3) {
                        binding.tvContent.setLines(3) // 初始显示3行
                        binding.tvContent.ellipsize = TruncateAt.valueOf("END")
                        binding.llExpand.visible(true)
                    } else {
                        binding.llExpand.visible(false)
                    }
                }

                IPlayerConfig.initOneNewsVideoConfig(videoPlayer, OneNewsVideoPlayerListener(binding), OneNewsVideoStateListener(this@OneNewsVideoReviewActivity, binding))
                val videoCache = VideoCache.getInstance()
                val srcUrl = it.videoUrl
                // A null videoUrl becomes "" for both calls; the player is given the cache's
                // preload URL, not srcUrl itself.
                videoCache.startPreloadTask(srcUrl ?: "")
                videoPlayer.setDataSource(videoCache.getPlayPreloadUrl(srcUrl ?: ""))
                videoPlayer.play()
            }
        }
    }

    override fun onPause() {
        // Exceptions from pausing the player are caught and dropped.
        try {
            binding.videoPlayer.onPause()
            super.onPause()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // The player is released after the base onDestroy runs; any exception is ignored.
        super.onDestroy()
        try {
            binding.videoPlayer.onDestroy()
        } catch (e: Exception) {
        }
    }

    override fun clickCancel() {
    }

    /**
     * content is the text the user typed in ReviewNoPassPop.
     */
    override fun clickConfirm(content: String) {
        if (articleDetail != null) {
            mPresenter?.createProIns(
                contId,
                dataObjId, isApprove,
                AppInfoUtils.getOfficialId(),
                content,
                articleDetail!!.proInsId
            ) { result, msg ->
                if (result) {
                    // The activity that started this one receives this result code.
                    setResult(CommonNewsReviewActivity.REVIEW_SUCCESS_RESULT)
                    finish()
                } else {
                    XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(ToastPop(this, msg)).show()
                }
            }
        } else {
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(ToastPop(this, "获取数据异常")).show()
        }
    }

    override fun onPlayerState(state: PlayerState, message: String) {
    }

    /**
     * Only landscape video (width greater than height) shows the full-screen button, and nothing
     * here hides it again. For example, 1920x1080 shows it, while 1080x1920 leaves it unchanged.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        //宽高比大于1，横视频
        if (width > height) {
            binding.fullScreen.visibility = View.VISIBLE
        }
    }
}
