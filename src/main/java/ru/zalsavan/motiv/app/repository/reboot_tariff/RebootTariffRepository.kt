/*
 * Declares two cold flows, one that loads the reboot tariff and one that activates a service by
 * its numeric id.
 */
package ru.zalsavan.motiv.app.repository.reboot_tariff

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff
import ru.zalsavan.motiv.app.reboot_tariff.models.ServiceActivated

interface RebootTariffRepository {
    fun getRebootTariff(): Flow<RebootTariff>
    fun activateService(serviceId: Int): Flow<ServiceActivated>
}
