/*
 * Pairs a BalanceType, read from JSON key balance_type, with its amount.
 */
package ru.zalsavan.motiv.app.models.check_balance

import com.google.gson.annotations.SerializedName

data class BalanceValue(
    @SerializedName("balance_type")
    val balanceType: BalanceType,

    val value: Double,
)
