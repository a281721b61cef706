/*
 * Link taps inside the product detail's WebView never load there: each requested URL is handed to
 * an ACTION_VIEW intent instead.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** A link in a product's detail opens outside the detail, in the browser. */
class DetailWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        try {
            // A request without a URL still fires an intent, with Uri.EMPTY.
            activity.startActivity(Intent(Intent.ACTION_VIEW, request.url ?: Uri.EMPTY))
        } catch (e: ActivityNotFoundException) {
        }
        // Returning true keeps the WebView from loading the URL, even when no app could open it.
        return true
    }
}
