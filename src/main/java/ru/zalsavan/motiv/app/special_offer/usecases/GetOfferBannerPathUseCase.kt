/*
 * Exposes the special offer banner path as a Flow, passing the region id straight to the
 * repository.
 */
package ru.zalsavan.motiv.app.special_offer.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository

/**
 * GetOfferBannerPath UseCase, Delegates To SpecialOfferRepository
 */
class GetOfferBannerPathUseCase @Inject constructor(
    private val repository: SpecialOfferRepository
) {
    /**
     * A null regionId is passed on unchanged, and the emitted path may itself be null.
     */
    fun execute(regionId: Int?): Flow<String?> {
        return repository.getBannerPath(regionId)
    }
}
