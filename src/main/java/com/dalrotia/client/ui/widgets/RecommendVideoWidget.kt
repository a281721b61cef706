package com.dalrotia.client.ui.widgets

import android.content.Context
import android.widget.FrameLayout

/**
 * The recommended-video row that lists keep a hold of to stop when they pause; like
 * NewsNormalTitleVideoWidget it keeps no player of its own, so both resets leave it as it is.
 */
class RecommendVideoWidget(context: Context) : FrameLayout(context) {
    fun videoReset() {
    }

    fun resetPlayer() {
    }
}
