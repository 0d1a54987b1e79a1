/*
 * Closed set of states for the deferred payment screen, each variant holding only the data it
 * needs.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.DeferredPaymentInfoResponse
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogServicesResponse
import ru.zalsavan.motiv.app.models.main.BannersResponse

sealed class DeferredPaymentState {
    /**
     * Holds all three responses at once, so it can only be built when every one is available.
     */
    data class MainDataState(val banners: List<BannersResponse>, val paymentInfoResponse: DeferredPaymentInfoResponse, val catalogServicesResponse: CatalogServicesResponse): DeferredPaymentState()
    data class ShowErrorMessage(val message: String) : DeferredPaymentState()
    object Loading : DeferredPaymentState()
    object ServiceActivated : DeferredPaymentState()
    data class InternetState(val active: Boolean) : DeferredPaymentState()
}
