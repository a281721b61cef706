package com.dalrotia.client.player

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
    }
}
