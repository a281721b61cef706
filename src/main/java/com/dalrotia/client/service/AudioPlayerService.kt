package com.dalrotia.client.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Background audio of an audio live: "ACTION_PLAY" with extras url and name starts it,
 * PauseOrStartAudio toggles it and CloseAudio ends the service. The stream itself goes to the
 * player stand-in, which decodes nothing.
 */
class AudioPlayerService : Service() {
    var url: String? = null
    var name: String? = null
    var isPlaying = false

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "ACTION_PLAY") {
            url = intent.getStringExtra("url")
            name = intent.getStringExtra("name")
            isPlaying = !url.isNullOrEmpty()
        }
        return START_NOT_STICKY
    }

    @Subscribe
    fun onMessage(event: PauseOrStartAudio) {
        isPlaying = !isPlaying
    }

    @Subscribe
    fun onMessage(event: CloseAudio) {
        isPlaying = false
        stopSelf()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
