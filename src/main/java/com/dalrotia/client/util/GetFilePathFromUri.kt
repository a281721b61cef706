package com.dalrotia.client.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** A local file path for a picked document: its own path, or a copy in the cache for content. */
object GetFilePathFromUri {
    @JvmStatic
    fun getFileAbsolutePath(context: Context, uri: Uri): String? = when (uri.scheme) {
        "file" -> uri.path
        "content" -> try {
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "file"
            val copy = File(context.cacheDir, File(name).name)
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
            copy.path
        } catch (e: Exception) {
            null
        }
        else -> null
    }
}
