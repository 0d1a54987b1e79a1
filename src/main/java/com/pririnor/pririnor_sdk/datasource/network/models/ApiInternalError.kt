/*
 * Holds an internal error response read from JSON, with the status code from the "status" key and
 * the message from "error".
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiInternalError(
    @SerialName(value = "status") val statusCode : Int?,
    @SerialName(value = "error") val statusMessage: String?
)
