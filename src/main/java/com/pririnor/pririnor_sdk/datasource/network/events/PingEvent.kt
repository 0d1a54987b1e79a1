/*
 * Internal serializable event with no fields of its own, whose companion holds the ping and pong
 * string constants.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
internal class PingEvent : BaseEvent() {
    companion object {
        const val ACTION_NAME = "ping"

        const val PONG = "pong"
    }
}
