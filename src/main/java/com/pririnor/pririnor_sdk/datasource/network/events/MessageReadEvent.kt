/*
 * Serializable event with no fields of its own beyond BaseEvent, named by the constant
 * message_read.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
class MessageReadEvent : BaseEvent() {
    companion object {
        const val ACTION_NAME = "message_read"
    }
}
