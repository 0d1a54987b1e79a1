/*
 * Forwards a request to disable one service, chosen by integer id, to the cashback repository and
 * returns its status stream unchanged.
 */
package ru.zalsavan.motiv.app.cashback.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.cashback.models.ServiceStatus
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository

class DisableServiceUseCase @Inject constructor(
    private val repository: CashbackRepository
) {
    fun execute(serviceId: Int): Flow<ServiceStatus> =
        repository.disableService(serviceId)
}
