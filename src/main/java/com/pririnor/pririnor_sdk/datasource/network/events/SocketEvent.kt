/*
 * Models the events a socket can deliver: a named action or an id, each with an optional payload
 * of type T, a plain text message, or a raw JSON object.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import com.pririnor.pririnor_sdk.datasource.serializers.EventTypeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Encoding and decoding go through EventTypeSerializer, not a generated serializer.
 */
@Serializable(with = EventTypeSerializer::class)
sealed class SocketEvent<T> {
    data class Action<T>(
        val actionName: String,
        val data: T? = null
    ) : SocketEvent<T>()

    data class ID<T>(
        val id: String,
        val data: T? = null
    ) : SocketEvent<T>()

    data class Simple(
        val message: String
    ) : SocketEvent<Nothing>()

    data class Unknown(
        val details: JsonObject
    ) : SocketEvent<Nothing>()
}
