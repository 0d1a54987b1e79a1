/*
 * Declares a suspending contract for top-up flows: lookups take a region id and phone or nothing,
 * and a payment is sent as one request object that returns a result, so callers must call these
 * from a coroutine.
 */
package ru.zalsavan.motiv.app.payments.data.repository

import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumbersList
import ru.zalsavan.motiv.app.payments.data.models.AcquiringLimits
import ru.zalsavan.motiv.app.payments.data.models.PaymentRequest
import ru.zalsavan.motiv.app.payments.data.models.PaymentResult
import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse
import ru.zalsavan.motiv.app.payments.data.models.ReplenishMainData

interface PaymentsRepository {

    suspend fun loadReplenishMainData(regionId: Int, phone: String): ReplenishMainData

    suspend fun getRecommendedAmount(phone: String): RecommendedAmountResponse

    /**
     * Unlike getRecommendedAmount, limits are requested per region as well as per phone.
     */
    suspend fun getAcquiringLimitsFor(regionId: Int, phone: String): AcquiringLimits

    /**
     * Takes no arguments, so the returned list is not scoped by phone or region through this
     * signature.
     */
    suspend fun getAdditionalNumbers(): AdditionalNumbersList

    suspend fun makePayment(request: PaymentRequest): PaymentResult
}
