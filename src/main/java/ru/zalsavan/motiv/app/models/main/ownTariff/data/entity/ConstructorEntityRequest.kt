/*
 * Gson request model like the create variant, but abon is nullable, ready_tariff is absent and
 * abon_tariff and abon_discount_tariff are added.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only min and data are required; under Gson defaults any null optional is left out of the
 * serialized JSON.
 */
data class ConstructorEntityRequest(
    @SerializedName("min")
    val min: Int,
    @SerializedName("data")
    val data: Int,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("abon")
    val abon: Int?,
    @SerializedName("abon_discount")
    val abonDiscount: Int?,
    @SerializedName("abon_tariff")
    val abonTariff: Int?,
    @SerializedName("abon_discount_tariff")
    val abonDiscountTariff: Int?,
    @SerializedName("sms_count")
    val smsCount: Int?,
    @SerializedName("options")
    val options: List<String>?,
)
