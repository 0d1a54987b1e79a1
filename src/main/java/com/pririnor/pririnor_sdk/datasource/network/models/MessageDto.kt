/*
 * Holds one message as decoded by kotlinx.serialization, with optional attachments, remote ID and
 * extra data.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import com.pririnor.pririnor_sdk.datasource.network.events.ExtraData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear in the input, or decoding fails; the three nullable ones
 * become null when absent, and the key "from" fills clientID.
 */
@Serializable
data class MessageDto(
    val id: Long,

    @SerialName("from")
    val clientID: Int,

    val read: Int,
    val status: Int,
    val text: String,

    val type: Int,

    val date: Int,

    val attachments: List<AttachmentDto>? = null,

    @SerialName("remote_id")
    val remoteId: String? = null,

    @SerialName("extra_data")
    val extraData: ExtraData? = null
)
