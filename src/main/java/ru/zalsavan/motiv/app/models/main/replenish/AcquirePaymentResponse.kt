/*
 * Reply that pairs an order_id with a form_url, both non-null strings.
 */
package ru.zalsavan.motiv.app.models.main.replenish

import java.io.Serializable

data class AcquirePaymentResponse(
    val order_id: String,
    val form_url: String
) : Serializable
