/*
 * Holds one package's total and remaining amounts, each with a unit and scale, read by Gson from
 * snake_case JSON keys. Every field is a nullable String that defaults to null.
 */
package ru.zalsavan.motiv.app.main.models

import com.google.gson.annotations.SerializedName

data class PackageRemainResponse(
    @SerializedName("type") val type: String? = null,

    @SerializedName("total_amount") val totalAmount: String? = null,

    @SerializedName("total_unit") val totalUnit: String? = null,

    @SerializedName("total_scale") val totalScale: String? = null,

    @SerializedName("rest_amount") val restAmount: String? = null,

    @SerializedName("rest_unit") val restUnit: String? = null,

    @SerializedName("rest_scale") val restScale: String? = null

)
