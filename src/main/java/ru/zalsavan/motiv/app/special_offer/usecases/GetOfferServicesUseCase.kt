/*
 * Streams the special offer services for a phone number by handing the lookup directly to the
 * repository.
 */
package ru.zalsavan.motiv.app.special_offer.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.special_offer.data.models.OfferService
import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository

/**
* Get Offer Services UseCase, Delegates To SpecialOfferRepository
*/
class GetOfferServicesUseCase @Inject constructor(
    private val repository: SpecialOfferRepository
) {
    /**
     * Does not check phoneNumber, and returns the repository's Flow as it is.
     */
    fun execute(phoneNumber: String): Flow<List<OfferService>> {
        return repository.getOfferServices(phoneNumber)
    }
}
