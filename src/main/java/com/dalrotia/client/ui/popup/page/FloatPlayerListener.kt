package com.dalrotia.client.ui.popup.page

/** Hears a player's floating window: shown, and closed or sent back to its page. */
interface FloatPlayerListener {
    fun onShow()

    fun onDestroyOrGoback()
}
