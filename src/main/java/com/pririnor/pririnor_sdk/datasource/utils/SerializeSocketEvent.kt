/*
 * Defines the shared Json format used for HTTP bodies and socket frames. The two functions convert
 * socket text to and from SocketEvent with a BaseEvent payload.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.datasource.network.events.BaseEvent
import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
val format = Json {
    // Lets fields absent from the models pass without failing; isLenient relaxes quoting rules.
    ignoreUnknownKeys = true
    isLenient = true
}


@OptIn(ExperimentalSerializationApi::class)
internal fun socketEventDeserialize(msg: String): SocketEvent<BaseEvent> {
    return format.decodeFromString(SocketEvent.serializer(BaseEvent.serializer()), msg)
}

@OptIn(ExperimentalSerializationApi::class)
internal fun socketEventSerialize(event: SocketEvent<BaseEvent>): String {
    return format.encodeToString(SocketEvent.serializer(BaseEvent.serializer()), event)
}
