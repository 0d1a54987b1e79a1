/*
 * Returns the additional numbers list from the payments repository without arguments; repository
 * exceptions are thrown to the caller, not wrapped in a Result.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumbersList
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository

class GetAdditionalNumbersUseCase @Inject constructor(
    private val repository: PaymentsRepository,
) {
    suspend operator fun invoke(): AdditionalNumbersList = repository.getAdditionalNumbers()
}
