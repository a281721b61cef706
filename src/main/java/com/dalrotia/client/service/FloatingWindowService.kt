/*
 * Each start replaces the overlay with a new one and onDestroy removes it, so at most one view
 * from this service is on screen at a time. A tap posts PauseOrStartAudio on EventBus, which
 * AudioPlayerService turns into a pause or a resume.
 */
package com.dalrotia.client.service

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import org.greenrobot.eventbus.EventBus

/**
 * The floating controller of background audio: a small overlay with the live's name (extra
 * "name"); a tap pauses or resumes the audio.
 */
class FloatingWindowService : Service() {
    var floatView: TextView? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val name = intent?.getStringExtra("name")
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Removing the previous view first stops repeated starts, such as one for a new live's
        // name, from stacking overlays.
        floatView?.let { windowManager.removeView(it) }
        floatView = TextView(this).apply {
            text = name
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(24, 12, 24, 12)
            setOnClickListener { EventBus.getDefault().post(PauseOrStartAudio()) }
        }
        // TYPE_APPLICATION_OVERLAY needs the app's permission to draw over other apps.
        // FLAG_NOT_FOCUSABLE lets key input go on to the window beneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        // This places the label in the bottom corner on the end side, which is the right side in
        // left-to-right layouts.
        params.gravity = Gravity.END or Gravity.BOTTOM
        windowManager.addView(floatView, params)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        floatView?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        floatView = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
