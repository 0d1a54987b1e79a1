package ru.zalsavan.motiv.app.autopayment.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the autopayment edit request, under the same keys the subscriber API uses when it
 * reports autopayment (autopay_sum, autopay_level).
 */
data class AutopaymentRequest(
    @SerializedName("autopay_sum")
    val sum: Int,
    @SerializedName("autopay_level")
    val level: Int
)
