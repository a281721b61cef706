/*
 * Shows a web page from intent extras in a WebView, under either a normal title bar with a share
 * popup or a review title bar whose two buttons lead to an approve/reject submission through the
 * presenter. Page navigation is filtered: download links go to a browser, non-http schemes go to
 * other apps, and links off the entry host need one confirmation, after which cross-domain loads
 * stay allowed. Three JavaScript bridges let the page ask for login, a QR scan or a transfer;
 * login and transfer act only while the WebView is still on the entry host. Login and transfer set
 * flags before leaving for another screen, and onResume reads and clears them to reload with a
 * token or query the transfer state. Scan results arrive over EventBus and are passed back into
 * the page as a JavaScript call.
 */
package com.dalrotia.client.ui.module_out

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.updateLayoutParams

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lxj.xpopup.XPopup
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOutLinkBinding
import com.dalrotia.client.ext.getHostFromUrl
import com.dalrotia.client.ext.hasCameraPermissions
import com.dalrotia.client.ext.isDownloadLink
import com.dalrotia.client.ext.openInBrowser
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.modules_news.CommonNewsReviewPresenter
import com.dalrotia.client.ui.modules_news.CommonNewsReviewView
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.dalrotia.client.ui.popup.page.ToastPop
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.HtmlUtil
import com.dalrotia.client.util.LoginUtils

import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Acts as the presenter's view and as the DefaultListener of ReviewNoPassPop, whose confirm and
 * cancel land in clickConfirm and clickCancel.
 */
class OutLinkActivity : BaseActivity<CommonNewsReviewPresenter, ActivityOutLinkBinding>(), CommonNewsReviewView, DefaultListener {
    private var title: String? = null
    private var shareUrl: String? = null
    private var linkUrl: String? = null
    /**
     * Host of linkUrl, computed once in initVariable; every http(s) navigation and isOnLinkHost
     * compare against it.
     */
    private var host: String? = null
    /**
     * Becomes true once the user confirms an off-host link and is never reset, so all later
     * off-host links in this activity load without a prompt.
     */
    private var allowCrossDomain = false
    private var sharePopup: CommonSharePop? = null
    private var needShare: String? = null
    private var needTitle: String? = null
    private var isReview: String? = null
    private var dataObjId: String? = null
    private var contId: String? = null
    private var statusFlag: String? = null
    /**
     * Set by the review buttons just before the popup opens (button 1 sets "true", button 2 sets
     * "false") and sent to createProIns in clickConfirm.
     */
    private var isApprove: String = "false"
    private var proInsId: String? = null

    private var needBack: String? = null
    private var origin: String? = null

    /**
     * Used as the request code when opening the login screen from the page's login bridge.
     */
    private val REQUEST_QR_CODE = 10001

    private val RESULT_QR_CODE = 10002
    /**
     * Supplies the WebChromeClient and receives activity results and the storage-permission
     * follow-up that opens the file chooser.
     */
    val mHtml = HtmlUtil()

