/*
 * Carries a Google Pay token, number, whole-number sum and forward URL, Java-serializable.
 */
package ru.zalsavan.motiv.app.models.main.replenish

import java.io.Serializable

data class AquirePaymentGoogleBody(
    val google_payment_token: String,
    val number: String,
    val payment_sum: Int,
    val forward_url: String
) : Serializable
