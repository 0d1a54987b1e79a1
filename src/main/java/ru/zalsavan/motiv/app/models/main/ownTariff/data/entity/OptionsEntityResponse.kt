/*
 * Maps one JSON object through Gson annotations, including a list of nested promotion objects that
 * are parsed with the same key-binding rules.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * type and name are declared non-null, yet Gson sets fields without Kotlin's null checks. An
 * absent key can still leave null there, which may surface later as a NullPointerException.
 */
data class OptionsEntityResponse(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("price_discount") val priceDiscount: Int?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("notification") val notification: String?,
    @SerializedName("forced") val forced: Int?,
    @SerializedName("promotion") val promotion: List<PromotionEntityResponse>?,
    @SerializedName("profitable_offer") val profitableOffer: Int?
)
