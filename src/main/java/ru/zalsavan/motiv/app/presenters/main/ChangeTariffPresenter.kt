/*
 * Loads tariffs for the change-tariff view after checking connectivity, and reports connectivity
 * changes. The main-data intent yields either an offline InternetState or Loading followed by
 * tariffs fetched on the IO scheduler. That stream is merged with the connectivity stream and
 * rendered on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ChangeTariffState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.ChangeTariffView

/**
 * Presenter to get tariffs data and handle user interactions
 */
class ChangeTariffPresenter(val ctx: Context) : MviBasePresenter<ChangeTariffView, ChangeTariffState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // The distinctUntilChanged at the end applies only to this stream, before the merge, and
        // drops a state equal to the one it emitted just before.
        val main = intent(ChangeTariffView::showMainDataIntent)
                .flatMap {
                    // Connectivity is checked each time the intent fires; when offline, no request
                    // is made and only InternetState(false) is emitted.
                    if (!isConnect(ctx)) {
                        Observable.just(ChangeTariffState.InternetState(false))
                    } else {
                        subService.getTariffs()
                                .startWith(ChangeTariffState.Loading)
                                .subscribeOn(Schedulers.io())
                    }
                }.distinctUntilChanged()

        val internetState = intent(ChangeTariffView::checkInternetConnectivityIntent)
                .flatMap { Observable.just(ChangeTariffState.InternetState(it)) }

        val allStates = Observable.merge(
                main,
                internetState
        ).observeOn(AndroidSchedulers.mainThread())

        return subscribeViewState(allStates, ChangeTariffView::render)
    }
}
