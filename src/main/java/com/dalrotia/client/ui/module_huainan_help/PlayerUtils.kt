package com.dalrotia.client.ui.module_huainan_help

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils

/**
 * Opens a help item's media in an app outside this one: audio here, video and images through the
 * Activity extensions below.
 */
class PlayerUtils {
    fun openOutAudioPlay(context: Context, url: String?) {
        openOutside(context, url, "audio/*")
    }
}

/** Opens the video at url in an outside player. */
fun Activity.openOutVideoPlay(url: String?) {
    openOutside(this, url, "video/*")
}

/** Shows the image at currentPlayIndex of dataList in an outside viewer. */
fun Activity.previewImagePic(context: Context, dataList: List<String>, playBtnHidden: Boolean, currentPlayIndex: Int) {
    openOutside(context, dataList.getOrNull(currentPlayIndex), "image/*")
}

private fun openOutside(context: Context, url: String?, type: String) {
    if (url.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ToastUtils.showShort("没有可以打开的应用")
    }
}
