package com.dalrotia.client.ui.popup.page

import com.android.iplayer.listener.OnPlayerEventListener

/**
 * A screen that hears the state changes and size of the video player it hosts.
 */
interface PlayerListener : OnPlayerEventListener {
    override fun onVideoSizeChanged(width: Int, height: Int)
}
