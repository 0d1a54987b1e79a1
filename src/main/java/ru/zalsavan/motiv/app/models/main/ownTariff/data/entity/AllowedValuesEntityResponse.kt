/*
 * Gson maps the JSON keys gb and min onto nullable ints, so an absent key stays null.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

data class AllowedValuesEntityResponse(
    @SerializedName("gb")
    val gb: Int?,
    @SerializedName("min")
    val min: Int?
)
