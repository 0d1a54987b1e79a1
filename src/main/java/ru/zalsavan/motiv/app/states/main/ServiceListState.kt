/*
 * Sealed states for a service list: loading, an error message, or loaded data.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.ExchangeResponse
import ru.zalsavan.motiv.app.models.main.IconsResponse
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumbersList

sealed class ServiceListState {
    object Loading : ServiceListState()
    data class ShowErrorMessage(val message: String) : ServiceListState()
    /**
     * Icon entries may be null, while the numbers list and exchange response are required.
     */
    data class availableData(val data: List<IconsResponse?>, val numbersList: AdditionalNumbersList, val exchangeResponse: ExchangeResponse) : ServiceListState()
}
