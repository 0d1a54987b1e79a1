/*
 * Bounds and options for a payment sum, with every field required and no defaults or validation.
 */
package ru.zalsavan.motiv.app.payments.data.models

data class AcquiringLimits(
    val paymentMinSum: Int,
    val paymentInitialSum: Int,
    val paymentAbonAmount: Int,
    val paymentTotalMaxSum: Int,
    val paymentMethodCodes: List<String>,
    val paymentSumVariants: List<Int>
)
