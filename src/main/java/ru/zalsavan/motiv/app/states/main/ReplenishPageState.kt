/*
 * Closed set of replenish page states: loading, connectivity, loaded data, number and sum checks,
 * payment success, error text, a URL to open and a placeholder.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.replenish.ReplenishData

sealed class ReplenishPageState {
    data class MainData(val data: ReplenishData) : ReplenishPageState()
    object Loading : ReplenishPageState()
    data class InternetState(val active: Boolean) : ReplenishPageState()
    /**
     * Carries both validation flags together with the entered sum and its lower and upper bounds.
     */
    data class CheckNumberAndSum(val isBadNumber: Boolean, val isBadSum: Boolean, val min_sum:Int, val sum: Int, val max_sum:Int) : ReplenishPageState()
    object ShowGPaySuccess : ReplenishPageState()
    data class ShowErrorMessage(val message: String) : ReplenishPageState()
    data class ShowUrlState(val url: String): ReplenishPageState()
    object TempState : ReplenishPageState()
}
