/*
 * Loads the replenish main data for a region and phone as a cold flow that emits a single Result.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.zalsavan.motiv.app.payments.data.models.ReplenishMainData
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository

class LoadReplenishMainDataUseCase @Inject constructor(
    private val repository: PaymentsRepository,
) {
    /**
     * Nothing is fetched until the flow is collected, and each collection repeats the call; a
     * thrown error becomes a failed Result.
     */
    operator fun invoke(regionId: Int, phone: String): Flow<Result<ReplenishMainData>> = flow {
        emit(runCatching { repository.loadReplenishMainData(regionId, phone) })
    }
}
