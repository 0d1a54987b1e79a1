/*
 * Typed Ktor resource for /messages whose non-path properties are sent as query parameters under
 * their serial names.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last message date is sent as created_after and the first as created_before.
 */
@Resource("/messages")
@Serializable
data class Messages(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("widget_token")
    val widgetToken: String,
    @SerialName("created_after")
    val lastMessageDate: Long?,
    @SerialName("created_before")
    val firstMessageDate: Long?,
)
