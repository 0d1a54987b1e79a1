/*
 * Internal serializable read request that sends the widget token and client id under snake_case
 * keys.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ReadRequestDto(
    @SerialName("widget_token") val widgetToken: String,
    @SerialName("client_id") val clientId: String,
)
