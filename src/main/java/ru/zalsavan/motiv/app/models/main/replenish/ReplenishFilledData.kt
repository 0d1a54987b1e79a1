/*
 * Holds a filled replenish form: phone, sum as text, method, limits and optional payment data; not
 * Serializable.
 */
package ru.zalsavan.motiv.app.models.main.replenish

data class ReplenishFilledData(
    val phone: String,
    val sum: String,
    val replenishType: PaymentMethod,
    val acquiringLimitsResponse: AcquiringLimitsResponse,
    val paymentData: String?,
    val isAutoPayment: Boolean? = null,
    val minSum: String? = null
)
