package ru.zalsavan.motiv.app.special_offer.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceActivated
import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository

/**
 * ActivateOfferServiceUseCase UseCase, Delegates To SpecialOfferRepository
 */
class ActivateOfferServiceUseCase @Inject constructor(
    private val repository: SpecialOfferRepository
) {
    /**
     * Price defaults to null, so callers may omit it; the repository receives the null unchanged.
     */
    fun execute(serviceId: Int, price: Int? = null): Flow<OfferServiceActivated> {
        return repository.activateOfferService(serviceId, price)
    }
}
