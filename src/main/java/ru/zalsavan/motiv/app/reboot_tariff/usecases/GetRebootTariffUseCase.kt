/*
 * Fetches the reboot tariff by passing the call to the injected repository and returning its flow
 * unchanged, with no mapping or error handling of its own.
 */
package ru.zalsavan.motiv.app.reboot_tariff.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff
import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository

class GetRebootTariffUseCase @Inject constructor(
    private val repository: RebootTariffRepository
) {
    fun execute(): Flow<RebootTariff> {
        return repository.getRebootTariff()
    }
}
