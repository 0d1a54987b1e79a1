/*
 * Request body with a number, sum, forward and error URLs and view mode. auto_payment and min_sum
 * default to null.
 */
package ru.zalsavan.motiv.app.models.main.replenish

import java.io.Serializable

data class AcquirePaymentBody(
    val number: String,
    val payment_sum: String,
    val forward_url: String?,
    val error_url: String?,
    val mode_view: String,
    val auto_payment: Boolean? = null,
    val min_sum: String? = null
) : Serializable
