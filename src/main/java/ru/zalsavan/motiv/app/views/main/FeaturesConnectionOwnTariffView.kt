/*
 * Contract for the own tariff connection features screen: one Int preload stream and render for
 * FeaturesConnectionOwnTariffState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.FeaturesConnectionOwnTariffState

interface FeaturesConnectionOwnTariffView : MvpView {

    fun render(state: FeaturesConnectionOwnTariffState)

    fun getPreloadIntent(): Observable<Int>

}
