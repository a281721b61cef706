package com.dalrotia.client.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import java.net.URI

/** The host of a URL, or null when it has none or cannot be parsed. */
fun getHostFromUrl(url: String): String? =
    try {
        URI(url).host
    } catch (e: Exception) {
        null
    }

private val downloadExtensions = listOf("apk", "zip", "rar", "7z", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx")

/** Whether the URL's path names a file to download (an installer, archive or document). */
fun isDownloadLink(url: String): Boolean {
    val path = try {
        URI(url).path
    } catch (e: Exception) {
        url
    } ?: return false
    return downloadExtensions.any { path.lowercase().endsWith(".$it") }
}

/** Hands the URL to the system, for a browser or another app to open. */
fun openInBrowser(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        ToastUtils.showShort("未找到可以打开该链接的应用")
    }
}

fun Activity.openInBrowser(url: String) = openInBrowser(this as Context, url)
