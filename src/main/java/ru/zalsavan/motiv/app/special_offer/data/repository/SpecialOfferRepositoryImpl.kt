/*
 * Implements the special-offer contract by wrapping each remote call in a flow that emits one
 * value and runs its upstream on the IO dispatcher. Banner and offers come from AuthServices,
 * activation goes through SubscriberServices, and responses are mapped with toExternal.
 */
package ru.zalsavan.motiv.app.special_offer.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService
import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceActivated
import ru.zalsavan.motiv.app.special_offer.utils.toExternal

@Singleton
class SpecialOfferRepositoryImpl @Inject constructor(
    private val authService: AuthServices,
    private val subService: SubscriberServices,
) : SpecialOfferRepository {

    companion object {
        private const val OFFER_TYPE = "offer"
    }

    override fun getBannerPath(regionId: Int?): Flow<String> {
        return flow {
            // Takes the path of the first media item of the first result; an empty list or a null
            // anywhere in that chain emits an empty string instead of failing.
            emit(authService.getMedia(regionId, OFFER_TYPE, true).firstOrNull()?.media?.firstOrNull()?.path ?: "")
        }.flowOn(Dispatchers.IO)
    }

    override fun getOfferServices(phoneNumber: String): Flow<List<OfferService>> {
        return flow {
            emit(authService.getOfferServices(phoneNumber = phoneNumber).toExternal())
        }.flowOn(Dispatchers.IO)
    }

    override fun activateOfferService(serviceId: Int, price: Int?): Flow<OfferServiceActivated> {
        return flow {
            // Nothing is sent until the flow is collected, and each collection repeats the
            // activation call.
            emit(subService.activateOfferService(serviceId, price).toExternal())
        }.flowOn(Dispatchers.IO)
    }
}
