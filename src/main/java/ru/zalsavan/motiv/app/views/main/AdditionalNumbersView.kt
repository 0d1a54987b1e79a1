/*
 * Screen contract for additional numbers: Observables emit connectivity Booleans, an Int preload
 * trigger, a PreLoadModelRequest and a String for deletion, while render receives an
 * AdditionalNumbersState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.additionalNumbers.PreLoadModelRequest
import ru.zalsavan.motiv.app.states.main.AdditionalNumbersState

interface AdditionalNumbersView : MvpView {

    fun render(state: AdditionalNumbersState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun preLoadIntent(): Observable<Int>

    fun requestIntent(): Observable<PreLoadModelRequest>

    fun deleteIntent(): Observable<String>

}
