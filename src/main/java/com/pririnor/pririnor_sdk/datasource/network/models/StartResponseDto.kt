/*
 * Serializable reply to the start call, holding the client key, chat center, active channel number
 * and custom fields.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only customFields accepts a JSON null, and none of the properties has a default value.
 */
@Serializable
data class StartResponseDto(
    @SerialName("client_key")
    val clientKey: String,
    @SerialName("chat_center")
    val chatCenter: ChatCenterDto,
    @SerialName("active_channel")
    val activeChannel: Int,
    @SerialName("custom_fields")
    val customFields: List<ClientFieldDto>?
)
