/*
 * Maps one JSON object through Gson, and every property is nullable, so any key may be missing.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Each field is null when its key is absent or holds JSON null, so readers must check before use.
 */
data class OfferOptionsEntityResponse(
    @SerializedName("text") val text: String?,
    @SerializedName("surcharge_price") val surchargePrice: Int?,
    @SerializedName("options") val options: List<String>?,
    @SerializedName("t1") val t1: Int?,
    @SerializedName("t2") val t2: Int?
)
