package com.dalrotia.client.ui.module_video

import com.android.iplayer.model.PlayerState
import com.dalrotia.client.databinding.ActivityOneNewsVideoReviewBinding
import com.dalrotia.client.ui.popup.page.PlayerListener

/** Keeps the screen on while the review video plays. */
class OneNewsVideoPlayerListener(private val binding: ActivityOneNewsVideoReviewBinding) : PlayerListener {
    override fun onPlayerState(state: PlayerState, message: String) {
        binding.root.keepScreenOn = state == PlayerState.STATE_START
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }
}

/** Hands the player's states and video size on to the review screen. */
class OneNewsVideoStateListener(
    private val activity: OneNewsVideoReviewActivity,
    private val binding: ActivityOneNewsVideoReviewBinding
) : PlayerListener {
    override fun onPlayerState(state: PlayerState, message: String) {
        activity.onPlayerState(state, message)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        activity.onVideoSizeChanged(width, height)
    }
}
