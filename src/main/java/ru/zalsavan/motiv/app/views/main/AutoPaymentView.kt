/*
 * Auto-payment screen contract with one untyped preload event stream and render for
 * AutoPaymentState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.AutoPaymentState

interface AutoPaymentView : MvpView {

    fun render(state: AutoPaymentState)

    fun preLoadIntent(): Observable<Any>

}
