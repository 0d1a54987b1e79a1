/*
 * Service list contract with an Int trigger for loading available services and render for
 * ServiceListState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.ServiceListState

interface ServiceListView:MvpView {

    fun render(state: ServiceListState)

    fun loadAvailableIntent():Observable<Int>

}
