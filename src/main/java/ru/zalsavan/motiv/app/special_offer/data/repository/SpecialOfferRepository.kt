/*
 * Declares the special-offer data contract: a banner path, the offer services for a phone number,
 * and activation of one service, each delivered as a Flow.
 */
package ru.zalsavan.motiv.app.special_offer.data.repository

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService
import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceActivated

interface SpecialOfferRepository {
    fun getBannerPath(regionId: Int?): Flow<String>
    fun getOfferServices(phoneNumber: String): Flow<List<OfferService>>
    fun activateOfferService(serviceId: Int, price: Int?): Flow<OfferServiceActivated>
}
