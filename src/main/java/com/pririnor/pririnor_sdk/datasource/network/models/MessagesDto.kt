/*
 * Serializable payload holding a chat center, its messages and an operator.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without an operator key decodes with operator set to null.
 */
@Serializable
data class MessagesDto(
    @SerialName("chat_center") val chatCenter: ChatCenterDto,
    val messages: List<MessageDto>,
    val operator: OperatorDto? = null,
)
