/*
 * Gson target for package data, mapping snake_case JSON keys onto camelCase properties that mirror
 * PackageIndicator.
 */
package ru.zalsavan.motiv.app.main.models

import com.google.gson.annotations.SerializedName

/**
 * The remains list defaults to empty, so it is non-null when constructed without that argument.
 */
data class PackageIndicatorResponse(
    @SerializedName("discount")
    val discount: String? = null,
    @SerializedName("package_message")
    val packageMessage: String? = null,
    @SerializedName("roaming_message")
    val roamingMessage: String? = null,
    @SerializedName("roaming_message_link")
    val roamingMessageLink: String? = null,
    @SerializedName("package_remains")
    val packageRemainResponses: List<PackageRemainResponse> = emptyList()
)
