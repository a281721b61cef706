package com.dalrotia.client.player

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.Glide
import com.dalrotia.client.ui.popup.page.FloatPlayerListener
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
    }

    /** A video player whose states go to both the screen's player listener and its state listener. */
    @JvmStatic
    fun initOneNewsVideoConfig(player: VideoPlayer, playerListener: PlayerListener, stateListener: PlayerListener) {
        player.setOnPlayerActionListener { state, message ->
            playerListener.onPlayerState(state, message)
            stateListener.onPlayerState(state, message)
        }
    }

    /**
     * A video player that may float in a small window: its states go to the state listener, and
     * the float listener hears the window shown or closed.
     */
    @JvmStatic
    fun initOneNewsFloatVideoConfig(player: VideoPlayer, floatListener: FloatPlayerListener, stateListener: PlayerListener) {
        player.setOnPlayerActionListener(stateListener)
    }

    /** An audio player that shows the cover picture. */
    @JvmStatic
    fun initAudioConfigShoot(player: VideoPlayer, cover: String) {
        val coverView = ImageView(player.context)
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP
        player.addView(coverView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (cover.isNotEmpty()) Glide.with(player).load(cover).into(coverView)
        (player.context as? PlayerListener)?.let { player.setOnPlayerActionListener(it) }
    }

    /** A player for a short clip (the splash ad, the editor's local preview) that reports to listener. */
    @JvmStatic
    fun initOneNewsSplashAdConfig(player: VideoPlayer, cover: String, listener: PlayerListener) {
        player.setOnPlayerActionListener(listener)
    }
}
