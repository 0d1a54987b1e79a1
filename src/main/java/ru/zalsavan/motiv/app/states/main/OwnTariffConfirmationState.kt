/*
 * Lists the outcomes of confirming an own tariff: loading, processed with toast text, an invalid
 * email, an error message, or a change in connectivity.
 */
package ru.zalsavan.motiv.app.states.main

sealed class OwnTariffConfirmationState {
    object Loading: OwnTariffConfirmationState()
    data class TariffProcessed(val toastText: String): OwnTariffConfirmationState()
    object EmailNotCorrect: OwnTariffConfirmationState()
    data class ErrorShown(val error: String): OwnTariffConfirmationState()
    data class InternetState(val active: Boolean): OwnTariffConfirmationState()
}
