/*
 * Gson request body whose properties are written under the snake_case keys named in each
 * SerializedName, so readyTariff becomes ready_tariff.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * min, data and abon are required ints and the rest are nullable; with default settings Gson
 * leaves null fields out of the JSON it writes.
 */
data class ConstructorCreateMyTariffEntityRequest(
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("min")
    val min: Int,
    @SerializedName("data")
    val data: Int,
    @SerializedName("ready_tariff")
    val readyTariff: Boolean?,
    @SerializedName("abon")
    val abon: Int,
    @SerializedName("abon_discount")
    val abonDiscount: Int?,
    @SerializedName("sms_count")
    val smsCount: Int?,
    @SerializedName("options")
    val options: List<String>?

)
