/*
 * Own tariff constructor screen contract: preload and option changes both emit an
 * OwnTariffConstructor, manual input opens with a String and closes with a ManualInputModel,
 * tariff name changes and checks emit Strings, and render takes OwnTariffState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.ownTariff.ManualInputModel
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffConstructor
import ru.zalsavan.motiv.app.states.main.OwnTariffState

interface OwnTariffView : MvpView {

    fun render(state: OwnTariffState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun getPreloadIntent(): Observable<OwnTariffConstructor>

    fun changeOptionsIntent(): Observable<OwnTariffConstructor>

    fun manualInputOpenIntent(): Observable<String>

    fun manualInputCloseIntent(): Observable<ManualInputModel>

    fun changeTariffName(): Observable<String>

    fun checkTariffNameIntent(): Observable<String>

}
