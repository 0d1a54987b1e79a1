/*
 * Pairs a required status flag and content with two optional nullable amounts.
 */
package ru.zalsavan.motiv.app.models.main

data class AutoPaymentResponse(
    val status: Boolean,
    val autopay_sum: Int? = null,
    val autopay_level: Int? = null,
    val content: AutoPayContent
)
