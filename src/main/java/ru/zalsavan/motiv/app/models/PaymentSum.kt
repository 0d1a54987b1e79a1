/*
 * Holds a payment sum, and pay_sum defaults to null when it is omitted.
 */
package ru.zalsavan.motiv.app.models

data class PaymentSum(val pay_sum: Int? = null)
