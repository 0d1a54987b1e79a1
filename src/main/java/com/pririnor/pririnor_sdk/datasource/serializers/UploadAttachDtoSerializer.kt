/*
 * Reads an UploadAttachDto from a JSON object whose first entry maps a file name to a string that
 * itself holds JSON text. Writing is not supported: serialize throws NotImplementedError.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class UploadAttachDtoSerializer : KSerializer<UploadAttachDto> {
    override val descriptor: SerialDescriptor = mapSerialDescriptor(
        keyDescriptor = String.serializer().descriptor,
        valueDescriptor = String.serializer().descriptor
    )

    override fun serialize(
        encoder: Encoder,
        value: UploadAttachDto
    ) {
        throw NotImplementedError()
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UploadAttachDto {
        require(decoder is JsonDecoder)
        val json = decoder.json
        // first() throws NoSuchElementException on an empty object, and any entries after the
        // first are ignored.
        return with(decoder.decodeJsonElement().jsonObject.entries.first()){
            UploadAttachDto(
                fileName = key,
                contentPath = json.decodeFromString(String.serializer(), value.jsonPrimitive.content)
            )
        }
    }
}
