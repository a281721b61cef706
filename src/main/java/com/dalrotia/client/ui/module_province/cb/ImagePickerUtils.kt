/*
 * checkAndRequestPermissions asks for the missing permissions, and onRequestPermissionsResult
 * reads the answer the host activity receives. The pickers start activities whose results return
 * to that activity under the caller's request code. Camera captures write to fixed cache files
 * shared through a FileProvider.
 */
package com.dalrotia.client.ui.module_province.cb

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Gallery and camera for the editors: asks for the media and camera permissions, opens the
 * system pickers for a result. A photo is taken into a fixed file of the cache, so asking again
 * gives the same Uri.
 */
class ImagePickerUtils(private val activity: Activity) {

    fun checkAndRequestPermissions(video: Boolean = false): Boolean {
        // From API 33 the media permission depends on the type, images or video; earlier versions
        // ask for storage read.
        val media = if (Build.VERSION.SDK_INT >= 33) {
            if (video) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_MEDIA_IMAGES
        } else Manifest.permission.READ_EXTERNAL_STORAGE
        // Only permissions not yet granted are requested. CAMERA is among those checked even for
        // gallery use.
        val missing = arrayOf(media, Manifest.permission.CAMERA).filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // true means all are granted now; false means a request was started and the answer comes
        // later.
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_PERMISSIONS)
        return false
    }

    /**
     * An empty grant array, as when the request is interrupted, counts as refused.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean =
        requestCode == REQUEST_PERMISSIONS && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    fun pickFromGallery(requestCode: Int) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), requestCode)
    }

    fun takeFromCamera(requestCode: Int): Uri? = capture(MediaStore.ACTION_IMAGE_CAPTURE, "camera_photo.jpg", requestCode)

    fun pickVideoFromGallery(requestCode: Int) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*"), requestCode)
    }

    fun takeVideoFromCamera(requestCode: Int) {
        capture(MediaStore.ACTION_VIDEO_CAPTURE, "camera_video.mp4", requestCode)
    }

    private fun capture(action: String, name: String, requestCode: Int): Uri? {
        val file = File(activity.cacheDir, name)
        // The authority is the package name plus ".fileprovider". It must match a declared
        // provider whose paths cover the cache directory, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
        // Returned so the caller can read the photo when the result comes; the next capture
        // overwrites the same file.
        return uri
    }

    companion object {
        const val REQUEST_PERMISSIONS = 1001
    }
}
