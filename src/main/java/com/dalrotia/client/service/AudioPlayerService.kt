/*
 * State comes from the start intent and two EventBus events. isPlaying is what the user last asked
 * for, prepared says whether the current MediaPlayer may be started or paused, and release clears
 * both the player and prepared. Registration happens in onCreate and unregistration in onDestroy,
 * so events reach the service only while it lives.
 */
package com.dalrotia.client.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Background audio of an audio live: "ACTION_PLAY" with extras url and name plays the url through
 * the framework's MediaPlayer, PauseOrStartAudio pauses or resumes it and CloseAudio releases it
 * and ends the service.
 */
class AudioPlayerService : Service() {
    var url: String? = null
    var name: String? = null
    var isPlaying = false
    var player: MediaPlayer? = null
    private var prepared = false

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "ACTION_PLAY") {
            url = intent.getStringExtra("url")
            name = intent.getStringExtra("name")
            // A new ACTION_PLAY always drops the old player first. With a null or empty url, no
            // new player is made and isPlaying stays false.
            isPlaying = !url.isNullOrEmpty()
            release()
            if (isPlaying) player = MediaPlayer().apply {
                setDataSource(url)
                // Preparation is asynchronous, so a pause event may arrive first. That event flips
                // isPlaying, and this check then keeps the player from starting.
                setOnPreparedListener {
                    prepared = true
                    if (this@AudioPlayerService.isPlaying) it.start()
                }
                prepareAsync()
            }
        }
        return START_NOT_STICKY
    }

    @Subscribe
    fun onMessage(event: PauseOrStartAudio) {
        // The request flips even before preparation, but start or pause is called only once the
        // player is prepared, because MediaPlayer does not accept them while it is still
        // preparing.
        isPlaying = !isPlaying
        if (prepared) player?.run { if (this@AudioPlayerService.isPlaying) start() else pause() }
    }

    @Subscribe
    fun onMessage(event: CloseAudio) {
        isPlaying = false
        release()
        stopSelf()
    }

    private fun release() {
        player?.release()
        player = null
        prepared = false
    }

    override fun onDestroy() {
        release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
