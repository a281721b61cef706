package com.dalrotia.client.ui.popup.page

<<<<<<< HEAD
import com.android.iplayer.model.PlayerState

/**
 * What a screen hears from its player: each state change and the size of the video.
 */
interface PlayerListener {
    fun onPlayerState(state: PlayerState, message: String)

=======
import com.android.iplayer.listener.OnPlayerEventListener

/**
 * A screen that hears the state changes and size of the video player it hosts.
 */
interface PlayerListener : OnPlayerEventListener {
>>>>>>> main
    fun onVideoSizeChanged(width: Int, height: Int)
}
