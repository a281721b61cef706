package com.dalrotia.client.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils

/** Text helpers. */
object StringUtil {
    /** Puts the text on the clipboard and says so. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        ToastUtils.showShort("已复制")
    }
}
