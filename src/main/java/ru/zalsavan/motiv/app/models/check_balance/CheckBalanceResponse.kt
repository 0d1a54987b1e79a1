/*
 * Gson-mapped balance check result: an allowed flag, info_text message, recommended_payment amount
 * and per-type values.
 */
package ru.zalsavan.motiv.app.models.check_balance

import com.google.gson.annotations.SerializedName

data class CheckBalanceResponse(
    val allowed: Boolean,

    @SerializedName("info_text")
    val infoText: String,

    @SerializedName("recommended_payment")
    val recommendedBalance: Int,

    val values: List<BalanceValue>
)
