/*
 * Keeps one socket session on top of a SocketAdapter: adapter callbacks publish connection state
 * and errors into state flows, and incoming text is deserialized and routed by event type into
 * four unbounded channels. After each CONNECTED state it runs a ping cycle, in which each "pong"
 * schedules the next ping. When the adapter reports CLOSED during a session, it reconnects in a
 * loop bounded by Settings. connect() must be called first, because reconnecting needs inWork to
 * be true and clientKey to be set, and disconnect() clears inWork so that a later close does not
 * reconnect.
 */
package com.pririnor.pririnor_sdk.services

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.events.BaseEvent
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.events.MessageReadEvent
import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.datasource.services.SocketAdapter
import com.pririnor.pririnor_sdk.datasource.utils.socketEventDeserialize
import com.pririnor.pririnor_sdk.datasource.utils.socketEventSerialize
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import io.github.aakira.napier.Napier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SocketServiceImpl(private val socketAdapter: SocketAdapter, private val settings: Settings) : SocketService {

    /**
     * With the Unconfined dispatcher, a launched coroutine starts at once on the calling adapter
     * thread and keeps running there until its first suspension.
     */
    private val socketScope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Starts from the adapter's current error and is then written both by the adapter's error
     * listener and by errorCoroutineHandler.
     */
    private val _socketError: MutableStateFlow<Throwable?> = MutableStateFlow(socketAdapter.socketError)
    override var socketError: StateFlow<Throwable?> = _socketError.asStateFlow()

    /**
     * True from connect() until disconnect(). While false, no reconnect or ping cycle starts.
     */
    private var inWork = false
    private var currentAttempt = 0
    private var clientKey: String? = null

    private val _connectionStatus: MutableStateFlow<ConnectionState> = MutableStateFlow(socketAdapter.currentConnectionState)
    override val connectionStatus: StateFlow<ConnectionState> = _connectionStatus.asStateFlow()

    /**
     * UNLIMITED capacity means send() never suspends, so events queue until a consumer reads them.
     */
    override var newMessageEvent: Channel<MessageEvent> = Channel(Channel.UNLIMITED)
    override var messageReadEvent: Channel<MessageReadEvent> = Channel(Channel.UNLIMITED)
    override var changeOperatorEvent: Channel<ChangeOperator> = Channel(Channel.UNLIMITED)
    override var operatorTypingEvent: Channel<ChangeOperatorTyping> = Channel(Channel.UNLIMITED)

    /**
     * Holds a non-null value while a reconnect attempt is running. reconnect() returns early in
     * that case, so only one attempt runs at a time.
     */
    private var reconnectJob = MutableStateFlow<Job?>(null)
    private var pingPongJob = MutableStateFlow<Job?>(null)

    /**
     * Every coroutine launched here carries this handler, so an exception from a send or a
     * serialize call goes to socketError and is not rethrown.
     */
    private val errorCoroutineHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _socketError.value = exception
        }
    }

    init {
        // The new state is published before the reconnect check. A CONNECTED state during a
        // session resets the attempt counter and restarts the ping cycle.
        socketAdapter.connectionStateListener = { newState ->
            _connectionStatus.value = newState
            if (shouldReconnect()) reconnect()
            if (newState == ConnectionState.CONNECTED && inWork) {
                currentAttempt = 0
                pingPong()
            }
        }
        socketAdapter.messageListener = { message ->
            try {
                val event = socketEventDeserialize(message)
                // Parsing runs synchronously, so bad input is caught and logged below, while
                // failures inside handleEvent go to errorCoroutineHandler.
                socketScope.launch(errorCoroutineHandler) { handleEvent(event) }
            } catch (e: Exception) {
                Napier.e(e.message ?: "Error", tag = "PririNor: Socket Deserialize Error")
            }
        }
        socketAdapter.socketErrorListener = { error ->
            _socketError.value = error
        }
    }

    override fun connect(clientKey: String) {
        socketAdapter.connect(clientKey)
        inWork = true
        this.clientKey = clientKey
        currentAttempt = 0
    }

    override fun disconnect() {
        // Clearing inWork before the adapter disconnects makes shouldReconnect() false when the
        // resulting CLOSED state arrives.
        inWork = false
        pingPongJob.value?.cancel()
        socketAdapter.disconnect()
    }

    override fun close() {
        disconnect()
        // After the scope is cancelled, any later launch on it is cancelled at once, so this
        // instance cannot ping or reconnect again.
        socketScope.cancel()
    }

    private suspend fun handleEvent(event: SocketEvent<out BaseEvent>) {
        when (event) {
            is SocketEvent.Action<out BaseEvent> -> handleActionEvent(event)
            is SocketEvent.Simple -> handleSimpleEvent(event)
            else -> Unit
        }
    }

    private suspend fun handleActionEvent(event: SocketEvent.Action<out BaseEvent>) {
        event.data.let {
            // The when has no else branch, so data of any other type is dropped without notice.
            when (it) {
                is MessageEvent -> {
                    newMessageEvent.send(it)
                }
                is MessageReadEvent -> messageReadEvent.send(it)
                is ChangeOperator -> changeOperatorEvent.send(it)
                is ChangeOperatorTyping -> operatorTypingEvent.send(it)
            }
        }
    }

    private fun handleSimpleEvent(event: SocketEvent.Simple) {
        when (event.message) {
            "pong" -> pingPong()
        }
    }

    //Send ping every 5 sec
    private fun pingPong() {
        val launchJob = socketScope.launch(errorCoroutineHandler) {
            delay(5000)
            // If the connection dropped during the delay, no ping is sent and the cycle stops
            // until the next CONNECTED state.
            if (connectionStatus.value != ConnectionState.CONNECTED) return@launch
            val ping = SocketEvent.Action<BaseEvent>("ping")
            socketAdapter.send(
                socketEventSerialize(ping)
            )
        }
        // The job is stored so that disconnect() and reconnect() can cancel a pending ping.
        pingPongJob.value = launchJob
        launchJob.invokeOnCompletion {
            pingPongJob.value = null
        }
    }

    /**
     * All five conditions must hold. For example, with attemptsToReconnect = 3, attempts 1 to 3
     * run, and after the third one currentAttempt is 3, so the check fails.
     */
    private fun shouldReconnect() = settings.autoReconnect
            && currentAttempt < settings.attemptsToReconnect
            && socketAdapter.currentConnectionState == ConnectionState.CLOSED
            && inWork
            && clientKey != null

    private fun reconnect() {
        if (reconnectJob.value != null) return
        currentAttempt++
        pingPongJob.value?.cancel()
        Napier.i("Start reconnection", tag = "PririNor Socket")
        // The job connects and then waits reconnectTimeout, so it completes after the timeout
        // whether or not the connection succeeded.
        val job = socketScope.launch(errorCoroutineHandler) {
            socketAdapter.connect(clientKey!!)
            delay(settings.reconnectTimeout)
        }
        reconnectJob.value = job
        job.invokeOnCompletion {
            reconnectJob.value = null
            val connectionStatus = socketAdapter.currentConnectionState
            val shouldReconnect = shouldReconnect()
            Napier.i(
                "Reconnection job complete, $connectionStatus, should reconnect: $shouldReconnect",
                tag = "PririNor: Socket"
            )
            // A CONNECTED state resets currentAttempt to 0, so this error is reported when the
            // limit is reached without a successful connection in between.
            if (currentAttempt >= settings.attemptsToReconnect) {
                _socketError.value = NetworkException.cantReconnect(1000)
            }
            // If the adapter is still CLOSED and attempts remain, the next attempt is chained from
            // here.
            if (shouldReconnect()) {
                reconnect()
            }
        }
    }
}
