/*
 * Hosts a web page in a CustomWebView and connects what the page asks for to Android. The page's
 * file chooser requests go through a dialog to camera, video, audio recorder, gallery or document
 * pickers. Its camera and microphone requests are mapped to runtime permissions. The field
 * filePathCallback holds the page's open chooser callback; each result launcher copies it to a
 * local, clears the field, then answers that copy with a URI array or null. pendingCameraLaunch,
 * isVideoRecording and pendingPermissionRequest carry a choice across the system permission
 * prompt. loadData relies on initVariable having already set channelH5 and originHost.
 */
package com.dalrotia.client.ui.modules_news.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsH5Binding
import com.dalrotia.client.ext.getHostFromUrl
import com.dalrotia.client.ext.isDownloadLink
import com.dalrotia.client.ext.openInBrowser
import com.dalrotia.client.net.IView
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.widget.CustomWebView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class OneNewsH5NewFragment : BaseFragment<OneNewsU16Presenter, FragmentOnenewsH5Binding>(), IView {

    /**
     * URL read from the "channelH5" argument; loadData loads an empty string when it is null.
     */
    private var channelH5: String? = null
    /**
     * These view references are cleared in onDestroyView, so every use goes through a safe call.
     */
    private var webView: CustomWebView? = null
    private var progressBar: ProgressBar? = null
    private var backButton: ImageView? = null

    // File chooser fields
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Absolute path of the temp file passed to the camera as EXTRA_OUTPUT; cameraLauncher reads it
     * to build the returned URI and then clears it.
     */
    private var currentPhotoPath: String? = null
    private var currentVideoPath: String? = null
    private var currentAudioPath: String? = null
    /**
     * Picks between video recorder and photo camera, both for a direct launch and for the resumed
     * launch after the permission result.
     */
    private var isVideoRecording = false

    // Permission handling
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Set only while a camera or video launch waits on multiplePermissionLauncher; that launcher
     * also serves web permission requests, and this flag tells it whether a capture must be
     * started on grant.
     */
    private var pendingCameraLaunch = false

    // Activity result launchers
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 先取一次，后续所有逻辑都基于此引用
        val callback = filePathCallback
        // Clearing before answering means a later chooser request or error path cannot deliver a
        // second value to the same callback.
        filePathCallback = null
        pendingCameraLaunch = false
        // Outcomes: OK with an existing file gives its URI; OK with a missing file gives a toast
        // and null; OK with no path gives the "path lost" toast and null; any other result code
        // gives null.
        if (result.resultCode == Activity.RESULT_OK) {
            val path = currentPhotoPath
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    // The authority must match the one used in launchCameraInternal, or the URI
                    // cannot be resolved to the same file.
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.fileprovider",
                        file
                    )
                    // 只有 callback 非空才成功回调
                    if (callback != null) {
                        callback.onReceiveValue(arrayOf(uri))
                        currentPhotoPath = null
                        // Returning here skips the "path lost" toast and the null answer below.
                        return@registerForActivityResult
                    }
                } else {
                    ToastUtils.showShort("图片文件不存在")
                    if (callback != null) {
                        callback.onReceiveValue(null)
                        currentPhotoPath = null
                        return@registerForActivityResult
                    }
                }
            }
            // path 为空或上面分支未 return，使用 callback 给出空结果
            ToastUtils.showShort("拍照失败：路径丢失")
            // Reached when the path is null, and also when a file branch ran with a null callback,
            // so the toast can show even after a file was found.
            callback?.onReceiveValue(null)
        } else {
            // 用户取消等
            callback?.onReceiveValue(null)
        }
        currentPhotoPath = null
    }

    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val callback = filePathCallback
        filePathCallback = null
        pendingCameraLaunch = false
        if (result.resultCode == Activity.RESULT_OK) {
            // Prefers a URI returned by the recorder; falls back to the file written at
            // currentVideoPath, but only if that file exists.
            val videoUri = result.data?.data ?: currentVideoPath?.let {
                val file = File(it)
                if (file.exists()) FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.fileprovider",
                    file
                ) else null
            }
            if (videoUri != null) {
                callback?.onReceiveValue(arrayOf(videoUri))
            } else {
                ToastUtils.showShort("视频文件获取失败")
                callback?.onReceiveValue(null)
            }
        } else {
            callback?.onReceiveValue(null)
        }
        // Reset on every outcome so a later recording never reuses this path.
        currentVideoPath = null
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val callback = filePathCallback
        filePathCallback = null
        pendingCameraLaunch = false
        // Serves image pick, video pick, audio and generic file choosers; it yields at most one
        // URI, and if the result carries no URI the callback gets null.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            callback?.onReceiveValue(result.data?.data?.let { arrayOf(it) })
        } else {
            callback?.onReceiveValue(null)
        }
    }

    // Permission requester
    private val multiplePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            // 处理 WebView 请求 —— 只 grant 实际请求的资源
            pendingPermissionRequest?.let {
                // Grants exactly the resources the page asked for, not a fixed set.
                val resources = it.resources ?: emptyArray()
                it.grant(resources)
                pendingPermissionRequest = null
            }

            // 处理文件选择请求
            if (pendingCameraLaunch) {
                pendingCameraLaunch = false
                // Resumes the capture the user chose before the permission prompt, in the mode
                // stored in isVideoRecording.
                if (isVideoRecording) launchVideoRecorderInternal() else launchCameraInternal()
            }
        } else {
            val denied = permissions.filter { !it.value }.keys
            // A denied camera takes priority in the message; any other denial is reported as a
            // missing microphone permission.
            val deniedTip = when {
                denied.contains(Manifest.permission.CAMERA) -> "需要相机权限才能进行拍摄/录制"
                else -> "需要录音权限才能录制视频"
            }
            ToastUtils.showShort(deniedTip)

            // The result cannot show which flow asked, so both the pending web request and the
            // open file chooser are refused.
            pendingPermissionRequest?.deny()
            pendingPermissionRequest = null

            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            pendingCameraLaunch = false
        }
    }

    private val audioLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = filePathCallback
            // Unlike the other launchers this one does not reset pendingCameraLaunch, since audio
            // recording never sets it.
            filePathCallback = null
            if (result.resultCode == Activity.RESULT_OK) {
                val audioUri = result.data?.data
                // The recorder's returned data URI is the only source; with none, the page gets
                // null.
                callback?.onReceiveValue(audioUri?.let { arrayOf(it) })
            } else {
                callback?.onReceiveValue(null)
            }
        }

    // <-- 保存当前访问域名 -->
    private var originHost: String? = null

    // <-- 用户选择是否允许跨域访问（默认 false）-->
    private var allowCrossDomain: Boolean = false

    override fun initVariable() {
        // originHost is derived from this same URL, and shouldOverrideUrlLoading and
        // onPermissionRequest compare later hosts against it.
        channelH5 = arguments?.getString("channelH5")
        // 记录初始加载域名（用于后续判断跨域）
        originHost = getHostFromUrl(channelH5 ?: "")
    }

    /**
     * Caches the binding's views in nullable fields so onDestroyView can release them.
     */
    override fun initView() {
        webView = binding.webview
        progressBar = binding.progressBar
        backButton = binding.back
        // 返回按钮
        binding.back.setOnClickListener {
            webView?.let {
                // With no history the back button does nothing.
                if (it.canGoBack()) it.goBack()
            }
        }

    }

    /**
     * Reapplies all WebView settings and clients on every call, including calls from autoRefresh,
     * then loads the initial URL rather than the current page.
     */
    override fun loadData() {
        setupWebView()
        webView?.loadUrl(channelH5 ?: "")
    }

    // --- 拍照 / 录像 / 检查权限 ---
    private fun launchCamera() {
        // The mode must be set before the permission check, which reads it to choose both the
        // permission list and the launch.
        isVideoRecording = false
        checkCameraPermissionAndLaunch()
    }

    private fun launchVideoRecorder() {
        isVideoRecording = true
        checkCameraPermissionAndLaunch()
    }

    /**
     * Camera capture always needs CAMERA, and video also needs RECORD_AUDIO. If any is missing,
     * the whole list is requested, not only the missing ones. For example, video with camera
     * granted and microphone denied requests both, and the launch waits on the result.
     */
    private fun checkCameraPermissionAndLaunch() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        if (isVideoRecording) permissions.add(Manifest.permission.RECORD_AUDIO)

        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (denied.isEmpty()) {
            if (isVideoRecording) launchVideoRecorderInternal() else launchCameraInternal()
        } else {
            pendingCameraLaunch = true
            multiplePermissionLauncher.launch(permissions.toTypedArray())
        }
    }

    /**
     * Creates the target file, records its path, and hands the camera a FileProvider URI with
     * write permission. If file creation fails or no camera app exists, the page gets null and the
     * chooser state is cleared.
     */
    private fun launchCameraInternal() {
        try {
            val photoFile = createImageFile()
            currentPhotoPath = photoFile.absolutePath
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                photoFile
            )
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            cameraLauncher.launch(cameraIntent)
        } catch (ex: IOException) {
            ToastUtils.showShort("无法创建图片文件")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            pendingCameraLaunch = false
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未找到可用的相机应用")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            pendingCameraLaunch = false
        }
    }

    private fun launchVideoRecorderInternal() {
        try {
            val videoFile = createVideoFile()
            currentVideoPath = videoFile.absolutePath
            val videoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                videoFile
            )
            val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                // Limits recording to 30 seconds; a quality value of 1 selects high quality under
                // MediaStore's contract.
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            videoLauncher.launch(videoIntent)
        } catch (ex: IOException) {
            ToastUtils.showShort("无法创建视频文件")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            pendingCameraLaunch = false
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未找到可用的相机应用")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            pendingCameraLaunch = false
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_${timeStamp}_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val videoFileName = "VID_${timeStamp}_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return File.createTempFile(videoFileName, ".mp4", storageDir)
    }

    private fun setupWebView() {
        // 仅在可调试包中启用 WebView 调试
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )


        webView?.apply {
            settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true

                // Pages loaded from file URLs cannot read other file URLs or any other origin
                // through script.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false

                // Lets page media start without a user tap.
                mediaPlaybackRequiresUserGesture = false

                setSupportZoom(true)
                builtInZoomControls = true

                // Pinch zoom stays available while the on-screen zoom buttons stay hidden.
                displayZoomControls = false

                mediaPlaybackRequiresUserGesture = false

                mediaPlaybackRequiresUserGesture = false
            }

            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Shown and reset at every page start; hidden again at 100 percent or when the
                    // page finishes.
                    progressBar?.apply {
                        visibility = View.VISIBLE
                        progress = 0
                    }

                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    progressBar?.visibility = View.GONE
                }

                // The order of checks matters. Download links go to the external browser first,
                // then empty URLs are swallowed. Other schemes go to an outside activity, with a
                // toast if none can handle them. Only http or https URLs reach the host check.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // 如果是下载链接，就用浏览器打开
                    if (url != null && url.isDownloadLink()) {
                        requireActivity().openInBrowser(url)
                        return true
                    }
                    // 处理 link 为空的情况
                    if (url.isNullOrEmpty()) return true

                    // scheme 不是 http/https（例如 tel:, intent:, market:, taobao: 等）
                    if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                        try {
                            val schemeUri = Uri.parse(url)
                            startActivity(Intent(Intent.ACTION_VIEW, schemeUri))
                        } catch (e: Exception) {
                            Toast.makeText(
                                requireActivity(),
                                "未找到可以处理该链接的应用",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        // 已经处理过，不要交给 WebView 去处理它
                        return true
                    }

                    // 取出即将访问的 host
                    val loadingHost = getHostFromUrl(url)

                    // 如果禁止跨域且当前不是访问原始域名，弹确认框
                    if (!allowCrossDomain && loadingHost != originHost) {
                        // show custom confirm dialog
                        val ctx = requireActivity()
                        // Off-origin http or https navigation is held back behind this popup.
                        // Returning true stops the WebView from loading it now, and confirm loads
                        // it explicitly through view.loadUrl.
                        XPopup.Builder(ctx).asCustom(
                            NormalConfirmPopup(
                                ctx,
                                "外部链接提示",
                                "您将访问第三方网站，是否继续？",
                                "取消",
                                "确定",
                                object : PopConfirmListener {
                                    override fun confirm() {
                                        // 继续在 WebView 中加载该 URL
                                        view?.loadUrl(url)
                                    }

                                    // Nothing is loaded, so the page stays where it was.
                                    override fun cancel() {
                                        // 不加载，仍保持当前页
                                    }
                                }
                            )
                        ).show()
                        // 返回 true 表示我们已经接管该次 URL 的处理（阻止 WebView 自己加载，稍后由确认框决定是否 loadUrl）
                        return true
                    } else {
                        // 未跨域或已允许跨域 -> 交给 WebView 继续加载（返回 false）
                        return false
                    }
                }

            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressBar?.progress = newProgress
                    // Hides the bar at 100 percent too, in case that arrives without or before
                    // onPageFinished.
                    if (newProgress == 100) {
                        progressBar?.visibility = View.GONE
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // 取消之前未完成的 callback
                    this@OneNewsH5NewFragment.filePathCallback?.onReceiveValue(null)
                    this@OneNewsH5NewFragment.filePathCallback = filePathCallback
                    this@OneNewsH5NewFragment.pendingCameraLaunch = false // 新请求开始

                    val acceptTypes = fileChooserParams.acceptTypes.joinToString()
                    val showImage = acceptTypes.contains("image")
                    val showVideo = acceptTypes.contains("video")
                    val showAudio = acceptTypes.contains("audio")

                    val options = mutableListOf<String>()
                    if (showImage) {
                        options.add("拍照")
                        options.add("从相册选择")
                    }
                    if (showVideo) {
                        options.add("录制视频")
                        options.add("选择视频")
                    }
                    if (showAudio) {
                        options.add("录制音频")
                        options.add("选择音频")
                    }
                    if (options.isEmpty()) {
                        options.addAll(listOf("从文件选择"))
                    }

                    // Choices are dispatched by label text, so each string in the when must match
                    // the label added above. Picking an item only launches; the matching launcher
                    // answers the callback later.
                    AlertDialog.Builder(this@OneNewsH5NewFragment.requireContext())
                        .setTitle("选择文件")
                        .setItems(options.toTypedArray()) { _, which ->
                            when (options[which]) {
                                "拍照" -> launchCamera()
                                "录制视频" -> launchVideoRecorder()
                                "从相册选择" -> {
                                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                    galleryLauncher.launch(intent)
                                }

                                "选择视频" -> {
                                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                                    galleryLauncher.launch(intent)
                                }

                                "录制音频" -> launchAudioRecorder()
                                "选择音频" -> {
                                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                        type = "audio/*"
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    }
                                    galleryLauncher.launch(intent)
                                }

                                "从文件选择" -> {
                                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                        type = "*/*"
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    }
                                    galleryLauncher.launch(intent)
                                }
                            }
                        }
                        .setNegativeButton("取消") { _, _ ->
                            this@OneNewsH5NewFragment.filePathCallback?.onReceiveValue(null)
                            // Cancel and back-dismiss both answer null so the page's chooser does
                            // not stay open.
                            this@OneNewsH5NewFragment.filePathCallback = null
                        }
                        .setOnCancelListener {
                            this@OneNewsH5NewFragment.filePathCallback?.onReceiveValue(null)
                            this@OneNewsH5NewFragment.filePathCallback = null
                        }
                        .show()
                    // True tells WebView the fragment owns the callback and will answer it.
                    return true
                }

                // 处理 WebView 的 getUserMedia 请求（摄像/录音）
                override fun onPermissionRequest(request: PermissionRequest?) {
                    // A null request is left to the default handling.
                    if (request == null) {
                        super.onPermissionRequest(request)
                        return
                    }

                    // 原始域名的请求直接处理，其他来源先征得用户同意
                    val requestHost = request.origin?.host
                    // Requests from the initial page's host skip the popup; any other or missing
                    // origin must be approved by the user first, and cancel denies it.
                    if (requestHost != null && requestHost == originHost) {
                        handleWebPermissionRequest(request)
                        return
                    }

                    val ctx = requireActivity()
                    XPopup.Builder(ctx).asCustom(
                        NormalConfirmPopup(
                            ctx,
                            "权限请求",
                            "该网页请求使用摄像头/麦克风，是否允许？",
                            "拒绝",
                            "允许",
                            object : PopConfirmListener {
                                override fun confirm() {
                                    handleWebPermissionRequest(request)
                                }

                                override fun cancel() {
                                    request.deny()
                                }
                            }
                        )
                    ).show()
                }
            }
        }
    }

    /**
     * The request is stored first, because when permissions are missing the grant happens later in
     * multiplePermissionLauncher. pendingCameraLaunch stays false, so that result will not start a
     * capture. For example, a page asking for video and audio with camera granted and microphone
     * denied launches a request for RECORD_AUDIO only. On approval, both resources are granted.
     */
    private fun handleWebPermissionRequest(request: PermissionRequest) {
        // 保存当前请求，稍后在系统权限回调里处理
        pendingPermissionRequest = request

        val requestedResources = request.resources // 例如: VIDEO_CAPTURE / AUDIO_CAPTURE

        // 将 WebView 请求的权限映射到系统权限（只请求缺失的项）
        val toRequest = mutableListOf<String>()
        if (requestedResources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            toRequest.add(Manifest.permission.CAMERA)
        }
        if (requestedResources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            toRequest.add(Manifest.permission.RECORD_AUDIO)
        }

        if (toRequest.isEmpty()) {
            // 已经有权限 -> 直接同意 WebView 请求（只 grant 实际请求的资源）
            request.grant(requestedResources)
            pendingPermissionRequest = null
        } else {
            // 请求所有缺失的权限
            multiplePermissionLauncher.launch(toRequest.toTypedArray())
        }
    }


    /**
     * Denying the pending request keeps the page from waiting on an answer. The WebView is stopped
     * and destroyed before its references are cleared and the base class runs.
     */
    override fun onDestroyView() {
        // 释放 pending request
        pendingPermissionRequest?.deny()
        pendingPermissionRequest = null

        webView?.apply {
            stopLoading()
            destroy()
        }
        webView = null
        progressBar = null
        backButton = null

        super.onDestroyView()
    }

    /**
     * Runs loadData again, which reloads the initial URL with fresh settings rather than the
     * current page.
     */
    fun autoRefresh() {
        loadData()

    }

    // 启动音频录制
    private fun launchAudioRecorder() {
        // No output file is supplied; audioLauncher relies on the recorder app returning a data
        // URI.
        val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        try {
            audioLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing recorder app is caught here; the chooser callback is answered with
            // null and cleared.
            ToastUtils.showShort("未找到可以录制音频的应用")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }


}
