/*
 * Loads auto-payment data whenever the view emits its preload intent and renders the resulting
 * states. Each preload triggers a fresh getAutoPaymentData call on the computation scheduler that
 * starts with Loading. The states are moved to the main thread inside flatMap, before
 * subscribeViewState passes them to render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.AutoPaymentState
import ru.zalsavan.motiv.app.views.main.AutoPaymentView

/**
 * Presenter to get AutoPayment data and handle user interactions
 */
class AutoPaymentPresenter(val ctx: Context) :
        MviBasePresenter<AutoPaymentView, AutoPaymentState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // The preload intent's value is ignored; only its arrival matters.
        val main = intent(AutoPaymentView::preLoadIntent)
                .flatMap {
                    subService.getAutoPaymentData()
                            .subscribeOn(Schedulers.computation())
                            .startWith(AutoPaymentState.Loading)
                            .observeOn(AndroidSchedulers.mainThread())
                }

        return subscribeViewState(main, AutoPaymentView::render)
    }

}
