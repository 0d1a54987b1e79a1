/*
 * Turns a WebSocket into a small state machine driven by connect, disconnect and the socket
 * callbacks. The state moves CLOSED to CONNECTING to CONNECTED to CLOSING and back to CLOSED, and
 * a failure jumps straight to CLOSED. The state and the last error live in private backing
 * properties. Their setters push every assignment to the matching listener, and assigning a
 * listener replays the current value at once, so late subscribers still learn the state. Incoming
 * text goes to messageListener; connect is allowed only from CLOSED and send only in CONNECTED.
 */
package com.pririnor.pririnor_sdk.datasource.services

import com.pririnor.pririnor_sdk.datasource.network.WebSocket
import com.pririnor.pririnor_sdk.datasource.network.WebSocketListener
import io.github.aakira.napier.Napier

internal class SocketAdapterImpl(private val ws: WebSocket) : SocketAdapter {


    /**
     * The setter notifies the listener on every assignment, even a repeated one or null.
     */
    private var _socketError: Throwable? = null
        set(value) {
            field = value
            socketErrorListener?.invoke(value)
        }

    override var messageListener: ((msg: String) -> Unit)? = null
    override var socketErrorListener: ((error: Throwable?) -> Unit)? = null
        set(value) {
            field = value
            // The current error, possibly null, is replayed to a newly set listener right away.
            value?.invoke(_socketError)
        }
    override val socketError: Throwable?
        get() = _socketError


    /**
     * Starting in CLOSED is what allows the first connect to pass its check.
     */
    private var _currentConnectionState = ConnectionState.CLOSED
        set(value) {
            field = value
            connectionStateListener?.invoke(value)
        }
    override var connectionStateListener: ((stateOfConnection: ConnectionState) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(_currentConnectionState)
        }

    override val currentConnectionState: ConnectionState
        get() = _currentConnectionState

    /**
     * One listener object is reused for every openSocket call, so callbacks from any connection
     * update the same state.
     */
    private val socketListener: WebSocketListener = object : WebSocketListener {

        override fun onOpen() {
            Napier.d(
                tag = "PririNor: Socket OnOpen",
                message = "The socket was opened"
            )
            _currentConnectionState = ConnectionState.CONNECTED
        }

        override fun onFailure(t: Throwable, code: Int?) {
            Napier.e(
                tag = "PririNor: Socket OnFailure",
                throwable = t,
                message = t.message ?: "Error"
            )
            // The socket is closed with the reported code, or 1000 when there is none, and the
            // error is stored before the state changes. Error listeners therefore fire before
            // state listeners see CLOSED.
            ws.closeSocket(code ?: 1000, reason = t.message ?: "Error")
            _socketError = t
            _currentConnectionState = ConnectionState.CLOSED
        }

        override fun onMessage(msg: String) {
            Napier.d(
                tag = "PririNor: Socket OnMessage",
                message = msg
            )
            // A message that arrives while no listener is set is logged and then dropped.
            messageListener?.invoke(msg)
        }

        override fun onClosing(code: Int, reason: String) {
            Napier.d(
                tag = "PririNor: Socket OnClosing",
                message = "The socket closing with code $code and reason $reason"
            )
            _currentConnectionState = ConnectionState.CLOSING
        }

        override fun onClosed(code: Int, reason: String) {
            Napier.w(
                tag = "PririNor: Socket OnClosed",
                message = "The socket was closed with code $code and reason $reason"
            )
            _currentConnectionState = ConnectionState.CLOSED
        }
    }

    override fun connect(clientId: String) {
        // error() throws IllegalStateException in every state except CLOSED, CLOSING included, so
        // a reconnect must wait for onClosed.
        if (_currentConnectionState != ConnectionState.CLOSED) error("The socket is available.")

        // Clearing the error also notifies error listeners with null.
        _socketError = null

        // Setting CONNECTING before opening makes a second connect during the handshake throw.
        _currentConnectionState = ConnectionState.CONNECTING
        // The clientId is passed as the socket's authToken.
        ws.openSocket(
            authToken = clientId,
            listener = socketListener,
        )
    }

    override fun disconnect() {
        if (_currentConnectionState != ConnectionState.CLOSED) {
            // CLOSING is set at once; CLOSED arrives only through onClosed or onFailure. Calling
            // this while CONNECTING also closes the socket.
            _currentConnectionState = ConnectionState.CLOSING
            ws.closeSocket(1000, "The user has closed the connection.")
        }
    }

    override fun send(msg: String) {
        // Any state other than CONNECTED makes send throw IllegalStateException, and the message
        // is not queued.
        if (_currentConnectionState != ConnectionState.CONNECTED) error("The connection is lost.")
        Napier.d(
            tag = "PririNor: Socket SendMessage",
            message = msg
        )
        ws.sendMessage(msg)
    }
}
