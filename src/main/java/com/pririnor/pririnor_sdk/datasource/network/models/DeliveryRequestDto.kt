/*
 * Internal serializable request payload; SerialName maps the widget token and client id to
 * snake_case JSON keys.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryRequestDto(
    @SerialName("widget_token")
    val widgetToken: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("id")
    val id: String
)
