package com.dalrotia.client.ui.widgets

import android.content.Context
import android.widget.LinearLayout

/**
 * The recommended-video row of a list, which lists keep to stop its playback when they reset
 * their videos. Nothing in this build makes one, so there is no player to stop.
 */
class RecommendVideoWidget(context: Context) : LinearLayout(context) {
    fun videoReset() {}

    fun resetPlayer() {}
}
