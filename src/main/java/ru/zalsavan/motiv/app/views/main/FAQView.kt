/*
 * FAQ list screen contract with Int load requests, connectivity Booleans and rendering of
 * FAQState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.FAQState

interface FAQView : MvpView {

    fun render(state: FAQState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun getFAQIntent(): Observable<Int>

}
