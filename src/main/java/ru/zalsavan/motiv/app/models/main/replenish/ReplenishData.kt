/*
 * Wraps an acquiring limits response in a Java-serializable holder.
 */
package ru.zalsavan.motiv.app.models.main.replenish

import java.io.Serializable

data class ReplenishData(
    val limitsResponse: AcquiringLimitsResponse
) : Serializable
