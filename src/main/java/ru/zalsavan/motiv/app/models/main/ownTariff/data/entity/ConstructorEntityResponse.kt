/*
 * Holds one JSON object read by Gson. Each property is bound to the key named in its
 * SerializedName annotation, and the class has no logic of its own.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only min, data and costType are declared non-null. Gson sets fields without Kotlin's null
 * checks, so a missing key leaves these at 0 rather than failing, while the nullable fields become
 * null.
 */
data class ConstructorEntityResponse(
    @SerializedName("min") val min: Int,
    @SerializedName("data") val data: Int,
    @SerializedName("alias") val alias: String?,
    @SerializedName("abon") val abon: Int?,
    @SerializedName("abon_discount") val abonDiscount: Int?,
    @SerializedName("abon_tariff") val abonTariff: Int?,
    @SerializedName("abon_discount_tariff") val abonDiscountTariff: Int?,
    @SerializedName("sms_count") val smsCount: Int?,
    @SerializedName("options") val options: List<String>?,
    @SerializedName("cost_type") val costType: Int,
    @SerializedName("user_cost") val userCost: Int?,
    @SerializedName("user_cost_available") val userCostAvailable: String?
)