    /**
     * Given to AndroidJsInterface so bridge calls, which WebView runs off the main thread, can
     * post their work to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initVariable() {
        // Needed for onMessage to receive scan results; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        linkUrl = intent.getStringExtra("linkUrl")
        shareUrl = intent.getStringExtra("shareUrl")
        title = intent.getStringExtra("title")
        needShare = intent.getStringExtra("needShare")
        needTitle = intent.getStringExtra("needTitle")
        isReview = intent.getStringExtra("isReview")
        dataObjId = intent.getStringExtra("dataObjId")
        contId = intent.getStringExtra("contId")
        statusFlag = intent.getStringExtra("statusFlag")
        proInsId = intent.getStringExtra("proInsId")
        needBack = intent.getStringExtra("needBack")
        origin = intent.getStringExtra("origin")

        // A null linkUrl becomes "", so host is whatever getHostFromUrl returns for an empty
        // string.
        host = getHostFromUrl(linkUrl.orEmpty())
        // The shared link is shareUrl when it is non-empty, otherwise linkUrl; both fall back to
        // "" when null.
        if(shareUrl.isNullOrEmpty()){
            sharePopup = XPopup.Builder(this).asCustom(CommonSharePop(this, linkUrl.orEmpty(), title.orEmpty(), "", "", contId, dataObjId, true)) as CommonSharePop
        } else {
            sharePopup = XPopup.Builder(this).asCustom(CommonSharePop(this, shareUrl.orEmpty(), title.orEmpty(), "", "", contId, dataObjId, true)) as CommonSharePop
        }
        // The report option is turned off when either id is missing.
        if(dataObjId==null || contId==null){
            sharePopup?.setReport(false)
        }

    }

    override fun initView() {

        // A non-empty title replaces the title image with scrolling text; selected and focused
        // state drive that scrolling.
        if (!title.isNullOrEmpty()) {
            binding.titleBar.ivTitle.visibility = View.GONE
            binding.titleBar.tvTitle.text = title
            binding.titleBar.tvTitle.isSelected = true
            binding.titleBar.tvTitle.requestFocus()
            binding.titleBar.tvTitle.visibility = View.VISIBLE
        }
        LogUtils.d("linkUrl=$linkUrl")
        // Only the exact string "false" hides these parts; a null or any other value keeps them.
        if(needShare=="false"){
            binding.titleBar.llMore.visibility = View.GONE
        }
        if(needTitle=="false"){
            // With the title bar gone, the WebView's top margin is zeroed so the page takes its
            // place.
            binding.titleBar.root.visibility = View.GONE
            binding.webview.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = 0
            }
        }
        binding.titleBar.llMore.setOnClickListener {
            sharePopup?.show()
        }
        // Both back buttons step back in page history when possible and close the activity
        // otherwise; the close buttons are then refreshed for the new history.
        binding.titleReview.ivBack.setOnClickListener {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                updateBackButtonVisibility()
            } else {
                finish()
            }
        }
        binding.titleBar.ivBack.setOnClickListener {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                updateBackButtonVisibility()
            } else {
                finish()
            }
        }
        binding.titleBar.ivClose.setOnClickListener {
            finish()
        }
        binding.titleReview.ivClose.setOnClickListener {
            finish()
        }
        // Review mode runs after the needTitle check and hides the normal bar either way;
        // statusFlag "1" hides both decision buttons, and any other value, null included, shows
        // them.
        if (isReview == "true") {
            binding.titleBar.root.visibility = View.GONE
            binding.titleReview.root.visibility = View.VISIBLE
            if (statusFlag == "1") {
                binding.titleReview.topCustomButton1.visibility = View.GONE
                binding.titleReview.topCustomButton2.visibility = View.GONE
            } else {
                binding.titleReview.topCustomButton1.visibility = View.VISIBLE
                binding.titleReview.topCustomButton2.visibility = View.VISIBLE
            }
        }
        // The popup can't be closed by an outside touch or back press, so the user has to answer
        // it through its own buttons.
        binding.titleReview.topCustomButton1.setOnClickListener {
            isApprove = "true"
             XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(ReviewNoPassPop(this,this)).show()
        }
        binding.titleReview.topCustomButton2.setOnClickListener {
            isApprove = "false"
             XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(ReviewNoPassPop(this,this)).show()
        }
        // 监听键盘弹出，调整WebView 的bottomMargin
        val root = binding.root
        // Keyboard height is the root view height minus the bottom of the visible frame. Example:
        // height 2000, visible bottom 1200 gives 800, which is above 300 (15%), so the bottom
        // margin becomes 800; a visible bottom of 1950 gives 50, which is under 300, so the margin
        // is 0.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)

            val screenHeight = root.rootView.height
            val keypadHeight = screenHeight - r.bottom

            // A layout that changes nothing must not ask for another one, or layouts never end.
            val bottom = if (keypadHeight > screenHeight * 0.15) keypadHeight else 0
            if ((binding.webview.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin == bottom) return@addOnGlobalLayoutListener
            // 如果键盘弹出
            if (keypadHeight > screenHeight * 0.15) {
                (binding.webview.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = keypadHeight
                binding.webview.requestLayout()
            } else {
                (binding.webview.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                binding.webview.requestLayout()
            }
        }
    }
    // 更新返回按钮和关闭按钮的显示状态
    private fun updateBackButtonVisibility() {
        // Posted to the UI thread because WebView client callbacks also call it; the close buttons
        // show only while there is page history to step back through.
        runOnUiThread {
            binding.titleBar.ivClose.visibility = if (binding.webview.canGoBack()) View.VISIBLE else View.GONE
            binding.titleReview.ivClose.visibility = if (binding.webview.canGoBack()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Loading-dialog callback from the view interface; nothing to dismiss here.
     */
    override fun dissMissLoad() {

    }

