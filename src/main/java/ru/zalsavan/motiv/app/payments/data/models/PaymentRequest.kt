/*
 * Top-up request for a phone; isAutoPayment and minSum stay null unless set.
 */
package ru.zalsavan.motiv.app.payments.data.models

data class PaymentRequest(
    val phone: String,
    val sum: Int,
    val method: PaymentMethodDomain,
    val isAutoPayment: Boolean? = null,
    val minSum: String? = null
)
