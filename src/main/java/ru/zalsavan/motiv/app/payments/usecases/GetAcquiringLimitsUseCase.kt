/*
 * Fetches the acquiring limits for a region and phone from the payments repository; any exception
 * reaches the caller directly, not wrapped in a Result.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import ru.zalsavan.motiv.app.payments.data.models.AcquiringLimits
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository

class GetAcquiringLimitsUseCase @Inject constructor(
    private val repository: PaymentsRepository,
) {
    suspend operator fun invoke(regionId: Int, phone: String): AcquiringLimits =
        repository.getAcquiringLimitsFor(regionId, phone)
}
