package com.dalrotia.client.ui.listener

/** What an IM connection tells its owner. */
interface LiveIMListener {
    fun connectSuccess()
    fun connectFailure()
    fun onMessage(message: String)
    fun connectClosed()
}
