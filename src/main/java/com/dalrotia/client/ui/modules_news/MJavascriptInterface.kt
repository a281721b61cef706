package com.dalrotia.client.ui.modules_news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.dalrotia.client.util.AppInfoUtils

/**
 * The page's "imagelistener" bridge: a tapped picture (HtmlUtil's click script) opens in a viewer,
 * and a video entering full screen records its index in the page.
 */
class MJavascriptInterface(private val context: Context) {

    @JavascriptInterface
    fun openImage(src: String?) {
        if (src.isNullOrEmpty()) return
        AppInfoUtils.setImgClick(true)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(src), "image/*")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onVideoEnterFullscreen(index: Int) {
        AppInfoUtils.setVideoIndex(index)
    }
}
