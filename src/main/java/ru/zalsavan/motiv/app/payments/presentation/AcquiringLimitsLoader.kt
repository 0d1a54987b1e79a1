/*
 * Fetches acquiring limits for a region and phone, returning null instead of throwing on any
 * failure.
 */
package ru.zalsavan.motiv.app.payments.presentation

import ru.zalsavan.motiv.app.payments.data.models.AcquiringLimits

internal suspend fun PaymentsViewModel.loadAcquiringLimits(regionId: Int, phone: String): AcquiringLimits? = runCatching {
    getAcquiringLimits(regionId, phone)
}.getOrNull()
