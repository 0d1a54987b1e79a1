/*
 * Drives the replenish screen. It loads the screen's main data and starts payments by bank card or
 * Google Pay through SubscriberInteractor, and each request is preceded by Loading. Network work
 * runs on io, errors become ShowErrorMessage states, and the four branches are merged and rendered
 * on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ReplenishPageState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.views.main.ReplenishPageView

class ReplenishPagePresenter(val ctx: Context): MviBasePresenter<ReplenishPageView, ReplenishPageState>() {

    // Создаем интерактор
    private val subService = SubscriberInteractor(ctx)
    /**
     * Shared by both payment streams to turn a failure into the error text shown to the user.
     */
    private val httpErrorHandler = HttpErrorHandler(ctx)

    /**
     * Each request branch ends with distinctUntilChanged, so a state equal to the one just emitted
     * by that branch is dropped, e.g. a repeated Loading object shows only once in a row. The
     * preload error text is the throwable's message with a leading space, and it reads "null" when
     * the message is absent. onErrorReturn ends only the inner request stream, so the intent keeps
     * accepting new taps after a failure.
     */
    override fun bindIntents() {
        /**
         *Подгружает основные данные пополнения
         */
        val preLoadDataIntent = intent(ReplenishPageView::preLoadIntent)
                .flatMap { model ->
                    subService.replenishMainData
                            .startWith(ReplenishPageState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn{
                                ReplenishPageState.ShowErrorMessage(" ${it.message}")
                            }
                }.distinctUntilChanged()

        val paymentBankCard = intent(ReplenishPageView::checkDataIntent)
                .flatMap { replenishDataModel ->
                    subService.paymentReplenish(replenishDataModel)
                            .startWith(ReplenishPageState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { throwable ->
                                ReplenishPageState.ShowErrorMessage(httpErrorHandler.getErrorMessage(throwable).errorMessage)
                            }
                }.distinctUntilChanged()

        val paymentCardGPay = intent(ReplenishPageView::replenishCardGPayIntent)
                .flatMap { replGPayRequestModel ->
                    subService.paymentCardGPayReplenish(replGPayRequestModel)
                            .startWith(ReplenishPageState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { throwable ->
                                ReplenishPageState.ShowErrorMessage(httpErrorHandler.getErrorMessage(throwable).errorMessage)                            }
                }.distinctUntilChanged()

        // Each tempIntent event emits TempState with no request behind it.
        val temp = intent(ReplenishPageView::tempIntent)
                .flatMap {
                    Observable.just(ReplenishPageState.TempState)
                }

        // Склеивает все обсервеблы
        val allMergeIntent = Observable.merge(
                preLoadDataIntent,
                paymentBankCard,
                paymentCardGPay,
                temp)

        /**
         * Вызывает метод отрисовки вьюхи с раздельными состояниями
         */
        subscribeViewState(
                allMergeIntent.observeOn(AndroidSchedulers.mainThread()),
                ReplenishPageView::render)
    }
}
