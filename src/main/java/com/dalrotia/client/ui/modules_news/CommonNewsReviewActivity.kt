/*
 * Shows one news item (article, video, picture set or audio) to a reviewer and sends an approve or
 * reject decision with a written opinion. initVariable reads the item ids and options from the
 * launching Intent. initView applies the theme's visibility switches and reveals the part of the
 * layout for the item type. loadData asks the presenter for the item detail and fills the views in
 * its callback. Article and audio bodies are rendered as HTML in one WebView that exposes a script
 * bridge named imagelistener, and either title button opens the opinion popup whose confirm
 * callback, clickConfirm, submits the decision.
 */
package com.dalrotia.client.ui.modules_news

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.ArticleVideoEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityCommonNewsReviewBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.dalrotia.client.ui.popup.page.ToastPop
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.adapter.MoreImageAdapter
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.HtmlUtil

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as the presenter's view, as a lifecycle observer registered on itself in initVariable, and
 * as the DefaultListener handed to ReviewNoPassPop, which reports the typed opinion back through
 * clickConfirm.
 */
class CommonNewsReviewActivity : BaseActivity<CommonNewsReviewPresenter, ActivityCommonNewsReviewBinding>(),
    CommonNewsReviewView, LifecycleObserver, DefaultListener {

    /**
     * Item type as numeric text. initView and loadData parse it with toInt and compare it with
     * DataObjectId values, so text that is not a number throws, while null simply matches no type.
     */
    private var dataObjId: String? = null
    /**
     * Content id, sent to the presenter both when loading the detail and when submitting the
     * review.
     */
    private var contId: String? = null
    private var h5: String? = null
    private var channelId: String? = null
    private var columnId: String? = null
    private var contTypeId: String? = null
    private var articleDetail: ArticleDetailEntity? = null
    /**
     * Holds the text "true" or "false" rather than a Boolean. Which title button opened the
     * opinion popup decides the value, and clickConfirm sends it unchanged.
     */
    private var isApprove: String = "false" //true为审核通过
    /**
     * HTML body passed in by the caller. When it is non-empty, initView renders it at once and
     * loadData skips rendering the fetched body.
     */
    private var articleDetails: String? = null
    private var mArticleTitle: String? = null
    /**
     * Number of pictures in the loaded picture set, set when the pager is filled.
     */
    private var mImageCount: Int = 0 //读取完图集后赋值
    /**
     * One expand state shared by the video and audio summary toggles. Only one of the two panels
     * is shown for a given item type.
     */
    private var isExpand: Boolean = false
    private var contentVideoSummary: String? = null
    /**
     * Only the value "1" hides the two review buttons. Null or any other value shows them.
     */
    private var statusFlag: String? = null //用于判断审核按钮显示与隐藏
    /**
     * Full line count of the summary text, measured when the summary is set. An expanded summary
     * uses it as its maxLines.
     */
    private var infoMaxCount = 0
    /**
     * True only when the theme shows both the date and the read count. The view counter text then
     * gets a leading separator so it sits after the date.
     */
    private var isShowTimeAndReadNum = false
    /**
     * Size of each video found in the article page, filled by the delayed script in
     * onPageFinished. The same list is handed to HtmlUtil's chrome client setup in
     * showArticleDetails, so both sides see later additions. Entries are only appended in this
     * class, never removed.
     */
    private val videoList = ArrayList<ArticleVideoEntity>()
    companion object {
        // Request code and result code for callers of this screen. The result code is set only
        // after a successful review submission.
        const val REVIEW_SUCCESS_REQUESET = 4097
        const val REVIEW_SUCCESS_RESULT = 4098
    }

    /**
     * Reads the launch extras into fields before any view or load work uses them. Every value
     * except fromCb may be null when the caller omits it.
     */
    override fun initVariable() {
        // Resets the shared video index in AppInfoUtils to 0 for this new screen.
        AppInfoUtils.setVideoIndex(0)
        articleDetails = intent.getStringExtra("articleDetails")
        dataObjId = intent.getStringExtra("dataObjId")
        contId = intent.getStringExtra("contId")
        h5 = intent.getStringExtra("h5")
        channelId = intent.getStringExtra("channelId")
        columnId = intent.getStringExtra("columnId")
        statusFlag = intent.getStringExtra("statusFlag")
        lifecycle.addObserver(this)
        // Kotlin's toString on a null String gives the text "null". So when the caller omits the
        // extra, baseUrl becomes "null" and the field's default is replaced.
        baseUrl = (intent.getStringExtra("baseUrl") as String?).toString()
        // Chooses which presenter overloads loadData and clickConfirm call. When true, the
        // overloads that also take baseUrl (and appId for loading) are used.
        fromCb = intent.getBooleanExtra("fromCb", false)
        appId = intent.getStringExtra("appId")
    }

    //显示解析的loading
    private fun showPopupLoading() {
        // The loading popup opened before each presenter request here is closed through
        // dissMissLoad.
        asLoading.show()
    }

    //取消loading
    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    override fun initView() {
        // keyboardEnable keeps the content adjusting for the soft keyboard while the immersive bar
        // is applied.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.keyboardEnable(true).init()

        // Runs only when a theme is stored. With no theme, every view keeps its visibility from
        // the layout and isShowTimeAndReadNum stays false.
        AppInfoUtils.getAppTheme()?.apply {
            if (!TextUtils.isEmpty(themeColor)) {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, such
                // as a color without the leading '#'.
                binding.layoutNewsTitle.line.background = ColorDrawable(Color.parseColor(this.themeColor))
            }

            //阅读量
            if (this.contentDetailStyle.showReadCount == 1) {
                binding.layoutNewsTitle.tvPlaysCount.visibility = View.VISIBLE
            } else {
                binding.layoutNewsTitle.tvPlaysCount.visibility = View.GONE
            }

            //时间
            if (this.contentDetailStyle.showTime == 1) {
                binding.layoutNewsTitle.tvDate.visibility = View.VISIBLE
            } else {
                binding.layoutNewsTitle.tvDate.visibility = View.GONE
            }
            // Example: showTime = 1 and showReadCount = 1 set the flag, so loadData later writes "
            // |  浏览量 12" instead of "浏览量 12".
            if (this.contentDetailStyle.showTime == 1 && this.contentDetailStyle.showReadCount == 1){
                isShowTimeAndReadNum =true
            }

            //来源
            if (this.contentDetailStyle.showSource == 1) {
                binding.layoutNewsTitle.tvNewsSource.visibility = View.VISIBLE
            } else {
                binding.layoutNewsTitle.tvNewsSource.visibility = View.GONE
            }


            //作者
            if (this.contentDetailStyle.showAuthor == 1) {
                binding.layoutName.visibility = View.VISIBLE
            } else {
                binding.layoutName.visibility = View.GONE
            }
        }

        //statusFlag为1时隐藏审核按钮
        if (statusFlag == "1") {
            binding.titleBar.topCustomButton1.visibility = View.GONE
            binding.titleBar.topCustomButton2.visibility = View.GONE
        } else {
            binding.titleBar.topCustomButton1.visibility = View.VISIBLE
            binding.titleBar.topCustomButton2.visibility = View.VISIBLE
        }

        // Approve button. It records "true" before opening the popup, so clickConfirm later sends
        // an approval with the typed opinion. Outside touches and the back key cannot close the
        // popup.
        binding.titleBar.topCustomButton1.setOnClickListener {
            isApprove = "true"
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ReviewNoPassPop(this, this))
                .show()
        }
        // Reject button. It opens the same popup as the approve button and differs only in
        // recording "false" in isApprove.
        binding.titleBar.topCustomButton2.setOnClickListener {
            isApprove = "false"
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ReviewNoPassPop(this, this))
                .show()
        }
        // A null dataObjId leaves this null, so none of the branches below matches and no
        // type-specific view is revealed.
        var dataObjectType = dataObjId?.toInt()
        if (dataObjectType == DataObjectId.TYPE_ARTICLE.value) {
            binding.wvContent.visibility = View.VISIBLE
            // The article client handles both link taps and post-load work for the rendered body.
            binding.wvContent.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Passes the finished page to HtmlUtil's addImageClickListener so its image
                    // handling is attached after the DOM exists.
                    HtmlUtil().addImageClickListener(view)
                    // Runs the size probe one second after the page finishes, on the main-looper
                    // handler. That keeps evaluateJavascript and its callback on the main thread
                    // where videoList is also read.
                    handler.postDelayed({
                        // The script returns width, height and a rotation of 90 or 0 (portrait
                        // when the height exceeds the width) for every video element. It also
                        // binds a fullscreen listener that calls
                        // imagelistener.onVideoEnterFullscreen with the video's index, but only
                        // for the first eight videos (indexes 0 to 7). The returned array reaches
                        // the callback as JSON text.
                        binding.wvContent.evaluateJavascript(
                            """(function() {
    var videos = document.getElementsByTagName('video');
    var videoInfo = [];
    for(var i=0; i<videos.length; i++) {
        var rotation = (videos[i].videoHeight > videos[i].videoWidth) ? 90 : 0;
        videoInfo.push({width: videos[i].videoWidth, height: videos[i].videoHeight, rotation: rotation});
        // 视频全屏按钮注入点击事件
        if(i==0) {
            videos[0].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(0);
                }
            });
        }
        if(i==1) {
            videos[1].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(1);
                }
            });
        }
        if(i==2) {
            videos[2].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(2);
                }
            });
        }
        if(i==3) {
            videos[3].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(3);
                }
            });
        }
        if(i==4) {
            videos[4].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(4);
                }
            });
        }
        if(i==5) {
            videos[5].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(5);
                }
            });
        }
        if(i==6) {
            videos[6].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(6);
                }
            });
        }
        if(i==7) {
            videos[7].addEventListener('webkitfullscreenchange', function() {
                if(document.webkitIsFullScreen) {
                    window.imagelistener.onVideoEnterFullscreen(7);
                }
            });
        }
    }
    return videoInfo;
})();""",
                          ValueCallback<String> { value ->
                            try {
                                // 字符串转JSONArray
                                val jsonArray = JSONArray(value)
                                // Example: two videos of 1920x1080 and 720x1280 give a two-element
                                // array and append two ArticleVideoEntity objects. videoWidth and
                                // videoHeight read 0 until the browser has a video's metadata, so
                                // such a video is stored as 0 by 0. The rotation is read but not
                                // stored.
                                val size = jsonArray.length()
                                for (i in 0 until size) {
                                    val videoObject = jsonArray.getJSONObject(i)
                                    val width = videoObject.getInt("width")
                                    val height = videoObject.getInt("height")
                                    videoObject.getInt("rotation")
                                    val articleVideoEntity = ArticleVideoEntity(width, height)
                                    videoList.add(articleVideoEntity)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        })
                    }, 1000)
                }

                // Returns true for every URL, so the WebView itself never navigates away from the
                // rendered body. A null URL is consumed with no action.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // 下载 跳转浏览器
                    if (url != null) {
                        // File-like links are passed to an external app. Any other link opens in
                        // the in-app OutLinkActivity route, with the URL under the key linkUrl.
                        if (isDownloadLink(url)) {
                            openInBrowser(url)
                        } else {
                            // Sets the shared image-click flag in AppInfoUtils before routing to
                            // the link page.
                            AppInfoUtils.setImgClick(true)
                            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                                .withString("linkUrl", url)
                                .navigation()
                        }
                    }
                    return true
                }
            }

            //如果详情不是空就直接去展示详情
            if (articleDetails != null) {
                showArticleDetails(articleDetails)
            }
        } else if (dataObjectType == DataObjectId.TYPE_VIDEO.value) { //视频
            // Video items only reveal their detail container here. The summary is filled in
            // loadData.
            binding.clTopicDetails.visibility = View.VISIBLE
        } else if (dataObjectType == DataObjectId.TYPE_PIC_SET.value) { //图集
            binding.layoutNewsPic.root.visibility = View.VISIBLE
        } else if (dataObjectType == DataObjectId.TYPE_AUDIO.value) {
            //音频
            binding.wvContent.visibility = View.VISIBLE
            // Audio items use the same WebView as articles, plus an audio detail panel.
            binding.clAudioDetails.visibility = View.VISIBLE
            // A bare WebViewClient keeps link loads inside this WebView instead of passing them to
            // an external app. It adds no image or video handling.
            binding.wvContent.webViewClient = object : WebViewClient() {}
        }

        // Toggles the video summary between three lines and its full measured height, then sets
        // the text again. Example: a 7-line summary has infoMaxCount = 7, so the first tap shows 7
        // lines with the label "收起" and the next tap goes back to 3 lines with "展开".
        binding.llExpand.setOnClickListener {
            if (isExpand) {
                //收起
                binding.tvInfo.setLines(3)
                binding.tvExpand.setText("展开")
                binding.ivExpand.setImageResource(R.drawable.icon_expand)
            } else {
                //展开
                binding.tvInfo.setMaxLines(infoMaxCount)
                binding.tvExpand.setText("收起")
                binding.ivExpand.setImageResource(R.drawable.icon_expand_up)
            }
            binding.tvInfo.setText(contentVideoSummary)
            isExpand = !isExpand
        }

        // Same toggle for the audio summary. It flips the shared isExpand flag, so its state
        // carries over from the video toggle if both were used.
        binding.llAudioExpand.setOnClickListener {
            if (isExpand) {
                //收起
                binding.audioInfo.setLines(3)
                binding.tvAudioExpand.setText("展开")
                binding.ivAudioExpand.setImageResource(R.drawable.icon_expand)
            } else {
                //展开
                binding.audioInfo.setMaxLines(infoMaxCount)
                binding.tvAudioExpand.setText("收起")
                binding.ivAudioExpand.setImageResource(R.drawable.icon_expand_up)
            }
            binding.audioInfo.setText(contentVideoSummary)
            isExpand = !isExpand

        }
    }
    /**
     * Case-insensitive check that the whole URL ends in one of the listed file extensions.
     * Example: a URL ending in "/Report.PDF" matches. One ending in "report.pdf?x=1" does not,
     * because the extension must be the last characters.
     */
    fun isDownloadLink(url: String): Boolean {
        val regex = "(?i).*\\.(mp3|mp4|wav|pdf|docx|zip|doc|xls|xlsx|ppt|txt|rar|7z|pptx|xml)$"
        return url.matches(regex.toRegex())
    }

    // 跳转到浏览器
    fun openInBrowser(url: String) {
        // Any exception from building or starting the view intent, for example when no app can
        // handle the URL, is only logged, and the tap has no visible effect.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            // NEW_TASK starts the handling app in its own task, separate from this review screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Main-looper handler used only for the delayed video size probe.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Opens the loading popup, then takes one of four request paths: fromCb or not, crossed with
     * picture set or any other type. The detail is applied to the views inside the presenter's
     * callback. The fromCb paths pass baseUrl and appId as well.
     */
    override fun loadData() {
        showPopupLoading()
        if (!fromCb) {
            // Compares the raw text with the picture-set number written as text. "7" and "07"
            // would both parse to 7, but only the exact text takes this branch.
            if (dataObjId == "${DataObjectId.TYPE_PIC_SET.value}") {
                mPresenter?.loadNewsDetail(contId, dataObjId) {
                    // For one specific package name, related content is also requested, and its
                    // result is ignored here.
                    if (packageName == "com.zenbefen.android.app119") {
                        mPresenter?.getRelatedContentList(contId ?: "") { }
                    }
                    // Stored so clickConfirm can read its proInsId. Until this callback runs,
                    // clickConfirm shows an error toast instead of submitting.
                    articleDetail = it
                    mArticleTitle = it.title
                    contTypeId = "${it.contTypeId}"
                    binding.layoutNewsTitle.tvNewsTitle.text = it.title //标题
                    // A null or empty origin hides the source line. Otherwise it reads "来源："
                    // followed by the origin.
                    if (it.origin != null && it.origin != "") {
                        binding.layoutNewsTitle.tvNewsSource.text = "来源：" + it.origin
                    } else {
                        binding.layoutNewsTitle.tvNewsSource.visibility = View.GONE
                    }
                    // Picture sets use displayTimeForString for the date. The other branches use
                    // displayTime.
                    if (it.displayTimeForString != null && it.displayTimeForString != "") {
                        binding.layoutNewsTitle.tvDate.text = it.displayTimeForString
                    } else {
                        binding.layoutNewsTitle.tvDate.visibility = View.GONE //发布时间
                    }
                    if (it.viewNum == null) {
                        binding.layoutNewsTitle.tvPlaysCount.visibility = View.GONE //阅读量
                    } else {
                        // Picture sets show the count with a "reads" suffix. Example: viewNum 128
                        // gives "128次阅读".
                        binding.layoutNewsTitle.tvPlaysCount.text = it.viewNum.toString() + "次阅读"
                    }

                    // The editor line is skipped for one specific package name, and whenever the
                    // editor text is empty.
                    var editor = ""
                    if (packageName != "com.wondertek.yuexi" && !TextUtils.isEmpty(it.editor)) {
                        editor = "编辑|${it.editor}\n"
                    }
                    // Adds one "position|name" line per domain that has both parts. Domains
                    // missing either part are dropped.
                    var positions = ""
                    for (pos in it.domains) {
                        if (!TextUtils.isEmpty(pos.position) && !TextUtils.isEmpty(pos.name)) {
                            positions += "${pos.position}|${pos.name}\n"
                        }
                    }
                    // Example: editor "A" and one domain with position "P" and name "B" give
                    // "编辑|A\nP|B\n". With no editor and no complete domain, the text is empty and
                    // the author block is hidden.
                    var publishName = editor + positions
                    if (TextUtils.isEmpty(publishName)) {
                        binding.layoutName.visibility = View.GONE
                    } else {
                        binding.layoutName.text = publishName
                    }

                    // For one specific package name, the author block is always hidden, even when
                    // text was set.
                    if (packageName == "com.wondertek.shexian"){ //隐藏发布层级信息
                        binding.layoutName.visibility = View.GONE
                    }

                    // An empty section name hides the push-section line. Otherwise it reads
                    // "推送栏目：" followed by the name.
                    if (TextUtils.isEmpty(it.relateSectionName)) {
                        binding.reviewText.visibility = View.GONE
                    } else{
                        binding.reviewText.text = "推送栏目：" + it.relateSectionName
                    }

                    // The list must hold at least one image, because the first description is read
                    // directly for the initial caption.
                    var imgs = it.imgList
                    mImageCount = imgs.size
                    // The counter starts at "1" and the total reads " / N". Example: 5 images show
                    // "1" and " / 5".
                    binding.layoutNewsPic.count.text = "1"
                    binding.layoutNewsPic.tvImageCount.text = " / ${imgs.size}"
                    binding.layoutNewsPic.tvNewsContent.text = imgs[0].imgDescription
                    binding.layoutNewsPic.viewPager.adapter = MoreImageAdapter(this, it.imgList)
                    // Puts 20 pixels between neighbouring pages.
                    binding.layoutNewsPic.viewPager.setPageMargin(20)
                    // Keeps up to three pages on each side of the current one built.
                    binding.layoutNewsPic.viewPager.offscreenPageLimit = 3
                    binding.layoutNewsPic.viewPager.currentItem = 0
                    // A new listener is added on each load, and the pager is not cleared of older
                    // ones first.
                    binding.layoutNewsPic.viewPager.addOnPageChangeListener(object : OnPageChangeListener{
                        override fun onPageScrollStateChanged(p0: Int) {

                        }

                        // Updates the counter and caption from the page index reported while
                        // scrolling. Example: position 2 shows "3" and the third image's
                        // description.
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            binding.layoutNewsPic.count.text = "${(position + 1)}"
                            binding.layoutNewsPic.tvNewsContent.text = imgs!![position].imgDescription
                        }

                        override fun onPageSelected(position: Int) {

                        }

                    })
                }
            } else {
                // Non-picture items without fromCb. The shared fields are filled as above, then
                // the branch for the item type renders the body or summary.
                mPresenter?.loadNewsDetail(contId, dataObjId) {
                    if (packageName == "com.zenbefen.android.app119") {
                        mPresenter?.getRelatedContentList(contId ?: "") { }
                    }
                    articleDetail = it
                    mArticleTitle = it.title
                    contTypeId = "${it.contTypeId}"
                    binding.layoutNewsTitle.tvNewsTitle.text = it.title //标题
                    if (it.origin != null && it.origin != "") {
                        binding.layoutNewsTitle.tvNewsSource.text = "来源：" + it.origin
                    } else {
                        binding.layoutNewsTitle.tvNewsSource.visibility = View.GONE
                    }
                    // Non-picture items take their date from displayTime. A null or empty value
                    // hides the date view.
                    if (it.displayTime != null && it.displayTime != "") {
                        binding.layoutNewsTitle.tvDate.text = it.displayTime
                    } else {
                        binding.layoutNewsTitle.tvDate.visibility = View.GONE //发布时间
                    }
                    if (it.viewNum == null) {
                        binding.layoutNewsTitle.tvPlaysCount.visibility = View.GONE //阅读量
                    } else {
                        // Example: viewNum 12 shows "  |  浏览量 12" when both date and count are
                        // themed on, otherwise "浏览量 12".
                        if (isShowTimeAndReadNum) {
                            binding.layoutNewsTitle.tvPlaysCount.text =
                                "  |  浏览量 ${it.viewNum}"
                        } else {
                            binding.layoutNewsTitle.tvPlaysCount.text =
                                "浏览量 ${it.viewNum}"
                        }
                    }
                    var editor = ""
                    if (packageName != "com.wondertek.yuexi" && !TextUtils.isEmpty(it.editor)) {
                        editor = "编辑|${it.editor}\n"
                    }
                    var positions = ""
                    for (pos in it.domains) {
                        if (!TextUtils.isEmpty(pos.position) && !TextUtils.isEmpty(pos.name)) {
                            positions += "${pos.position}|${pos.name}\n"
                        }
                    }
                    var publishName = editor + positions
                    if (TextUtils.isEmpty(publishName)) {
                        binding.layoutName.visibility = View.GONE
                    } else {
                        binding.layoutName.text = publishName
                    }

                    if (TextUtils.isEmpty(it.relateSectionName)) {
                        binding.reviewText.visibility = View.GONE
                    } else{
                        binding.reviewText.text = "推送栏目：" + it.relateSectionName
                    }

                    // Parses dataObjId again to pick the body rendering. A null id matches no
                    // case, and nothing beyond the shared fields is drawn.
                    when (dataObjId?.toInt()) {
                        DataObjectId.TYPE_ARTICLE.value -> {
                            // Example: a non-empty extra body was already drawn in initView, so
                            // the fetched body is ignored. An empty extra falls to the else
                            // branch, and the fetched body is rendered if it is not null.
                            if (articleDetails != null && articleDetails != "") {
                                //如果详情不是空，已在initView中展示
                            } else {
                                it.articleDetails?.let {
                                    showArticleDetails(it)
                                }
                            }
                        }
                        DataObjectId.TYPE_AUDIO.value -> {
                            // Audio items must carry audioUrl. A null value throws here, before
                            // any audio HTML is built.
                            val audioResource = it.audioUrl!!
                            // Wraps the URL in a centred audio element with native controls, a
                            // nodownload control-list hint and a width capped at the page width.
                            val audioHtml =
                                "<p style=\"text-align: center;\"><audio class=\"key-mat-block\" controlslist=\"nodownload\" controls=\"\" style=\"max-width: 100%;outline:none;\" src=\"$audioResource\"></audio></p>"
                            binding.wvContent.visibility = View.VISIBLE
                            showAudioDetails(audioHtml)

                            // A null or empty audio summary leaves the summary view and its expand
                            // row as the layout defines them.
                            if (!TextUtils.isEmpty(it.audioSummary)) {
                                contentVideoSummary = it?.audioSummary
                                binding.audioInfo.visible(true)
                                binding.audioInfo.text = contentVideoSummary
                                //根据行数动态设置展开逻辑 ：超过3行显示展开收起按钮，没超过隐藏
                                infoMaxCount = binding.audioInfo.lineCount
                                // More than three lines collapses the text to three with an end
                                // ellipsis and shows the expand row. Three or fewer shows it in
                                // full and hides the row.
                                if (infoMaxCount > 3) {
                                    var layoutParams= ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    // SizeUtils converts 15 dp to pixels for the current screen
                                    // density. The same side margins are set on both branches.
                                    layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                    layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                    binding.audioInfo.setLayoutParams(layoutParams)
                                    binding.audioInfo.setLines(3)
                                    // valueOf("END") resolves to TruncateAt.END, so the cut text
                                    // ends with an ellipsis.
                                    binding.audioInfo.setEllipsize(TextUtils.TruncateAt.valueOf("END"))
                                    binding.llAudioExpand.visible(true)
                                } else {
                                    var layoutParams= ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                    layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                    binding.audioInfo.setLayoutParams(layoutParams)
                                    binding.llAudioExpand.visible(false)
                                }
                            }
                        }
                        DataObjectId.TYPE_VIDEO.value -> {
                                // Same three-line rule as the audio summary, applied to the video
                                // summary view and its own expand row.
                                if (!TextUtils.isEmpty(it.videoSummary)) {
                                    contentVideoSummary = it?.videoSummary
                                    binding.tvInfo.visible(true)
                                    binding.tvInfo.text = contentVideoSummary
                                    //根据行数动态设置展开逻辑 ：超过3行显示展开收起按钮，没超过隐藏
                                    infoMaxCount = binding.tvInfo.lineCount
                                    if (infoMaxCount > 3) {
                                        var layoutParams= ConstraintLayout.LayoutParams(
                                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                        layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                        binding.tvInfo.setLayoutParams(layoutParams)
                                        binding.tvInfo.setLines(3)
                                        binding.tvInfo.setEllipsize(TextUtils.TruncateAt.valueOf("END"))
                                        binding.llExpand.visible(true)
                                    } else {
                                        var layoutParams= ConstraintLayout.LayoutParams(
                                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                        layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                        binding.tvInfo.setLayoutParams(layoutParams)
                                        binding.llExpand.visible(false)
                                    }
                                }
                        }
                        // Same pager setup as the picture-set branch above, used when the type
                        // matches by number in this when.
                        DataObjectId.TYPE_PIC_SET.value -> {
                            var imgs = it.imgList
                            mImageCount = imgs.size
                            binding.layoutNewsPic.count.text = "1"
                            binding.layoutNewsPic.tvImageCount.text = " / ${imgs.size}"
                            binding.layoutNewsPic.tvNewsContent.text = imgs[0].imgDescription
                            binding.layoutNewsPic.viewPager.adapter = MoreImageAdapter(this, it.imgList)
                            binding.layoutNewsPic.viewPager.setPageMargin(20)
                            binding.layoutNewsPic.viewPager.offscreenPageLimit = 3
                            binding.layoutNewsPic.viewPager.currentItem = 0
                            binding.layoutNewsPic.viewPager.addOnPageChangeListener(object : OnPageChangeListener{
                                override fun onPageScrollStateChanged(p0: Int) {

                                }

                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                    binding.layoutNewsPic.count.text = "${(position + 1)}"
                                    binding.layoutNewsPic.tvNewsContent.text = imgs!![position].imgDescription
                                }

                                override fun onPageSelected(position: Int) {

                                }

                            })
                        }
                    }
                }
            }
        } else if (dataObjId == "${DataObjectId.TYPE_PIC_SET.value}") {
            // appId must be non-null on the fromCb paths, or this throws before the request is
            // made.
            mPresenter?.loadNewsDetail(baseUrl, contId, dataObjId, appId!!) {
                if (packageName == "com.zenbefen.android.app119") {
                    mPresenter?.getRelatedContentList(contId ?: "") { }
                }
                articleDetail = it
                mArticleTitle = it.title
                contTypeId = "${it.contTypeId}"
                binding.layoutNewsTitle.tvNewsTitle.text = it.title //标题
                if (it.origin != null && it.origin != "") {
                    binding.layoutNewsTitle.tvNewsSource.text = "来源：" + it.origin
                } else {
                    binding.layoutNewsTitle.tvNewsSource.visibility = View.GONE
                }
                if (it.displayTimeForString != null && it.displayTimeForString != "") {
                    binding.layoutNewsTitle.tvDate.text = it.displayTimeForString
                } else {
                    binding.layoutNewsTitle.tvDate.visibility = View.GONE //发布时间
                }
                if (it.viewNum == null) {
                    binding.layoutNewsTitle.tvPlaysCount.visibility = View.GONE //阅读量
                } else {
                    binding.layoutNewsTitle.tvPlaysCount.text = it.viewNum.toString() + "次阅读"
                }

                var editor = ""
                if (packageName != "com.wondertek.yuexi" && !TextUtils.isEmpty(it.editor)) {
                    editor = "编辑|${it.editor}\n"
                }
                var positions = ""
                for (pos in it.domains) {
                    if (!TextUtils.isEmpty(pos.position) && !TextUtils.isEmpty(pos.name)) {
                        positions += "${pos.position}|${pos.name}\n"
                    }
                }
                var publishName = editor + positions
                if (TextUtils.isEmpty(publishName)) {
                    binding.layoutName.visibility = View.GONE
                } else {
                    binding.layoutName.text = publishName
                }

                if (packageName == "com.wondertek.shexian"){ //隐藏发布层级信息
                    binding.layoutName.visibility = View.GONE
                }

                if (TextUtils.isEmpty(it.relateSectionName)) {
                    binding.reviewText.visibility = View.GONE
                } else{
                    binding.reviewText.text = "推送栏目：" + it.relateSectionName
                }

                var imgs = it.imgList
                // The image list must be non-null here, and it must hold at least one image for
                // the first caption below.
                mImageCount = imgs!!.size
                binding.layoutNewsPic.count.text = "1"
                binding.layoutNewsPic.tvImageCount.text = " / ${imgs.size}"
                binding.layoutNewsPic.tvNewsContent.text = imgs[0].imgDescription
                binding.layoutNewsPic.viewPager.adapter = MoreImageAdapter(this, it.imgList)
                binding.layoutNewsPic.viewPager.setPageMargin(20)
                binding.layoutNewsPic.viewPager.offscreenPageLimit = 3
                binding.layoutNewsPic.viewPager.currentItem = 0
                binding.layoutNewsPic.viewPager.addOnPageChangeListener(object : OnPageChangeListener{
                    override fun onPageScrollStateChanged(p0: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        binding.layoutNewsPic.count.text = "${(position + 1)}"
                        binding.layoutNewsPic.tvNewsContent.text = imgs!![position].imgDescription
                    }

                    override fun onPageSelected(position: Int) {

                    }

                })
            }
        } else {
            // fromCb path for every other type. It matches the non-fromCb branch except for using
            // the overload that takes baseUrl and appId.
            mPresenter?.loadNewsDetail(baseUrl, contId, dataObjId, appId!!) {
                if (packageName == "com.zenbefen.android.app119") {
                    mPresenter?.getRelatedContentList(contId ?: "") { }
                }
                articleDetail = it
                mArticleTitle = it.title
                contTypeId = "${it.contTypeId}"
                binding.layoutNewsTitle.tvNewsTitle.text = it.title //标题
                if (it.origin != null && it.origin != "") {
                    binding.layoutNewsTitle.tvNewsSource.text = "来源：" + it.origin
                } else {
                    binding.layoutNewsTitle.tvNewsSource.visibility = View.GONE
                }
                if (it.displayTime != null && it.displayTime != "") {
                    binding.layoutNewsTitle.tvDate.text = it.displayTime
                } else {
                    binding.layoutNewsTitle.tvDate.visibility = View.GONE //发布时间
                }
                if (it.viewNum == null) {
                    binding.layoutNewsTitle.tvPlaysCount.visibility = View.GONE //阅读量
                } else {
                    if (isShowTimeAndReadNum) {
                        binding.layoutNewsTitle.tvPlaysCount.text =
                            "  |  浏览量 ${it.viewNum}"
                    } else {
                        binding.layoutNewsTitle.tvPlaysCount.text =
                            "浏览量 ${it.viewNum}"
                    }
                }
                var editor = ""
                if (packageName != "com.wondertek.yuexi" && !TextUtils.isEmpty(it.editor)) {
                    editor = "编辑|${it.editor}\n"
                }
                var positions = ""
                for (pos in it.domains) {
                    if (!TextUtils.isEmpty(pos.position) && !TextUtils.isEmpty(pos.name)) {
                        positions += "${pos.position}|${pos.name}\n"
                    }
                }
                var publishName = editor + positions
                if (TextUtils.isEmpty(publishName)) {
                    binding.layoutName.visibility = View.GONE
                } else {
                    binding.layoutName.text = publishName
                }

                if (TextUtils.isEmpty(it.relateSectionName)) {
                    binding.reviewText.visibility = View.GONE
                } else{
                    binding.reviewText.text = "推送栏目：" + it.relateSectionName
                }

                // Type-specific rendering, with the same cases and rules as the non-fromCb branch.
                when (dataObjId?.toInt()) {
                    DataObjectId.TYPE_ARTICLE.value -> {
                        if (articleDetails != null && articleDetails != "") {
                            //如果详情不是空，已在initView中展示
                        } else {
                            it.articleDetails?.let {
                                showArticleDetails(it)
                            }
                        }
                    }
                    // Audio items need a non-null audioUrl here as well.
                    DataObjectId.TYPE_AUDIO.value -> {
                        val audioResource = it.audioUrl!!
                        val audioHtml =
                            "<p style=\"text-align: center;\"><audio class=\"key-mat-block\" controlslist=\"nodownload\" controls=\"\" style=\"max-width: 100%;outline:none;\" src=\"$audioResource\"></audio></p>"
                        binding.wvContent.visibility = View.VISIBLE
                        showAudioDetails(audioHtml)

                        if (!TextUtils.isEmpty(it.audioSummary)) {
                            contentVideoSummary = it?.audioSummary
                            binding.audioInfo.visible(true)
                            binding.audioInfo.text = contentVideoSummary
                            //根据行数动态设置展开逻辑 ：超过3行显示展开收起按钮，没超过隐藏
                            infoMaxCount = binding.audioInfo.lineCount
                            if (infoMaxCount > 3) {
                                var layoutParams= ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                binding.audioInfo.setLayoutParams(layoutParams)
                                binding.audioInfo.setLines(3)
                                binding.audioInfo.setEllipsize(TextUtils.TruncateAt.valueOf("END"))
                                binding.llAudioExpand.visible(true)
                            } else {
                                var layoutParams= ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                binding.audioInfo.setLayoutParams(layoutParams)
                                binding.llAudioExpand.visible(false)
                            }
                        }
                    }
                    // Video summary handling, the same as in the non-fromCb branch.
                    DataObjectId.TYPE_VIDEO.value -> {
                            if (!TextUtils.isEmpty(it.videoSummary)) {
                                contentVideoSummary = it?.videoSummary
                                binding.tvInfo.visible(true)
                                binding.tvInfo.text = contentVideoSummary
                                //根据行数动态设置展开逻辑 ：超过3行显示展开收起按钮，没超过隐藏
                                infoMaxCount = binding.tvInfo.lineCount
                                if (infoMaxCount > 3) {
                                    var layoutParams= ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                    layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                    binding.tvInfo.setLayoutParams(layoutParams)
                                    binding.tvInfo.setLines(3)
                                    binding.tvInfo.setEllipsize(TextUtils.TruncateAt.valueOf("END"))
                                    binding.llExpand.visible(true)
                                } else {
                                    var layoutParams= ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.leftMargin = SizeUtils.dp2px(15f)
                                    layoutParams.rightMargin = SizeUtils.dp2px(15f)
                                    binding.tvInfo.setLayoutParams(layoutParams)
                                    binding.llExpand.visible(false)
                                }
                            }
                    }
                    // Picture-set pager setup reached through the type match, as in the other
                    // branches.
                    DataObjectId.TYPE_PIC_SET.value -> {
                        var imgs = it.imgList
                        mImageCount = imgs.size
                        binding.layoutNewsPic.count.text = "1"
                        binding.layoutNewsPic.tvImageCount.text = " / ${imgs.size}"
                        binding.layoutNewsPic.tvNewsContent.text = imgs[0].imgDescription
                        binding.layoutNewsPic.viewPager.adapter = MoreImageAdapter(this, it.imgList)
                        binding.layoutNewsPic.viewPager.setPageMargin(20)
                        binding.layoutNewsPic.viewPager.offscreenPageLimit = 3
                        binding.layoutNewsPic.viewPager.currentItem = 0
                        binding.layoutNewsPic.viewPager.addOnPageChangeListener(object : OnPageChangeListener{
                            override fun onPageScrollStateChanged(p0: Int) {

                            }

                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                binding.layoutNewsPic.count.text = "${(position + 1)}"
                                binding.layoutNewsPic.tvNewsContent.text = imgs!![position].imgDescription
                            }

                            override fun onPageSelected(position: Int) {

                            }

                        })
                    }
                }
            }
        }
    }
    /**
     * Set from the "fromCb" extra. It picks which presenter overloads are called both for loading
     * and for submitting.
     */
    private var fromCb = false
    /**
     * Default address, replaced in initVariable by the "baseUrl" extra, or by the text "null" when
     * that extra is missing.
     */
    private var baseUrl = "https://review.example/"
    /**
     * Passed with a non-null assertion on the fromCb load paths, so callers that set fromCb must
     * also provide it.
     */
    private var appId:String? = ""


    /**
     * Renders an article body in the shared WebView. Null or empty input changes nothing.
     */
    private fun showArticleDetails(articleDetails: String?) {
        if (articleDetails != null && articleDetails != "") {
            binding.wvContent.run {
                settings.run {
                    // JavaScript is required by both the imagelistener bridge and the delayed
                    // evaluateJavascript size probe.
                    this.javaScriptEnabled = true
                    this.allowFileAccess = false
                    // The bridge name must stay "imagelistener", because the injected script calls
                    // window.imagelistener.onVideoEnterFullscreen with a video index.
                    addJavascriptInterface(MJavascriptInterface(context), "imagelistener")
                    this.useWideViewPort = false
                }
                //富文本设置本地字体
                var localFont: String = "font/SourceHanSerifCN-Medium.otf"
                if (localFont != "") {
                    var htmlUtil = HtmlUtil()
                    // Hands HtmlUtil this activity, the WebView and the live videoList. Sizes
                    // appended later by the probe are visible through the same list.
                    htmlUtil.setWebChromeClient2(this@CommonNewsReviewActivity,binding.wvContent,videoList)
                    var htmlCode = htmlUtil.getNewData(articleDetails)
                    // Embeds two local font families with their asset paths, a serif for one and a
                    // sans-serif for the other, into the processed HTML.
                    var localFonts = htmlUtil.getLocalFontInHTMLTest(
                        htmlCode,
                        "SourceHanSerifCN-Medium",
                        "font/SourceHanSerifCN-Medium.otf",
                        "SourceHanSansCN-Regular",
                        "font/SourceHanSansCN-Regular.otf"
                    )
                    binding.wvContent.loadDataWithBaseURL("file:///android_asset/", localFonts, "text/html", "UTF-8", null)
                }
            }
        }

    }

    /**
     * Renders the audio HTML with the same WebView settings and bridge as articles. It uses the
     * chrome client setup without videoList and embeds only the serif font. Null or empty input
     * changes nothing.
     */
    private fun showAudioDetails(articleDetails: String?) {
        if (articleDetails != null && articleDetails != "") {
            binding.wvContent.run {
                settings.run {
                    this.javaScriptEnabled = true
                    this.allowFileAccess = false
                    addJavascriptInterface(MJavascriptInterface(context), "imagelistener")
                    this.useWideViewPort = false
                }
                //富文本设置本地字体
                var localFont: String = "font/SourceHanSerifCN-Medium.otf"
                if (localFont != "") {
                    var htmlUtil = HtmlUtil()
                    htmlUtil.setWebChromeClient(this@CommonNewsReviewActivity,binding.wvContent)
                    var htmlCode = htmlUtil.getNewData(articleDetails)
                    var localFonts = htmlUtil.getLocalFontInHTML(
                        htmlCode,
                        "SourceHanSerifCN-Medium",
                        "font/SourceHanSerifCN-Medium.otf"
                    )
                    binding.wvContent.loadDataWithBaseURL(
                        "file:///android_asset/",
                        localFonts,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
    }

    /**
     * Loads about:blank before the base teardown, so the page's audio or video is replaced instead
     * of continuing after the screen closes.
     */
    override fun onDestroy() {
        try {
            if (null != binding.wvContent) {
                binding.wvContent.loadUrl("about:blank")
            }
            // Any exception thrown here, including from super.onDestroy, is caught and ignored.
            super.onDestroy()
        }catch (ex:Exception){

        }
    }
    //点击确定，需要拿到编辑输入的审核意见
    override fun clickConfirm(content: String) {
        // Needs the detail from loadData, because proInsId comes from it. Before that callback
        // runs, an error toast is shown and nothing is submitted.
        if (articleDetail != null) {
            showPopupLoading()
            // Uses the same fromCb switch as loadData, so a screen that loaded through baseUrl
            // also submits through it.
            if (fromCb){
                mPresenter?.createProIns(
                    baseUrl,
                    contId, dataObjId, isApprove,
                    AppInfoUtils.getOfficialId(), content ,articleDetail!!.proInsId
                ) { success, msg ->
                    if (success) {
                        // Returns the success result code to the caller and closes the screen.
                        // Nothing else reports success.
                        setResult(REVIEW_SUCCESS_RESULT)
                        finish()
                    } else {
                        // On failure, the presenter's message is shown in a popup that needs
                        // explicit dismissal, and the screen stays open so the reviewer can try
                        // again.
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(ToastPop(this, msg))
                            .show()
                    }
                }
            }else{
                mPresenter?.createProIns(
                    contId, dataObjId, isApprove,
                    AppInfoUtils.getOfficialId(), content ,articleDetail!!.proInsId
                ) { success, msg ->
                    if (success) {
                        setResult(REVIEW_SUCCESS_RESULT)
                        finish()
                    } else {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(ToastPop(this, msg))
                            .show()
                    }
                }
            }
        } else {
            // Shown when no detail has been loaded yet. The toast text means the data could not be
            // fetched.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ToastPop(this, "获取数据异常"))
                .show()
        }
    }

    /**
     * No action on cancel. isApprove keeps its last value until the next button tap overwrites it.
     */
    override fun clickCancel() {
    }

}
