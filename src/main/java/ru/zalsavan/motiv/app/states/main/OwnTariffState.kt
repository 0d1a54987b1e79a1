/*
 * Closed set of own-tariff screen states, so an exhaustive `when` must cover each case: two
 * payload-free loading markers, and data cases for tariff info, name checking, interval input,
 * errors and connectivity.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffInfo

sealed class OwnTariffState {
    object Loading : OwnTariffState()
    object LoadingUpdate : OwnTariffState()
    data class MainData(val ownTariffInfo: OwnTariffInfo) : OwnTariffState()
    /**
     * isBadWord carries the outcome of checking the entered tariff name.
     */
    data class CheckOwnTariffName(val isBadWord: Boolean) : OwnTariffState()
    data class ChangeOptions(val ownTariffInfo: OwnTariffInfo) : OwnTariffState()
    data class ManualInputOpen(val interval: String) : OwnTariffState()
    data class ManualInputClose(val ownTariffInfo: OwnTariffInfo, val interval: String) :
        OwnTariffState()
    data class ShowErrorMessage(val message: String) : OwnTariffState()
    data class InternetState(val active: Boolean) : OwnTariffState()
}
