/*
 * Declares a socket connection that is opened with a client key and can be disconnected or closed.
 * Connection state and the latest error are exposed as state flows; incoming events arrive through
 * channels.
 */
package com.pririnor.pririnor_sdk.services

import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.events.MessageReadEvent
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

interface SocketService {

    val connectionStatus: StateFlow<ConnectionState>

    /**
     * Each event sent on a channel is received by one consumer, and unlike the state flows, no
     * latest value is kept for late readers.
     */
    var operatorTypingEvent: Channel<ChangeOperatorTyping>

    var newMessageEvent: Channel<MessageEvent>

    var messageReadEvent: Channel<MessageReadEvent>

    var changeOperatorEvent: Channel<ChangeOperator>

    var socketError: StateFlow<Throwable?>

    fun connect(clientKey: String)

    fun disconnect()

    fun close()
}
