package ru.zalsavan.motiv.app.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the dynamic client registration request, under the standard snake_case names.
 */
data class RegisterRequest(
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("software_id")
    val softwareId: String,
    @SerializedName("software_statement")
    val softwareStatement: String
)
