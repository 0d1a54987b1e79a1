/*
 * Gson maps the JSON keys primary_marker and software_statement onto these two fields.
 */
package ru.zalsavan.motiv.app.preAuth.models

import com.google.gson.annotations.SerializedName

data class AuthParamResponse(
    @SerializedName("primary_marker")
    val primaryMarker: String,
    @SerializedName("software_statement")
    val softwareStatement: String
)
