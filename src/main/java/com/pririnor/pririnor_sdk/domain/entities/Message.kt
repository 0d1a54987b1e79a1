/*
 * Chat message model that the mappers build from stored database records.
 */
package com.pririnor.pririnor_sdk.domain.entities

import kotlinx.datetime.Instant

data class Message(
    val id: String,
    val realId: Long = 0,
    val read: ReadStatus,
    val status: DeliveryStatus,
    val text: String? = "",
    val type: MessageType,
    val date: Instant?,
    val attachments: List<Attachment>? = null,
    val buttons: List<Button>? = null
) {
    /**
     * True only for IN and RATING_IN; false for every other type.
     */
    fun inMessage(): Boolean = listOf(MessageType.IN, MessageType.RATING_IN).contains(type)
}
