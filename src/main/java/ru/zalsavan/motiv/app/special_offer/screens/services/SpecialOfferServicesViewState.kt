/*
 * The four states of the services screen, from idle through loading to an error or loaded content.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

sealed class SpecialOfferServicesViewState {

    data object Idle : SpecialOfferServicesViewState()
    data object LoadingState : SpecialOfferServicesViewState()
    data class ErrorState(val error: ErrorResponse) : SpecialOfferServicesViewState()
    /**
     * A plain class, so StateFlow treats each new instance as a change even when contents are
     * equal.
     */
    class ContentState(val bannerImagePath: String?, val offerServices: List<OfferService>) : SpecialOfferServicesViewState()
}
