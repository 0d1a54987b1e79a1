/*
 * Supplies the socket event serializer for BaseEvent payloads: it declares a descriptor with four
 * event shapes and chooses the payload deserializer for each incoming action name or event-id
 * object. The base class decides which shape an incoming JSON value has, and this class only picks
 * how to decode the payload inside it.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

import com.pririnor.pririnor_sdk.datasource.network.events.BaseEvent
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.ConfirmEvent
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.events.MessageReadEvent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * dataSerializer is used only to describe the payload element in the descriptor. Decoding uses the
 * per-action serializers chosen below.
 */
class EventTypeSerializer(dataSerializer: KSerializer<BaseEvent>) :
    SocketEventPolymorphicSerializer<BaseEvent>(BaseEvent::class) {

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "${SocketEventPolymorphicSerializer::class.simpleName}<BaseEvent>",
        PolymorphicKind.SEALED
    ) {
        element("Action", buildClassSerialDescriptor("Action") {
            element(EventFields.ACTION_NAME, String.serializer().descriptor)
            element(EventFields.DATA, dataSerializer.descriptor)
        })
        element("ID", buildClassSerialDescriptor("ID") {
            element(EventFields.ID, String.serializer().descriptor)
            element(EventFields.DATA, dataSerializer.descriptor)
        })
        element("Simple", dataSerializer.descriptor)
        // Unknown describes an unmatched object, carried whole under the details key.
        element("Unknown", buildClassSerialDescriptor("Unknown") {
            element(EventFields.DETAILS, JsonElement.serializer().descriptor)
        })
    }

    /**
     * Matching is exact, spaces and underscores included. For example, "change operator_typing"
     * and "change operator" are separate cases. Any other name makes error() throw an
     * IllegalStateException, which fails the whole decode instead of producing an Unknown event.
     * The cast to BaseEvent is unchecked.
     */
    override fun selectActionDeserializer(actionName: String): DeserializationStrategy<BaseEvent> =
        when (actionName) {
            "message_read" -> MessageReadEvent.serializer()
            "change operator_typing" -> ChangeOperatorTyping.serializer()
            "change operator" -> ChangeOperator.serializer()
            "message" -> MessageEvent.serializer()
            else -> error("Unknown event action: \"$actionName\"")
        } as DeserializationStrategy<BaseEvent>


    /**
     * The element is ignored, so every object carrying event_id has its whole body decoded as a
     * ConfirmEvent.
     */
    override fun selectIDDeserializer(element: JsonObject): DeserializationStrategy<BaseEvent> =
        ConfirmEvent.serializer() as DeserializationStrategy<BaseEvent>

}
