/*
 * Minutes-to-gigabytes exchange screen contract: Int streams cover loading exchange data,
 * indicator and quantity changes and the exchange itself, a Long stream marks a forbidden
 * exchange, and render takes MinToGbState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.MinToGbState

interface MinToGbView : MvpView {

    fun render(state: MinToGbState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun getExchangeDataIntent(): Observable<Int>

    fun changeIndicatorIntent(): Observable<Int>

    fun exchangeMinsIntent(): Observable<Int>

    fun changeQuantityIntent(): Observable<Int>

    fun exchangeForbiddenIntent(): Observable<Long>

}
