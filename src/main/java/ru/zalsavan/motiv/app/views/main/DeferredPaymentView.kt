/*
 * Deferred payment screen contract: preLoadIntent triggers loading with an Int, activateService
 * emits a PaymentSum, and render takes DeferredPaymentState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.PaymentSum
import ru.zalsavan.motiv.app.states.main.DeferredPaymentState

interface DeferredPaymentView : MvpView {

    fun render(state: DeferredPaymentState)

    fun activateService(): Observable<PaymentSum>

    fun preLoadIntent(): Observable<Int>

}
