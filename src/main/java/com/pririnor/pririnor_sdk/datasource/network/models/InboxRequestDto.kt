package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request payload for sending a message from the widget.
 *
 * @property widgetToken widget token
 * @property clientId client identifier
 * @property body message text
 * @property attachments message attachments
 * @property remoteId remote identifier of the message
 */
@Serializable
data class InboxRequestDto(
    @SerialName("widget_token")
    val widgetToken: String,
    @SerialName("client_id")
    val clientId: String,
    val body: String,
    val attachments: List<AttachmentDto>? = emptyList(),
    @SerialName("remote_id")
    val remoteId: String?,
)
