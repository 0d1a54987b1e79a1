/*
 * Turns the exchange screen's intents into MinToGbState values, each built by state(), which
 * always stamps in exchangeData, the terms loaded last. A state emitted before any successful load
 * carries null terms. Loads and exchanges write exchangeData on the io scheduler, while isAllowed
 * reads it on the intent thread, which is why the field is volatile. All six streams are merged
 * and observed on the main thread before render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.models.ExchangeResponse
import ru.zalsavan.motiv.app.models.main.ExchangeRequest
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.MinToGbState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.MinToGbView

/**
 * Presenter of the minutes-to-gigabytes exchange: loads the exchange terms, checks the minutes the
 * subscriber picks against them and exchanges them. Every state carries the last terms loaded.
 */
class MinToGbPresenter(val ctx: Context) : MviBasePresenter<MinToGbView, MinToGbState>() {

    private val subService = SubscriberInteractor(ctx).getSubService()

    @Volatile
    private var exchangeData: ExchangeResponse? = null

    override fun bindIntents() {
        val exchangeDataState = intent(MinToGbView::getExchangeDataIntent)
                .switchMap {
                    if (!isConnect(ctx)) {
                        Observable.just(state(connectionLost = true))
                    } else {
                        // The terms are assigned before state() runs, so the emitted state already
                        // holds the new ones.
                        subService.getExchangeInfo()
                                .map { exchangeData = it; state() }
                                .onErrorReturn { error(it) }
                                .subscribeOn(Schedulers.io())
                                .startWith(state(loading = true))
                    }
                }

        // The value is true when connected; both flags come from it, so exactly one of them is
        // set.
        val connectCheckState = intent(MinToGbView::checkInternetConnectivityIntent)
                .map { state(connectionLost = !it, connectionResume = it) }

        // The seek bar only goes up to max_minutes.
        val indicatorState = intent(MinToGbView::changeIndicatorIntent)
                .map { state(minutes = it) }

        // Typed minutes: more than the exchange allows, or any when it is not available, is forbidden.
        val quantityState = intent(MinToGbView::changeQuantityIntent)
                .map { state(minutes = it, exchangeForbidden = !isAllowed(it)) }

        // The value is converted with toInt(), and the state is always marked forbidden whatever
        // the terms say.
        val forbiddenState = intent(MinToGbView::exchangeForbiddenIntent)
                .map { state(minutes = it.toInt(), exchangeForbidden = true) }

        // The terms change with the exchange, so they are read again after it.
        val exchangeState = intent(MinToGbView::exchangeMinsIntent)
                .flatMap { minutes ->
                    if (!isConnect(ctx)) {
                        Observable.just(state(connectionLost = true))
                    } else {
                        // The exchange runs first and the terms are read only after it succeeds.
                        // An error from either step becomes one error state that keeps the
                        // minutes. Because this stream uses flatMap, every exchange runs to its
                        // end even if another one is sent.
                        subService.exchangeMinutes(ExchangeRequest(minutes))
                                .flatMap { subService.getExchangeInfo() }
                                .map { exchangeData = it; state(exchanged = true) }
                                .onErrorReturn { error(it, minutes) }
                                .subscribeOn(Schedulers.io())
                                .startWith(state(loading = true))
                    }
                }

        val allStates = Observable.merge(
                listOf(exchangeDataState, connectCheckState, indicatorState, quantityState, forbiddenState, exchangeState)
        ).observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(allStates, MinToGbView::render)
    }

    /**
     * With available = true and max_minutes = 300, a value of 300 passes and 301 is forbidden.
     * With no terms loaded, or with available false, every value is forbidden.
     */
    private fun isAllowed(minutes: Int): Boolean {
        val data = exchangeData ?: return false
        return data.available && minutes <= data.max_minutes
    }

    /** A refused exchange keeps the minutes picked. */
    private fun error(throwable: Throwable, minutes: Int = 0) =
            state(minutes = minutes, errorShown = true, errorText = HttpErrorHandler(ctx).getErrorMessage(throwable).errorMessage)

    /**
     * Every flag defaults to false and minutes defaults to 0, so each state describes one event
     * and flags from earlier states do not carry over.
     */
    private fun state(
            loading: Boolean = false,
            minutes: Int = 0,
            exchanged: Boolean = false,
            exchangeForbidden: Boolean = false,
            errorShown: Boolean = false,
            errorText: String? = null,
            connectionLost: Boolean = false,
            connectionResume: Boolean = false
    ) = MinToGbState(
            loading, exchangeData, minutes, exchanged, exchangeForbidden, errorShown, errorText,
            connectionLost, connectionResume
    )
}
