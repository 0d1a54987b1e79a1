package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

/**
 * Inbox result
 *
 * @property success true если сообщение успешно отправлено
 */
@Serializable
data class InboxResultDto(
    val success: Boolean,
)
