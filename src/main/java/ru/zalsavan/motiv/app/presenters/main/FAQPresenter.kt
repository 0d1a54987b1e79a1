/*
 * Feeds the FAQ screen. A FAQ intent triggers a load through the subscriber interactor, preceded
 * by Loading. A connectivity intent is sent back directly as an InternetState. Both streams are
 * merged and rendered on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.FAQState
import ru.zalsavan.motiv.app.views.main.FAQView

class FAQPresenter (val ctx: Context) :
        MviBasePresenter<FAQView, FAQState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        val getFAQObservable = intent(FAQView::getFAQIntent)
            .flatMap {
                // startWith comes after subscribeOn, so Loading is emitted at subscription, before
                // the fetch on the computation scheduler delivers.
                subService.getFAQ()
                    .subscribeOn(Schedulers.computation())
                    .startWith(FAQState.Loading)
            }

        val checkInternetIntentObservable = intent(FAQView::checkInternetConnectivityIntent)
            .flatMap {
                Observable.just(FAQState.InternetState(it))
            }


        // observeOn on the merged stream moves both branches to the main thread before render.
        subscribeViewState(
            Observable.merge(
                getFAQObservable,
                checkInternetIntentObservable
            )
                .observeOn(AndroidSchedulers.mainThread()),
            FAQView::render)
    }
}
