/*
 * Sends a payment request to the payments repository through a cold flow that emits exactly one
 * Result.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.zalsavan.motiv.app.payments.data.models.PaymentRequest
import ru.zalsavan.motiv.app.payments.data.models.PaymentResult
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository

class MakePaymentUseCase @Inject constructor(
    private val repository: PaymentsRepository,
) {
    /**
     * Each collection calls makePayment again, so the flow should be collected once per payment;
     * exceptions become a failed Result.
     */
    operator fun invoke(request: PaymentRequest): Flow<Result<PaymentResult>> = flow {
        emit(runCatching { repository.makePayment(request) })
    }
}
