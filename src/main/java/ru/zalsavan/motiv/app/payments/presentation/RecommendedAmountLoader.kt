/*
 * Fetches the recommended amount for a phone, returning null when the request throws.
 */
package ru.zalsavan.motiv.app.payments.presentation

import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse

internal suspend fun PaymentsViewModel.loadRecommendedAmount(phone: String): RecommendedAmountResponse? =
    runCatching { getRecommendedAmount(phone) }.getOrNull()
