package com.dalrotia.client.ext

import android.annotation.SuppressLint
import android.webkit.WebView

/** Settings of a WebView that shows article or product HTML: scripts on, page fitted to the width. */
@SuppressLint("SetJavaScriptEnabled")
fun initWebViewSettings(webView: WebView) {
    webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
    }
}

@JvmName("webViewInitSettings")
fun WebView.initWebViewSettings() = initWebViewSettings(this)

/** Shows an HTML fragment, its pictures no wider than the screen. */
fun showArticleDetails(webView: WebView, html: String) {
    val page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
        "<style>img{max-width:100%;height:auto;}</style></head><body>$html</body></html>"
    webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
}

@JvmName("webViewShowArticleDetails")
fun WebView.showArticleDetails(html: String) = showArticleDetails(this, html)
