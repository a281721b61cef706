package com.dalrotia.client.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brineno.guanhuaiclient.entity.ArticleVideoEntity

/**
 * Web page helpers: a chrome client that shows the load progress and lets a page pick a file
 * (asking for storage access first, request code 100, after which the screen calls
 * openFileChooser), and the HTML an article is shown with (fitted images, local fonts).
 */
class HtmlUtil {
    private var activity: Activity? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun setWebChromeClient(activity: Activity, webView: WebView, progressBar: ProgressBar? = null) {
        this.activity = activity
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.progress = newProgress
                if (newProgress == 100) progressBar?.visibility = View.GONE
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser()
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), STORAGE_PERMISSION_REQUEST)
                }
                return true
            }
        }
    }

    /** The article screen's client; the page's video sizes are kept in videoList by the screen. */
    fun setWebChromeClient2(activity: Activity, webView: WebView, videoList: ArrayList<ArticleVideoEntity>) {
        setWebChromeClient(activity, webView)
    }

    fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        activity?.startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST) return
        val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }

    /** Makes each picture of the page report its address to window.imagelistener.openImage when tapped. */
    fun addImageClickListener(webView: WebView) {
        webView.loadUrl(
            "javascript:(function(){var imgs=document.getElementsByTagName('img');" +
                "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){" +
                "if(window.imagelistener&&window.imagelistener.openImage)window.imagelistener.openImage(this.src);}}})()"
        )
    }

    /** The article's HTML in a page that fits the screen: pictures and videos no wider than it. */
    fun getNewData(body: String): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>img,video{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head>" +
            "<body>$body</body></html>"

    /** The HTML with the font at path (relative to the page's base URL) as its text font. */
    fun getLocalFontInHTML(html: String, fontName: String, path: String): String =
        fontStyle(listOf(fontName to path), fontName) + html

    /** The HTML with two local fonts declared; the first is the text font. */
    fun getLocalFontInHTMLTest(html: String, fontName1: String, path1: String, fontName2: String, path2: String): String =
        fontStyle(listOf(fontName1 to path1, fontName2 to path2), fontName1) + html

    private fun fontStyle(fonts: List<Pair<String, String>>, textFont: String): String =
        "<style>" + fonts.joinToString("") { "@font-face{font-family:'${it.first}';src:url('${it.second}');}" } +
            "body{font-family:'$textFont';}</style>"

    companion object {
        const val STORAGE_PERMISSION_REQUEST = 100
        const val FILE_CHOOSER_REQUEST = 101
    }
}
