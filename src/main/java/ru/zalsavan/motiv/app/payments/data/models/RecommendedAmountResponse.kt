/*
 * Gson-mapped response in which @SerializedName binds the snake_case keys; amounts arrive as
 * strings, and abon and priceOptions may be null.
 */
package ru.zalsavan.motiv.app.payments.data.models

import com.google.gson.annotations.SerializedName

data class RecommendedAmountResponse(
    @SerializedName("recommended_amount")
    val recommendedAmount: String,
    @SerializedName("tariff_abon")
    val tariffAbon: Boolean,
    val abon: String?,
    val balance: String,
    @SerializedName("price_options")
    val priceOptions: String?
)
