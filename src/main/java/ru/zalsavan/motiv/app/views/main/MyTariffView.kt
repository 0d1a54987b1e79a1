/*
 * Current tariff screen contract: Int preload and Boolean connectivity streams, four String
 * streams to change, cancel a change to, delete or resume a service, and render for MyTariffState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.MyTariffState

interface MyTariffView : MvpView {

    fun render(state: MyTariffState)

    fun preLoadIntent(): Observable<Int>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun changeServiceIntent(): Observable<String>

    fun cancelChangeServiceIntent(): Observable<String>

    fun deleteServiceIntent(): Observable<String>

    fun resumeServiceIntent(): Observable<String>

}