    /**
     * When linkUrl is null, none of this runs: no client, no bridges and no page load.
     */
    override fun loadData() {
        // 确保linkUrl不为空
        linkUrl?.let { url ->
            // 配置WebView设置
            initWebViewSettings()
            // 设置WebViewClient
            binding.webview.webViewClient = object : WebViewClient() {
                // The progress bar is shown at each page start and hidden in onPageFinished.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // 显示进度条
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 隐藏进度条
                    binding.progressBar.visibility = View.GONE
                    // The close buttons are refreshed after every finished page, because history
                    // can grow through links and redirects.
                    updateBackButtonVisibility()
                }

                // Checks run in a fixed order: download links go to a browser, empty URLs are
                // swallowed, non-http(s) schemes go to other apps, same-host or already-allowed
                // URLs load here, and anything else asks first. Returning true stops the WebView
                // from loading the URL itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null && isDownloadLink(url)) {
                        openInBrowser(this@OutLinkActivity, url)
                        return true // 表示我们处理了这个URL
                    }
                    if (url.isNullOrEmpty()) {
                        // 空URL处理
                        return true
                    }
                    // 检查是否是HTTP/HTTPS链接
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        // 使用隐式Intent尝试打开应用程序
                        try {
                            // Any scheme other than http or https, for example tel: or an app
                            // scheme, is handed to the system; the catch covers the case where no
                            // app can take it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            // 如果没有应用可以处理该链接，显示提示
                            Toast.makeText(this@OutLinkActivity, "未找到可以处理该链接的应用", Toast.LENGTH_SHORT).show()
                        }
                        return true // 拦截这个URL
                    } else {
                        // 提取URL的域名部分
                        val linkHost = getHostFromUrl(url)
                        // Host match is plain string equality on what getHostFromUrl returns, so a
                        // subdomain of the entry host still counts as off-host and prompts.
                        if (allowCrossDomain || linkHost == host) {
                            return false // 不拦截，让WebView处理
                        } else {
                            // 如果域名不匹配，显示确认对话框
                            XPopup.Builder(this@OutLinkActivity).asCustom(
                                NormalConfirmPopup(
                                    this@OutLinkActivity,
                                    "外部链接提示",
                                    "您将访问第三方网站，是否继续？",
                                    "取消",
                                    "确定",
                                    object : PopConfirmListener {
                                        override fun onConfirm() {
                                            // Set before loading so that this page and any later
                                            // off-host links pass the check above without asking
                                            // again.
                                            allowCrossDomain = true
                                            view?.loadUrl(url)
                                        }

                                        override fun onCancel() {
                                        }

                                    })).show()
                            return true
                        }
                    }
                }
            }
            // HtmlUtil's chrome client also receives the progress bar.
            mHtml.setWebChromeClient(this, binding.webview, binding.progressBar)
            // Page login works only while the WebView is still on the entry host. It sets
            // gotoLoginFromH5 so that onResume, once logged in, reloads linkUrl with the token.
            val pageInterface = object : PageInterface {
                override fun login() {
                    runOnUiThread {
                        if (isOnLinkHost()) {
                            gotoLoginFromH5 = true
                            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation(this@OutLinkActivity, REQUEST_QR_CODE)
                        }
                    }
                }

            }
            val wai = WebAppInterface(pageInterface)


            // JavaScript sees three objects: onewsLottery for login, android for scan and
            // location, and lottery for awardParams.
            binding.webview.addJavascriptInterface(wai, "onewsLottery");
            binding.webview.addJavascriptInterface(WebAppInterface2(this), "android")
            binding.webview.addJavascriptInterface(AndroidJsInterface(mainHandler, this), "lottery")


            // 加载URL
            binding.webview.loadUrl(url)
        }
    }

    /**
     * Link between the login bridge and this activity, so the bridge class needs no activity
     * reference.
     */
    interface PageInterface {
        fun login()
    }

    /**
     * Forwards the page's login() call to the listener; the call comes on a WebView thread, so the
     * listener moves it to the UI thread itself.
     */
    class WebAppInterface(listener: PageInterface) {
        var mListener: PageInterface? = null
        init {
            mListener = listener
        }

        @JavascriptInterface
        fun login() {
            mListener?.login()
        }
    }

    /**
     * Posts each bridge call to the main looper, because popups, permission requests and
     * navigation need the UI thread.
     */
    class WebAppInterface2(activity: Activity) {
        private val handler = Handler(Looper.getMainLooper())
        var activity: Activity? = activity
        @JavascriptInterface
        fun openAppScanQRCode() {
           handler.post {
               when {
                   // There are three cases. If camera permission is already held, the scanner
                   // opens at once. If AppInfoUtils.cameraPermission is 0, an explanation popup
                   // comes before the request. Otherwise the user is offered the app settings
                   // page. The scan result comes back through EventBus to onMessage.
                   hasCameraPermissions(activity!!) -> {
                       ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
                   }

                   AppInfoUtils.cameraPermission==0 -> {
                       XPopup.Builder(activity).asCustom(
                           NormalConfirmPopup(
                               activity!!,
                               "权限提醒",
                               "扫一扫功能需要访问相机功能，是否同意申请权限？",
                               "取消",
                               "确定",
                               object : PopConfirmListener {
                                   override fun onConfirm() {
                                       SoulPermission.getInstance().checkAndRequestPermissions(
                                           Permissions.build(Manifest.permission.CAMERA),
                                           object : CheckRequestPermissionsListener {
                                               override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                                                   ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
                                               }

                                               // A denial does nothing; the page gets no callback.
                                               override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                                               }
                                           }
                                       )
                                   }

                                   override fun onCancel() {

                                   }
                               }
                           )
                       ).show()
                   }
                   else -> {
                       XPopup.Builder(activity).asCustom(
                           NormalConfirmPopup(
                               activity!!,
                               "权限提醒",
                               "您已经拒绝使用相机权限，是否跳转设置界面打开权限？",
                               "取消",
                               "确定",
                               object : PopConfirmListener {
                                   override fun onConfirm() {
                                       // 跳转应用设置界面
                                       activity?.let {
                                           // A package: URI built from this app's package name
                                           // opens its own details page in system settings.
                                           it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null)))
                                       }
                                   }

                                   override fun onCancel() {

                                   }
                               }
                           )
                       ).show()
                   }

               }
           }
        }

        /**
         * Exposed to the page but does nothing when called.
         */
        @JavascriptInterface
        fun openAppLocation() {

        }

    }
    // 当前页面是否仍在入口链接所在的域名下（需在主线程调用）
    private fun isOnLinkHost(): Boolean {
        val currentUrl = binding.webview.url ?: return false
        return host != null && getHostFromUrl(currentUrl) == host
    }

    /**
     * JavaScript must be on for the three bridges to work. Zoom is supported through pinch, but
     * displayZoomControls false hides the on-screen buttons.
     */
    private fun initWebViewSettings() {
        // 启用JavaScript
        binding.webview.settings.javaScriptEnabled = true
        // 启用DOM存储
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        // 设置布局算法，适应屏幕
        binding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        // 支持viewport
        binding.webview.settings.useWideViewPort = true
        //设置是否支持缩放
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.loadWithOverviewMode = true //支持页面自适应缩放
        // 设置HTTP和HTTPS混合内容为兼容模式
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置缩放控件
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.displayZoomControls = false

    }

    /**
     * Set when the page asks for login; read and cleared in onResume.
     */
    private var gotoLoginFromH5 = false

    /**
     * Set with outBillNo after the transfer request goes to WeChat; onResume reads and clears it
     * when the user comes back.
     */
    var fromWX = false
    var outBillNo:String = ""

    override fun onResume() {
        super.onResume()
        if (LoginUtils.isLogin && gotoLoginFromH5) {
            gotoLoginFromH5 = false
            val separator = if (linkUrl?.contains("?") == true) "&" else "?"
            binding.webview.loadUrl(linkUrl + separator + "token=${LoginUtils.getToken()}");
        }
        // Cleared before the query so only the first resume after WeChat checks this bill. Each
        // known state shows its toast and reloads the page; a null or unknown state does nothing.
        if(fromWX){
            fromWX = false
            //查询转账单据状态
            mPresenter?.queryTransferResult(outBillNo) {
                when(it.data?.state){
                    "ACCEPTED"->{
                        Toast.makeText(this, "转账已受理，可原单重试", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "PROCESSING"->{
                        Toast.makeText(this, "转账锁定资金中。如果一直停留在该状态，建议检查账户余额是否足够，如余额不足，可充值后再原单重试", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "TRANSFERING"->{
                        Toast.makeText(this, "转账中，可拉起微信收款确认页面再次重试确认收款", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "WAIT_USER_CONFIRM"->{
                        Toast.makeText(this, "待收款用户确认，当前转账单据资金已锁定，可拉起微信收款确认页面进行收款确认", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "SUCCESS"->{
                        Toast.makeText(this, "转账成功，表示转账单据已成功", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "FAIL"->{
                        Toast.makeText(this, "转账失败，表示该笔转账单据已失败。若需重新向用户转账，请重新生成单据并再次发起", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "CANCELING"->{
                        Toast.makeText(this, "转账撤销中，商户撤销请求受理成功，该笔转账正在撤销中，需查单确认撤销的转账单据状态", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    "CANCELLED"->{
                        Toast.makeText(this, "转账撤销完成，代表转账单据已撤销成功", Toast.LENGTH_SHORT).show()
                        binding.webview.reload()
                    }
                    else->{}
                }

            }
        }
    }

    /**
     * content is the text typed in ReviewNoPassPop, and isApprove comes from whichever review
     * button opened it. On success the review result is returned and the activity closes; on
     * failure the error is shown and the activity stays open.
     */
    override fun clickConfirm(content: String) {
        //处理驳回请求提交事件
        mPresenter?.createProIns(contId,dataObjId,isApprove, AppInfoUtils.getOfficialId(), content, proInsId,
            { isSuccess,errorMsg ->
                if(isSuccess){
                    setResult(CommonNewsReviewActivity.REVIEW_SUCCESS_RESULT)
                    finish()
                }else{
                    XPopup.Builder(this@OutLinkActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(ToastPop(this,errorMsg)).show()
                }
            }
        )
    }

    /**
     * Cancelling the review popup changes nothing; isApprove keeps the value the button set.
     */
    override fun clickCancel() {}

    /**
     * Every result is forwarded whatever its request code; mHtml decides which ones it handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 转发到HtmlUtil处理
        mHtml.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the storage request is handled, and only the first grant result counts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 处理权限回调
        if (requestCode == HtmlUtil.STORAGE_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，打开文件选择器
                mHtml.openFileChooser()
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要存储权限才能选择文件", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Back with needBack "false" closes at once, even when there is page history. Otherwise back
     * steps through history first. Other keys keep default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(needBack=="false"){
                finish()
                return false
            }
            return if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                false
            } else {
                finish()
                false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * The WebView is paused, emptied and destroyed in that order, and any exception along the way
     * is ignored so the rest of teardown still runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        try {
            // 先暂停WebView
            binding.webview.onPause()
            // 移除WebView的子视图
            binding.webview.removeAllViews()
            // 调用destroy方法释放资源
            binding.webview.destroy()
        } catch (e: Exception) {
            // 忽略销毁时的异常
        }
        // When opened with origin "h5", closing this screen routes to the home screen, and finish
        // is called again when the route arrives.
        if (!TextUtils.isEmpty(origin) && origin == "h5"){
            ARouter.getInstance().build("/MODULE_MAIN/HomeActivity").navigation(this,object :
                NavigationCallback {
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
        super.onDestroy()
    }

    /**
     * Relies on the registration in initVariable. The result is passed as an escaped double-quoted
     * string literal; for example, the text ab"c arrives as "ab\"c".
     */
    @Subscribe
    fun onMessage(event: CameraScanResult) {
        // 扫码结果作为JS字符串字面量传入，避免注入
        binding.webview.loadUrl("javascript:toH5ScanResult(" + JSONObject.quote(event.result) + ")")
    }

    /**
     * Inner class so it can reach mPresenter, isOnLinkHost, fromWX and outBillNo of the enclosing
     * activity.
     */
    inner class AndroidJsInterface(private val handler: Handler,val activity: OutLinkActivity) {
        @JavascriptInterface
        fun awardParams(param:String) {
            println("awardParams+$param")
           // Both keys are read here first, so input that is not JSON, or lacks type or typeId,
           // throws in the bridge thread before anything is posted.
           JSONObject(param).getInt("type")
            JSONObject(param).getInt("typeId")
            handler.post {
                // The host check runs inside the posted block because isOnLinkHost must read the
                // WebView URL on the main thread.
                if (!isOnLinkHost()) {
                    return@post
                }
                // Sends typeId and type to the presenter; a response code of 0 means the transfer
                // was set up, and any other code shows the server message.
                mPresenter?.transfer(JSONObject(param).getInt("typeId"),JSONObject(param).getInt("type")) {
                    if(it.code==0){
                        val wxapi = WXAPIFactory.createWXAPI(this@AndroidJsInterface.activity, "YOUR_WX_APP_ID", true)
                        //判断当前版本是否支持发起转账
                        if (wxapi.wxAppSupportAPI >= 620889344) {
                            val req = WXOpenBusinessView.Req()
                            req.businessType = "requestMerchantTransfer"  // 拉起转账插件
                            // The package info from the response is URL-encoded into the query so
                            // its characters don't break the query string.
                            req.query = "mchId=YOUR_MCH_ID&appId=YOUR_WX_APP_ID&package=" + URLEncoder.encode(it.data?.packageInfo, "UTF-8")
                            wxapi.sendReq(req)
                            // Set after sendReq so that, when the user returns from WeChat,
                            // onResume queries exactly this bill's state.
                            fromWX = true
                            outBillNo = it.data?.outBillNo.toString()
                        } else {
                            Toast.makeText(this@AndroidJsInterface.activity, "请升级微信版本", Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        Toast.makeText(this@AndroidJsInterface.activity, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
