/*
 * Gson writes phoneNumber under JSON key abnum and subscriptionFee under abon.
 */
package ru.zalsavan.motiv.app.models.check_balance

import com.google.gson.annotations.SerializedName

data class CheckBalanceRequest(
    @SerializedName("abnum")
    val phoneNumber: String,

    @SerializedName("abon")
    val subscriptionFee: Double
)
