/*
 * Gets the recommended amount for a phone from the payments repository; unlike the
 * Result-returning use cases here, failures are thrown to the caller.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository

class GetRecommendedAmountUseCase @Inject constructor(
    private val repository: PaymentsRepository,
) {
    suspend operator fun invoke(phone: String): RecommendedAmountResponse =
        repository.getRecommendedAmount(phone)
}
