/*
 * Tariff change states, each also a BaseDialogState: loading, a loaded TariffShow list, an error
 * message, or internet availability.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.TariffShow

sealed class ChangeTariffState : BaseDialogState {
    object Loading : ChangeTariffState()
    data class MainDataLoaded(val data: List<TariffShow>) : ChangeTariffState()
    data class ShowErrorMessage(val message: String) : ChangeTariffState()

    data class InternetState(
        val active: Boolean
    ) : ChangeTariffState()
}
