package com.dalrotia.client.player

<<<<<<< HEAD
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.iplayer.listener.OnPlayerEventListener
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.Glide
import com.dalrotia.client.ui.popup.page.PlayerListener

/**
 * Sets up the app's players: which listeners hear a player's states, and the cover an audio
 * player shows.
 */
object IPlayerConfig {

    /** A video player whose states go to both the screen's player listener and its state listener. */
    @JvmStatic
    fun initOneNewsVideoConfig(player: VideoPlayer, playerListener: PlayerListener, stateListener: PlayerListener) {
        player.setOnPlayerActionListener(object : OnPlayerEventListener {
            override fun onPlayerState(state: PlayerState, message: String?) {
                playerListener.onPlayerState(state, message ?: "")
                stateListener.onPlayerState(state, message ?: "")
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                playerListener.onVideoSizeChanged(width, height)
                stateListener.onVideoSizeChanged(width, height)
            }
        })
    }

    /** An audio player that shows the cover picture while it plays. */
    @JvmStatic
    fun initAudioConfigShoot(player: VideoPlayer, cover: String) {
        val coverView = ImageView(player.context)
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP
        player.addView(coverView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (cover.isNotEmpty()) Glide.with(player).load(cover).into(coverView)
=======
import com.android.iplayer.widget.VideoPlayer
import com.dalrotia.client.ui.popup.page.PlayerListener

/**
 * Sets players up for the app's screens; a screen that is a PlayerListener hears its player.
 */
object IPlayerConfig {
    @JvmStatic
    fun initDefaultConfigVideo(player: VideoPlayer, cover: String) {
        (player.context as? PlayerListener)?.let { player.setOnPlayerActionListener(it) }
    }

    @JvmStatic
    fun initOneNewsLiveConfig(player: VideoPlayer, cover: String) {
        initDefaultConfigVideo(player, cover)
>>>>>>> main
    }
}
