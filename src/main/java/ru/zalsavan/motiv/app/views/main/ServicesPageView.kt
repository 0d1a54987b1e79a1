/*
 * Services page contract: a Boolean stream for showing enabled services, connectivity Booleans,
 * String service change requests, Boolean change cancellations, and render for
 * ServicesPartialState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.ServicesPartialState

interface ServicesPageView : MvpView {

    fun render(state: ServicesPartialState)

    fun showEnabledServiceIntent(): Observable<Boolean>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun changeServiceIntent(): Observable<String>

    fun cancelChangeServiceIntent(): Observable<Boolean>

}
