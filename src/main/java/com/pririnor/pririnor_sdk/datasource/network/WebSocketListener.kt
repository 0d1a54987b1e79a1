/*
 * Callbacks for a socket's open, message, closing, closed and failure events.
 */
package com.pririnor.pririnor_sdk.datasource.network

interface WebSocketListener {

    fun onMessage(msg: String)
    fun onFailure(t: Throwable, code: Int? = 1000)
    fun onClosed(code: Int, reason: String)
    fun onOpen()
    fun onClosing(code: Int, reason: String)
}
