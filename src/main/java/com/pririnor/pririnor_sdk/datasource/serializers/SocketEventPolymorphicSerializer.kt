/*
 * Converts SocketEvent wrappers to and from JSON by the shape of each value. Objects with
 * action_name become Action events, objects with event_id become ID events, other objects become
 * Unknown, and JSON primitives become Simple. This class parses the envelope and asks subclasses,
 * through the two abstract select methods, for the strategy that decodes the payload. It works
 * only with the Json format, since both directions require a Json encoder or decoder.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.serializerOrNull

abstract class SocketEventPolymorphicSerializer<T : Any>(
    private val baseClass: KClass<T>
) : KSerializer<SocketEvent<out T>> {

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "${SocketEventPolymorphicSerializer::class.simpleName}<${baseClass.simpleName}>",
        PolymorphicKind.SEALED
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SocketEvent<out T> {
        // Any non-JSON decoder fails here with an IllegalArgumentException.
        require(decoder is JsonDecoder)

        val element = decoder.decodeJsonElement()
        val event: SocketEvent<out T>? = when (element) {
            is JsonObject -> {
                // The order of checks matters. An object that has both action_name and event_id is
                // treated as an Action event.
                when {
                    element.containsKey(EventFields.ACTION_NAME) -> {
                        deserializeActionEvent(decoder, element)
                    }

                    element.containsKey(EventFields.EVENT_ID) -> {
                        deserializeIDEvent(decoder, element)
                    }

                    else -> {
                        SocketEvent.Unknown(element)
                    }
                }
            }

            is JsonPrimitive -> {
                // content gives the primitive's text without quotes. For example, "ping" becomes
                // ping, 42 becomes "42" and a JSON null becomes "null". Arrays fall through to the
                // exception below.
                SocketEvent.Simple(element.content)
            }

            else -> throw IllegalArgumentException("Failed requirement.")
        }

        return event!!
    }

    override fun serialize(encoder: Encoder, value: SocketEvent<out T>) {
        require(encoder is JsonEncoder)
        if (value is SocketEvent.Simple) {
            encoder.json.encodeToString(value.message)
            return
        }
        // Unknown events match no branch here and reach error(), so they cannot be encoded.
        val content = when (value) {
            is SocketEvent.Action<out T> -> serializeActionEvent(encoder, value)
            is SocketEvent.ID<out T> -> serializeIDEvent(value)
            else -> error("Unknown event type")
        }
        encoder.encodeJsonElement(content)
    }

    /**
     * Receives the raw action_name text. The returned strategy decodes only the data field.
     */
    protected abstract fun selectActionDeserializer(actionName: String): DeserializationStrategy<T>

    /**
     * Receives the whole event object. The returned strategy decodes that same object, event_id
     * key included.
     */
    protected abstract fun selectIDDeserializer(element: JsonObject): DeserializationStrategy<T>

    @Suppress("UNCHECKED_CAST")
    private fun deserializeActionEvent(decoder: JsonDecoder, element: JsonObject): SocketEvent.Action<T> {
        // action_name must be a JSON primitive, or jsonPrimitive throws. A numeric name arrives as
        // its text, so 5 becomes "5".
        val actionName = element["action_name"]!!.jsonPrimitive.content
        val dataDeserializer = selectActionDeserializer(actionName)
        // A missing data key gives an Action event with a null payload rather than an error.
        val data: T? = element["data"]?.let { decoder.json.decodeFromJsonElement(dataDeserializer, it) }
        return SocketEvent.Action(actionName, data)
    }

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun serializeActionEvent(encoder: JsonEncoder, value: SocketEvent.Action<out T>): JsonObject =
        buildJsonObject {
            put("action_name", value.actionName)
            // The payload serializer is looked up in this order: the module's polymorphic
            // registration for baseClass, then the runtime class's own serializer, then an
            // exception.
            value.data?.let { payload ->
                val serializer = encoder.serializersModule.getPolymorphic(baseClass, payload)
                    ?: payload::class.serializerOrNull()
                    ?: payload::class.throwSubtypeNotRegistered(baseClass)
                put("data", encoder.json.encodeToJsonElement(serializer as KSerializer<T>, payload))
            }
        }

    /**
     * Only event_id is written. The payload is dropped, so an ID event written and read back is
     * rebuilt from its event_id object alone.
     */
    private fun serializeIDEvent(value: SocketEvent.ID<out T>): JsonObject = buildJsonObject {
        put("event_id", value.id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun deserializeIDEvent(decoder: JsonDecoder, element: JsonObject): SocketEvent.ID<T> {
        val dataDeserializer = selectIDDeserializer(element)
        val data: T = decoder.json.decodeFromJsonElement(dataDeserializer, element)
        // event_id is read after the payload, so errors in payload decoding surface first.
        val eventId = element["event_id"]!!.jsonPrimitive.content
        return SocketEvent.ID(eventId, data)
    }

    /**
     * The Nothing return type lets this serve as the final fallback of the elvis chain.
     */
    private fun KClass<*>.throwSubtypeNotRegistered(baseClass: KClass<*>): Nothing {
        throw SerializationException(
            "Class '${simpleName ?: toString()}' is not registered for polymorphic serialization " +
                    "in the scope of '${baseClass.simpleName}'.\n" +
                    "Mark the base class as 'sealed' or register the serializer explicitly."
        )
    }
}
