/*
 * Sealed set of states for an additional-numbers screen, so a when expression over it must cover
 * loading, errors, a preloaded AdditionalNumber list, AdditionalNumberInfo details with a granted
 * flag, deletion and connectivity.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumber
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfo

sealed class AdditionalNumbersState {

    object Loading : AdditionalNumbersState()

    /**
     * The message is nullable, so the receiver must handle null.
     */
    data class ShowErrorMessage(val message: String?) : AdditionalNumbersState()

    data class PreloadNumbersList(val additionalNumberList: List<AdditionalNumber>) :
        AdditionalNumbersState()

    data class ShowDataState(
        val additionalNumberList: List<AdditionalNumberInfo>,
        val granted: Boolean
    ) : AdditionalNumbersState()

    object DeleteAdditionalNumberState : AdditionalNumbersState()

    data class InternetState(val active: Boolean) : AdditionalNumbersState()

}
