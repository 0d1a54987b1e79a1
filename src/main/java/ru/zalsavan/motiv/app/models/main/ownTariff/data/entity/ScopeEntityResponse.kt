/*
 * Gson maps the snake_case JSON keys onto minimum and maximum bounds for data and minutes, plus
 * optional inscription texts.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

data class ScopeEntityResponse(
    @SerializedName("data_min") val dataMin: Int,
    @SerializedName("data_max") val dataMax: Int,
    @SerializedName("minutes_min") val minutesMin: Int,
    @SerializedName("minutes_max") val minutesMax: Int,
    @SerializedName("allowed_values") var allowedValues: List<AllowedValuesEntityResponse>?,
    @SerializedName("minutes_inscription") val minutesInscription: String?,
    @SerializedName("data_inscription") val dataInscription: String?
)
