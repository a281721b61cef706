package com.dalrotia.client.player

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The cover picture of a short video (or of a picture when isVideo is false).
 */
class ShootImageView(context: Context, url: String, val isVideo: Boolean) : AppCompatImageView(context) {
    init {
        scaleType = ScaleType.CENTER_CROP
        if (url.isNotEmpty()) Glide.with(context).load(url).into(this)
    }
}
