/*
 * Tariff change screen contract with an Int trigger for main data, a connectivity Boolean stream
 * and rendering of ChangeTariffState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.ChangeTariffState

interface ChangeTariffView : MvpView {

    fun render(state: ChangeTariffState)

    fun showMainDataIntent(): Observable<Int>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

}
