package com.dalrotia.client.ui.module_message.im

import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.ui.listener.LiveIMListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The IM connection: a WebSocket whose events go to the listener. The client.server setting
 * sends a *.example host to that server, as for every request of the app.
 */
class ImMessageClientUtils {
    private var socket: WebSocket? = null

    fun connectToIMServer(path: String, listener: LiveIMListener) {
        disconnectFromIMServer()
        socket = OkHttpClient().newWebSocket(Request.Builder().url(RxPanda.serverUrl(path)).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = listener.connectSuccess()
            override fun onMessage(webSocket: WebSocket, text: String) = listener.onMessage(text)
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = listener.connectClosed()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = listener.connectFailure()
        })
    }

    fun disconnectFromIMServer() {
        socket?.close(1000, null)
        socket = null
    }
}
