/*
 * Request body that carries a widget token, a client id and a map of string parameters.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only widgetToken and clientId are given snake_case JSON keys; data keeps its own name.
 */
@Serializable
data class SendClientParamsRequestDto(
    @SerialName("widget_token") val widgetToken: String,
    @SerialName("client_id") val clientId: String,
    val data: Map<String, String>
)
