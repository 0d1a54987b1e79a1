/*
 * Single service card contract: a String starts preloading, another String requests a service
 * change, a Boolean cancels a change, another Boolean reports connectivity, and render takes
 * ServiceCardState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.ServiceCardState

interface ServiceCardView : MvpView {

    fun render(state: ServiceCardState)

    fun preLoadIntent(): Observable<String>

    fun cancelChangeServiceIntent(): Observable<Boolean>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun changeServiceIntent(): Observable<String>

}
