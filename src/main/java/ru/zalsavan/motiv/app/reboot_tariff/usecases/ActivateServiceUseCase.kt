/*
 * Activates a service by its id by passing the call to the injected repository and returning its
 * flow unchanged.
 */
package ru.zalsavan.motiv.app.reboot_tariff.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.reboot_tariff.models.ServiceActivated
import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository

class ActivateServiceUseCase @Inject constructor(
    private val repository: RebootTariffRepository
) {
    fun execute(serviceId: Int): Flow<ServiceActivated> {
        // Threading and errors come only from the repository's flow.
        return repository.activateService(serviceId)
    }
}
