/*
 * Renders the tariff constructor from two sources: one request with no cost type, cost or
 * constructor, made as soon as the view binds, and one request per update intent carrying the
 * edited constructor. Both sources are observed on the main thread, merged, and passed to render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.NewMyTariffState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.NewMyTariffView

/**
 * Presenter of the tariff constructor: each edited constructor is sent to the operator and the
 * recalculated tariff is rendered.
 */
class NewMyTariffPresenter(val ctx: Context) : MviBasePresenter<NewMyTariffView, NewMyTariffState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // concatMap drops no edit and sends each one only after the previous request ends, so
        // responses come back in edit order.
        val updateParams = intent(NewMyTariffView::update)
                .concatMap {
                    // Without a connection no request is made; the view gets an offline state
                    // instead.
                    if (!isConnect(ctx)) {
                        Observable.just(NewMyTariffState.InternetState(false))
                    } else {
                        subService.getOwnTariffDataV4(it.costType, it.userCost, constructorEntity = it)
                                .subscribeOn(Schedulers.io())
                    }
                }.observeOn(AndroidSchedulers.mainThread())

        // The first request (sendNewRequest starts at 1 for it) asks for the operator's constructor.
        val firstLoad = subService.getOwnTariffDataV4(null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The first load starts on subscribe and has no connectivity check; only updates produce
        // the offline state.
        subscribeViewState(Observable.merge(firstLoad, updateParams), NewMyTariffView::render)
    }
}
