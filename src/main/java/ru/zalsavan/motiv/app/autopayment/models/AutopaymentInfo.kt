package ru.zalsavan.motiv.app.autopayment.models

/**
 * Autopayment of one number; sum and minLevel are null when autopayment is off.
 */
data class AutopaymentInfo(
    val phoneNumber: String,
    val sum: Int?,
    val minLevel: Int?
)
