/*
 * Costs and replenishment screen contract: radio button changes arrive as Strings, main data loads
 * as Ints and connectivity as Booleans, and render takes CostAndReplenishmentState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentState

interface CostAndReplenishmentView : MvpView {

    fun render(state: CostAndReplenishmentState)

    fun changeRadioButtonIntent(): Observable<String>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun mainDataLoadIntent(): Observable<Int>

}
