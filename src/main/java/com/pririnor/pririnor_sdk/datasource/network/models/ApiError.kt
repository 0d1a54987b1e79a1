/*
 * Holds the fields of an API error response read from JSON.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    @SerialName(value = "error") val statusMessage: String?,
) {
    /**
     * As body properties, these stay null when the key is absent, can be set only inside the
     * class, and are left out of data-class equals and toString.
     */
    @SerialName(value = "code")
    var statusCode: Int? = null
        private set

    @SerialName(value = "success")
    var success: Boolean? = null
        private set
}
