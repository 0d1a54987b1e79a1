/*
 * Holds deferred-payment details. Every field but payment_available may be null, and Serializable
 * lets instances be passed whole between components.
 */
package ru.zalsavan.motiv.app.models

import java.io.Serializable

data class DeferredPaymentInfoResponse (
    val payment_available: Boolean,
    val pay_sum: Int?,
    val service_amount: Int?,
    val duration: Int?,
    val expired_day: String?,
    val info_text: String?,
    val balance_info: String?,
    val min_sum: Int?,
    val max_sum: Int?,
    val interval: Int?,

): Serializable
