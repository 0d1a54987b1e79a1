/*
 * Turns the FAQ answer view's intents into AnswerFAQState values. Each answer intent fetches the
 * answer through SubscriberInteractor on the computation scheduler, and connectivity intents
 * become InternetState directly. Both streams are merged and rendered on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.AnswerFAQState
import ru.zalsavan.motiv.app.views.main.AnswerFAQView

class AnswerFAQPresenter(val ctx: Context) : MviBasePresenter<AnswerFAQView, AnswerFAQState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {

        // The intent value is passed as is to getAnswerFAQ, and Loading is emitted first so
        // progress shows before the answer.
        val answerState = intent(AnswerFAQView::getAnswerIntent)
                .flatMap {
                    subService.getAnswerFAQ(it)
                            .subscribeOn(Schedulers.computation())
                            .startWith(AnswerFAQState.Loading)
                }

        val internetState = intent(AnswerFAQView::checkInternetConnectivityIntent)
                .flatMap { Observable.just(AnswerFAQState.InternetState(it)) }

        val allStates = Observable.merge(
                answerState,
                internetState
        ).observeOn(AndroidSchedulers.mainThread())

        return subscribeViewState(allStates, AnswerFAQView::render)
    }
}
