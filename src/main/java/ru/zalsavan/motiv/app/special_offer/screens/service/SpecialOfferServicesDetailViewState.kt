/*
 * Lists the states the offer service detail screen can be in. The view model emits exactly one of
 * them at a time.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

sealed class SpecialOfferServicesDetailViewState {

    /**
     * Carries the service decoded from the navigation argument. It can also be built without one.
     */
    class ContentState(
        val offerService: OfferService? = null
    ) : SpecialOfferServicesDetailViewState()

    data class OfferServiceEnabled(
        val status: String
    ) : SpecialOfferServicesDetailViewState()

    data class ErrorState(
        val error: ErrorResponse
    ) : SpecialOfferServicesDetailViewState()

    data object LoadingState : SpecialOfferServicesDetailViewState()

    data object Idle : SpecialOfferServicesDetailViewState()
}
