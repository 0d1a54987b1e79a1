/*
 * Opens an OkHttp WebSocket with a token in its URL and forwards each callback to the SDK
 * listener. When the server starts a close, it answers with a close frame. Only the socket from
 * the latest openSocket call is kept, and closeSocket and sendMessage act on that one.
 */
package com.pririnor.pririnor_sdk.datasource.network

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.utils.wssUrl
import okhttp3.Request
import okhttp3.Response

/**
 * The socket engine: one OkHttp WebSocket at a time, opened with the settings' socketClient to
 * wssUrl for the client, its callbacks handed on to the SDK's WebSocketListener.
 */
internal class WebSocket(private val settings: Settings) {
    /**
     * Null until openSocket runs. Each openSocket call overwrites it with the new socket.
     */
    private var socket: okhttp3.WebSocket? = null

    fun openSocket(authToken: String, listener: WebSocketListener) {
        val request = Request.Builder().url(wssUrl(settings, authToken)).build()
        // newWebSocket starts connecting at once. The listener is only told of success later,
        // through onOpen.
        socket = settings.socketClient.newWebSocket(request, object : okhttp3.WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) = listener.onOpen()

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) = listener.onMessage(text)

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                listener.onClosing(code, reason)
                // The server started the close; answering it lets OkHttp report onClosed.
                // A close frame without a status code arrives as the reserved 1005, which may not be
                // sent back; answer it with a normal closure.
                webSocket.close(if (code == 1005) 1000 else code, reason)
            }

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) =
                listener.onClosed(code, reason)

            // The HTTP status of a failed handshake is no close code, so the listener's default
            // applies.
            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) =
                listener.onFailure(t)
        })
    }

    fun closeSocket(code: Int, reason: String) {
        // Before any openSocket this does nothing, because the field is still null.
        socket?.close(code, reason)
    }

    fun sendMessage(msg: String) {
        // The Boolean that send returns is not passed on. Before openSocket the message is simply
        // dropped.
        socket?.send(msg)
    }
}
