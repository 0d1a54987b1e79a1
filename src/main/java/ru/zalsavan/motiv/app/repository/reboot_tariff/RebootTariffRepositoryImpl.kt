/*
 * Loads the reboot tariff and activates services through SubscriberServices. Each network response
 * is mapped with toExternal and emitted once from a flow that runs on the IO dispatcher.
 */
package ru.zalsavan.motiv.app.repository.reboot_tariff

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff
import ru.zalsavan.motiv.app.reboot_tariff.models.ServiceActivated
import ru.zalsavan.motiv.app.reboot_tariff.utils.toExternal

/**
 * One shared instance is injected, and its only state is the service field, so concurrent callers
 * do not interfere through it.
 */
@Singleton
class RebootTariffRepositoryImpl @Inject constructor(
    private val service: SubscriberServices
) : RebootTariffRepository {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the call. An exception
     * from the call or the mapping reaches the collector.
     */
    override fun getRebootTariff(): Flow<RebootTariff> = flow {
        val rebootTariffExternal = service.getRebootTariff().toExternal()
        emit(rebootTariffExternal)
    }.flowOn(Dispatchers.IO)

    override fun activateService(serviceId: Int): Flow<ServiceActivated> = flow {
        // The serviceId is forwarded unchanged, and exactly one mapped result is emitted per
        // collection.
        val serviceActivatedExternal = service.doActivateService(serviceId = serviceId).toExternal()
        emit(serviceActivatedExternal)
    }.flowOn(Dispatchers.IO)
}
