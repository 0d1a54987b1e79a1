/*
 * Bundles acquiring limits with optional balance and subscription fee strings, both null by
 * default.
 */
package ru.zalsavan.motiv.app.payments.data.models

data class ReplenishMainData(
    val limits: AcquiringLimits,
    val balance: String? = null,
    val subscriptionFee: String? = null
)
