package com.dalrotia.client.ui.popup.page

import com.android.iplayer.model.PlayerState

/**
 * What a screen hears from its player: each state change and the size of the video.
 */
interface PlayerListener {
    fun onPlayerState(state: PlayerState, message: String)

    fun onVideoSizeChanged(width: Int, height: Int)
}
