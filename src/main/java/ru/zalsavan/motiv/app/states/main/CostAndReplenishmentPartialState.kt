/*
 * Lists the single events the costs and replenishment screen can receive: loading flags for the
 * main and costs data, the loaded payloads, the switch to the replenishment layout, errors and
 * connectivity changes.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.MainPageAccumData
import ru.zalsavan.motiv.app.models.main.SubPaymentsResponse
import ru.zalsavan.motiv.app.models.main.costsDetalization.CostsDetalizationModel

/**
 * One change of the costs and replenishment screen; the presenter folds these into
 * CostAndReplenishmentState.
 */
sealed class CostAndReplenishmentPartialState {
    /**
     * The objects carry no data, so each is one shared instance and is matched by type alone.
     */
    object LoadingMainData : CostAndReplenishmentPartialState()
    object LoadingCostsData : CostAndReplenishmentPartialState()
    data class ShowMainDataState(val data: MainPageAccumData) : CostAndReplenishmentPartialState()
    data class ShowCostsLayout(val detalization: CostsDetalizationModel) : CostAndReplenishmentPartialState()
    object ShowReplenishmentLayout : CostAndReplenishmentPartialState()
    data class ShowReplenishmentData(val payments: List<SubPaymentsResponse>) : CostAndReplenishmentPartialState()
    /**
     * appIsDeprecated is true when the server refused because this app version is too old.
     */
    data class ShowErrorState(val error: String?, val appIsDeprecated: Boolean = false) :
        CostAndReplenishmentPartialState()
    /**
     * active tells which way the connection changed, feeding the state's separate connectionLost
     * and connectionResume flags.
     */
    data class InternetState(val active: Boolean) : CostAndReplenishmentPartialState()
}
