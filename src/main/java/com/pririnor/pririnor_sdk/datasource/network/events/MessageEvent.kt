/*
 * Serializable payload of a message event read from network JSON, with the snake_case keys
 * sent_at, remote_id and extra_data mapped onto camelCase properties. Properties given default
 * values may be missing from the input and then take null.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import com.pririnor.pririnor_sdk.datasource.network.models.AttachmentDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageEvent(
    val id: Long,
    val text: String?,
    @SerialName("sent_at")
    val sentAt: Int,
    val created: Int? = null,
    val attachments: List<AttachmentDto>?,
    @SerialName("remote_id")
    val remoteId: String? = null,
    val type: Int? = null,
    @SerialName("extra_data")
    val extraData: ExtraData? = null
) : BaseEvent() {
    companion object {
        /**
         * The constant is compile-time, so it can be used in annotations and when branches.
         */
        const val ACTION_NAME = "message"
    }
}
