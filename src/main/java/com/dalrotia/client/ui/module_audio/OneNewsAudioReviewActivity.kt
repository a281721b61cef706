/*
 * Shows one audio item for review and lets the reviewer submit a decision on it. initVariable
 * reads contId, dataObjId and statusFlag from the intent, and loadData later passes the first two
 * to the presenter. initView sets visibility from the app theme and wires the buttons. The
 * presenter's success callback fills the page, measures the summary and starts playback through
 * VideoCache. Each title button sets isApprove and opens the same popup, and confirming it sends
 * isApprove, the typed content and the loaded detail's proInsId through createProIns, so
 * articleDetail must be loaded first.
 */
package com.dalrotia.client.ui.module_audio

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.android.iplayer.model.PlayerState
import com.android.iplayer.video.cache.VideoCache
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsAudioReviewBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.module_video.OneNewsVideoDetailsView
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.dalrotia.client.ui.popup.page.ToastPop
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 功能:音频审核
 */
class OneNewsAudioReviewActivity :
    BaseActivity<OneNewsAudioReviewPresenter, ActivityOneNewsAudioReviewBinding>(),
    OneNewsVideoDetailsView,
    PlayerListener,DefaultListener {

    /**
     * Passed unchanged to both presenter calls, so it is null when the extra is missing.
     */
    private var contId: String? = null
    private var dataObjId: String? = null
    /**
     * Only the exact value "1" hides the two review buttons; null or any other value shows them.
     */
    private var statusFlag: String? = null
    /**
     * True only when both showTime and showReadCount are 1, and it decides whether the view count
     * gets a leading separator.
     */
    private var isShowTimeAndReadNum = false  //是否显示时间
    private var isShowAuthor = false  //是否显示编辑及记者
    private var articleDetail: ArticleDetailEntity? = null //新闻详情实体
    private var contentVideoSummary: String? = null //音频内容描述
    /**
     * Stays 0 until the post block in loadData measures the wrapped summary, and it is then used
     * as maxLines when expanding.
     */
    private var infoMaxCount = 0 //描述行数
    private var isExpand = false //是否展开
    /**
     * Replaced only by a backgroundColor from contentAttr that Color.parseColor accepts.
     */
    private var bgColor = "#e8a15c" // 新闻详情背景色，默认是原来的背景颜色
    /**
     * True while the video area is hidden.
     */
    private var clickTitleState = false //点击事件类型
    /**
     * Kept as the string "true" or "false" and sent as-is in clickConfirm, so it reflects
     * whichever title button opened the popup last.
     */
    private var isApprove = "false" //审核状态


    override fun initVariable() {
        dataObjId = intent.getStringExtra("dataObjId")
        contId = intent.getStringExtra("contId")
        statusFlag = intent.getStringExtra("statusFlag")
        // Posted once on the default EventBus, before this screen's own player is started in
        // loadData.
        EventBus.getDefault().post(CloseAudio())
    }

    override fun initView() {
        // 根据客户端配置信息是否显示（浏览量,时间,来源,作者）
        val appTheme = AppInfoUtils.appTheme
        // With no theme, every view keeps its layout visibility and both flags stay false.
        if (null != appTheme) {
            //浏览量
            if (appTheme.contentDetailStyle.showReadCount == 1) {
                binding.tvPlaysCount.visibility = View.VISIBLE
            } else {
                binding.tvPlaysCount.visibility = View.GONE
            }

            //时间
            if (appTheme.contentDetailStyle.showTime == 1) {
                binding.tvDate.visibility = View.VISIBLE
            } else {
                binding.tvDate.visibility = View.GONE
            }

            //时间浏览量|的显示状态
            if (appTheme.contentDetailStyle.showTime == 1
                && appTheme.contentDetailStyle.showReadCount == 1
            ) {
                isShowTimeAndReadNum = true
            }

            //来源
            if (appTheme.contentDetailStyle.showSource == 1) {
                binding.tvOrigin.visibility = View.VISIBLE
            } else {
                binding.tvOrigin.visibility = View.GONE
            }

            // 编辑记者
            if (appTheme.contentDetailStyle.showAuthor == 1) {
                isShowAuthor = true
            }
        }

        // The String? equals extension returns false for null, so a missing extra shows the
        // buttons.
        if(statusFlag.equals("1")){
            binding.titleBar.topCustomButton1.visibility=View.GONE
            binding.titleBar.topCustomButton2.visibility=View.GONE
        }else{
            binding.titleBar.topCustomButton1.visibility=View.VISIBLE
            binding.titleBar.topCustomButton2.visibility=View.VISIBLE
        }

        //下线按钮
        binding.titleBar.topCustomButton1.setOnClickListener {
            // Both buttons open the same ReviewNoPassPop, and only this value tells clickConfirm
            // which decision to submit.
            isApprove = "true"
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asCustom(ReviewNoPassPop(this,this))
                .show()
        }

        //不下线按钮
        binding.titleBar.topCustomButton2.setOnClickListener {
            isApprove = "false"
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asCustom(ReviewNoPassPop(this,this))
                .show()
        }


        //展开|收起内容
        binding.llExpand.setOnClickListener {

            // For example, with infoMaxCount 7, expanding allows 7 lines and collapsing fixes the
            // view at 3; the text is reset on each toggle.
            if (isExpand) {
                binding.tvContent.setLines(3)
                binding.tvExpand.text="展开"
                binding.ivExpand.setImageResource(R.drawable.icon_expand)
            } else {
                binding.tvContent.maxLines = infoMaxCount
                binding.tvExpand.text="收起"
                binding.ivExpand.setImageResource(R.drawable.icon_expand_up)
            }
            binding.tvContent.setText(contentVideoSummary)
            isExpand = !isExpand

        }

        //隐藏视频
        binding.titleState.setOnClickListener {
            if (!clickTitleState){
                clickTitleState = true
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(this,R.drawable.title_hidden,binding.titleState)
                // INVISIBLE keeps the area's space, so the views below it do not move.
                binding.clVideoContent.visibility=View.INVISIBLE
            }else{
                clickTitleState = false
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(this,R.drawable.title_show,binding.titleState)
                binding.clVideoContent.visibility=View.VISIBLE
            }

        }

    }

    override fun loadData() {

        // This callback runs only when the request succeeds; on error the presenter calls
        // showError and nothing below runs.
        mPresenter?.loadNewsDetail(contId, dataObjId) {
            try {
                //设置背景色
                var jsonObject = JSONObject(it.contentAttr)
                if (jsonObject.has("backgroundColor")) {
                    val newColor = jsonObject.getString("backgroundColor")
                    // The parse result is discarded, so this only validates: a malformed value
                    // throws before bgColor changes, and bad or missing contentAttr JSON also
                    // lands in the catch.
                    Color.parseColor(newColor)
                    bgColor = newColor
                }
            } catch (e: Exception) {
            }
            // For example, {"backgroundColor":"#123456"} gives a #123456 background; otherwise it
            // stays #e8a15c.
            binding.root.setBackgroundColor(Color.parseColor(bgColor))

            //赋值全局变量
            articleDetail = it

            //标题
            binding.tvTitle.setText(it.title)

            //logo
            GlideEngine.getInstance()
                .loadRoundedPhotoWithOutPlaceHolder(this,R.drawable.icon_app_logo,binding.ivHead)

            //来源
            if (it.origin != null && it.origin != "") {
                binding.tvOrigin.setText(it.origin)
            } else {
                // This hides the source even when the theme enabled it.
                binding.tvOrigin.visibility = View.GONE
            }

            //时间
            try {
                // The date string is converted to a timestamp and formatted again; if either step
                // throws, the raw string is shown instead.
                if (it.getDisplayTimeForString() != null) {
                    binding.tvDate.setText(
                        TimeUtils.getInstance().timeStamp2DateStr(
                            TimeUtils.getInstance()
                                .dateStr2timeStamp(it.getDisplayTimeForString())
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                binding.tvDate.setText(it.getDisplayTimeForString())
            }

            //浏览量
            if (it.viewNum == null) {
                binding.tvPlaysCount.visibility = View.GONE
            } else {
                //只有同时显示时间浏览量的时候间隔符号 |
                if (isShowTimeAndReadNum) {
                    // For example, viewNum 120 with both flags set shows "  |  浏览量 120".
                    binding.tvPlaysCount.text = "  |  浏览量 " + it.viewNum
                } else {
                    binding.tvPlaysCount.text = "浏览量 " + it.viewNum
                }
            }

            //编辑+记者+通讯员
            var tvEditor = ""
            // 指定客户端不显示编辑文案
            if (packageName != "com.wondertek.yuexi") {
                if (isShowAuthor) {
                    if (!TextUtils.isEmpty(it.getEditor())) {
                        tvEditor += "编辑|" + it.getEditor() + " "
                    }
                }
            }
            // Each domain with a non-empty position and name adds "position|name ".
            for (mDomainsEntity in it.getDomains()) {
                if (!TextUtils.isEmpty(mDomainsEntity.getPosition())
                    && !TextUtils.isEmpty(mDomainsEntity.getName())
                ) {
                    tvEditor += mDomainsEntity.getPosition() + "|" + mDomainsEntity.getName() + " "
                }
            }
            if (tvEditor.isNotEmpty()) {
                // For example, editor A and domain 记者/B give "（编辑|A 记者|B ）".
                tvEditor = "（" + tvEditor + "）"
            }

            // 音频描述
            if (packageName == "com.wondertek.shexian") {
                // For this package the summary carries no credit string.
                contentVideoSummary  = (it.getAudioSummary() ?: "")
            } else {
                // The space is added even when tvEditor is empty.
                contentVideoSummary = (it.getAudioSummary() ?: "") + ' ' + tvEditor
            }


            binding.tvContent.visible(true)
            binding.tvContent.setText(contentVideoSummary)
            // Deferred until after layout so that lineCount reflects the wrapped text rather than
            // 0.
            binding.tvContent.post {
                infoMaxCount = binding.tvContent.lineCount
                if (infoMaxCount > 3) {
                    binding.tvContent.setLines(3)
                    // Equivalent to TextUtils.TruncateAt.END.
                    binding.tvContent.ellipsize =TextUtils.TruncateAt.valueOf("END")
                    binding.llExpand.visible(true)
                } else {
                    binding.llExpand.visible(false)
                }
            }

            //播放器
            val videoPlayer = binding.videoPlayer
            var url = ""
            // The player is configured with the cover image before any data source is set.
            IPlayerConfig.initAudioConfigShoot(videoPlayer, it.getCoverImgUrl() ?: "") //初始化播放器
            //音频路径
            if (it.getAudioUrl() != null) {
                // When there is no audio URL, url stays empty and is still handed to the cache.
                url = it.getAudioUrl()
            }
            // A preload is started for the URL, and the player receives the cache's play URL
            // rather than the raw one.
            val videoCache = VideoCache.getInstance()
            videoCache.startPreloadTask(url)
            val playUrl = videoCache.getPlayPreloadUrl(url)
            videoPlayer.setDataSource(playUrl)
            videoPlayer.play()
        }


    }

    override fun onPause() {
        try {
            binding.videoPlayer.onPause()
            super.onPause()
        } catch (e: Exception) {
        }
    }

    /**
     * super runs first, then the player is paused, reset and destroyed in that order, and any
     * Throwable is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.videoPlayer.onPause()
            binding.videoPlayer.onReset()
            binding.videoPlayer.onDestroy()
        } catch (e: Throwable) {
        }
    }

    override fun onPlayerState(state: PlayerState, message: String) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    /**
     * Cancelling sends nothing and leaves isApprove as the last button set it.
     */
    override fun clickCancel() {
    }

    /**
     * content is whatever the popup passes back, and it is submitted as the review's content
     * field.
     */
    override fun clickConfirm(content: String) {
        // articleDetail is set only after loadNewsDetail succeeds. Confirming before that shows an
        // error toast instead of submitting.
        if (articleDetail != null) {
            // proInsId comes from the loaded detail, and officialId comes from AppInfoUtils.
            mPresenter?.createProIns(contId, dataObjId,isApprove,
                AppInfoUtils.getOfficialId(),content,articleDetail!!.getProInsId()){isSuccess,message->
                if(isSuccess){
                    // The caller receives REVIEW_SUCCESS_RESULT, and the screen closes.
                    setResult(CommonNewsReviewActivity.REVIEW_SUCCESS_RESULT)
                    finish()
                }else{
                    // The server's msg is shown in a ToastPop, and the screen stays open so the
                    // reviewer can confirm again.
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(ToastPop(this,message))
                        .show()
                }

            }

        } else {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ToastPop(this,"获取数据异常"))
                .show()
        }
    }



}
