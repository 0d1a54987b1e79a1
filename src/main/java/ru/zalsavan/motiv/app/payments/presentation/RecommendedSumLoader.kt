/*
 * Awaits a deferred recommended-amount response and rounds its text amount up to a whole sum.
 */
package ru.zalsavan.motiv.app.payments.presentation

import kotlin.math.ceil
import kotlinx.coroutines.Deferred
import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse

internal suspend fun recommendedSum(recommendedDeferred: Deferred<RecommendedAmountResponse?>): Int? {
    val value = recommendedDeferred.await()
        ?.recommendedAmount
        ?.toDoubleOrNull()
        ?: return null

    // Rounds up, so "149.2" gives 150; a missing response, missing amount or non-numeric text has
    // already returned null.
    return ceil(value).toInt()
}
