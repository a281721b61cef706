/*
 * Checks via ContextCompat whether the camera permission is currently granted to the given
 * activity.
 */
package com.dalrotia.client.ext

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun hasCameraPermissions(activity: Activity): Boolean =
    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
