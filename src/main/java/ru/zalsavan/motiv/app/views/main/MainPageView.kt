/*
 * Main page contract that emits Int preload triggers and connectivity Booleans and renders
 * MainPageState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.MainPageState

interface MainPageView : MvpView {

    fun render(state: MainPageState)

    fun preLoadIntent(): Observable<Int>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

}
