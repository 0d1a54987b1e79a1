package ru.zalsavan.motiv.app.autopayment.models

import com.google.gson.annotations.SerializedName

/**
 * Autopayment of one number as the subscriber API sends it; sum and level are null when
 * autopayment is off for that number.
 */
data class AutopaymentInfoResponse(
    val msisdn: String,
    @SerializedName("autopay_sum")
    val sum: Int? = null,
    @SerializedName("autopay_level")
    val level: Int? = null
)
