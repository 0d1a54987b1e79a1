/*
 * Turns the tariff-builder screen's intents into NewMyTariffState values and sends each one to the
 * view's render method. Six intent streams each do their own network or local work, mostly on the
 * io scheduler. They are merged into one stream that is observed on the Android main thread. No
 * reducer is used, so every emission reaches render as it is. Changing the tariff checks
 * connectivity first, runs a six-second countdown after the request, and turns HTTP errors into a
 * readable message.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

import ru.zalsavan.motiv.app.api.CheckBadWordService
import ru.zalsavan.motiv.app.models.ErrorJson
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.NewMyTariffState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.ConnectNewMyTariffView

class ConnectNewMyTariffPresenter(val ctx: Context) : MviBasePresenter<ConnectNewMyTariffView, NewMyTariffState>() {

    private val gson = Gson()
    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // A failed name check emits CheckTariffName(true), so the name counts as containing a bad
        // word whenever the service can't be reached.
        val checkTariffName = intent(ConnectNewMyTariffView::checkTariffNameIntent)
                .flatMap {
                    CheckBadWordService.create()
                            .checkOwnTariffNameService(it)
                            .flatMap { Observable.just(NewMyTariffState.CheckTariffName(it.badWord)) }
                            .onErrorReturn { NewMyTariffState.CheckTariffName(true) }
                            .subscribeOn(Schedulers.io())
                }

        val updateParams = intent(ConnectNewMyTariffView::update)
                .flatMap {
                     subService.getOwnTariffDataV4(it.costType, it.userCost, constructorEntity = it)
                            .subscribeOn(Schedulers.io())
                }

        val createMyTariff = intent(ConnectNewMyTariffView::create)
                .flatMap {
                     subService.createMyTariffV3(it.first, it.second)
                            .subscribeOn(Schedulers.io())
                }

        // No work is done here: the pair from the intent goes straight into a Timer state.
        val timer = intent(ConnectNewMyTariffView::timer)
                .flatMap { Observable.just(NewMyTariffState.Timer(it.first, it.second)) }

        val checkBalance = intent(ConnectNewMyTariffView::checkBalanceIntent)
                .flatMap { subService.checkBalanceNewMyTariff(it).subscribeOn(Schedulers.io()) }

        val changeTariff = intent(ConnectNewMyTariffView::changeTariff)
                .flatMap {
                    if (isConnect(ctx)) {
                        // onErrorReturn comes after concatWith, so an error from either the
                        // request or the countdown ends the stream with one ShowErrorMessage.
                        // startWith makes Loading the first emission, before the request is even
                        // subscribed.
                        subService.getSubService().changeTariff(it)
                                .map<NewMyTariffState> { NewMyTariffState.Loading }
                                .concatWith(delayTimer())
                                .subscribeOn(Schedulers.io())
                                .onErrorReturn {
                                    val message = when {
                                        it is HttpException -> {
                                            // A 409 gets a fixed message; any other HTTP error is
                                            // parsed from the error body as ErrorJson; a body
                                            // that can't be read gives no message.
                                            if (it.code() == 409) "Вы не являетесь пользователем мобильной связи"
                                            else runCatching { gson.getAdapter(ErrorJson::class.java)
                                                    .fromJson(it.response()?.errorBody()?.string()).error_description }.getOrNull()
                                        }
                                        else -> it.localizedMessage
                                    }
                                    // A null message, from an unreadable error body or an
                                    // exception without one, falls back to the generic text.
                                    NewMyTariffState.ShowErrorMessage(message ?: "Что-то пошло не так", true)
                                }
                                .startWith(NewMyTariffState.Loading)
                    } else {
                        // Without a connection no request is made, and the view gets only
                        // InternetState(false).
                        Observable.just(NewMyTariffState.InternetState(false))
                    }
                }

        val viewStateObservable = Observable.mergeArray(
                checkTariffName,
                createMyTariff,
                updateParams,
                timer,
                checkBalance,
                changeTariff
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


        subscribeViewState(viewStateObservable, ConnectNewMyTariffView::render)
    }

    private fun delayTimer(): Observable<NewMyTariffState> {
        // interval emits 0, 1, 2 and so on once a second, starting at once, and these map to 6, 5,
        // down to 0. take(7) stops after 0, so Loading comes six times and TariffProcessed arrives
        // about six seconds after the request completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS).map { 6 - it }
                .take(7)
                .flatMap {
                    if (it.toInt() == 0) Observable.just(NewMyTariffState.TariffProcessed("Тариф успешно подключен"))
                    else Observable.just(NewMyTariffState.Loading)
                }.subscribeOn(Schedulers.io())
    }
}
