/*
 * Implements MnpRepository as cold Flows, each making one service call and emitting one mapped
 * result, with flowOn moving the call onto Dispatchers.IO. Nothing runs until a collector
 * subscribes, and exceptions from a call reach the collector. The banner lookup goes through
 * AuthServices, while the offer and cancel calls go through SubscriberServices.
 */
package ru.zalsavan.motiv.app.repository.mnp

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.bonus.models.MnpCancelled
import ru.zalsavan.motiv.app.bonus.utils.toExternal

class MnpRepositoryImpl @Inject constructor(
    private val authService: AuthServices,
    private val service: SubscriberServices
) : MnpRepository {

    companion object {
        private const val MNP_TYPE = "mnp"
    }

    override fun getBannerPath(regionId: Int?): Flow<String> = flow {
        // Takes the first path of the first media entry returned for the "mnp" type; an empty list
        // at either level or a null path emits an empty string instead of an error.
        emit(authService.getMedia(regionId, MNP_TYPE,true).firstOrNull()?.media?.firstOrNull()?.path ?: "")
    }.flowOn(Dispatchers.IO)

    override fun getMnpOffer(): Flow<List<MnpBonus>> = flow {
        emit(service.getOfferMnp().toExternal())
    }.flowOn(Dispatchers.IO)

    override fun cancelMnp(category: String): Flow<MnpCancelled> = flow {
        emit(service.cancelMnp(category).toExternal())
    }.flowOn(Dispatchers.IO)
}
