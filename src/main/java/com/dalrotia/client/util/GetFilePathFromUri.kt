package com.dalrotia.client.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a Uri: a file Uri's own path, a content Uri's MediaStore data column; null
 * when there is none.
 */
object GetFilePathFromUri {

    @JvmStatic
    fun getFileAbsolutePath(context: Context, uri: Uri): String? = when (uri.scheme) {
        null, "file" -> uri.path
        "content" -> context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        else -> null
    }
}
