/*
 * Gson serializes token and deviceType, the latter under the JSON key device_type.
 */
package ru.zalsavan.motiv.app.models

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest (
    val token: String,
    @SerializedName("device_type")
    val deviceType: String
)
