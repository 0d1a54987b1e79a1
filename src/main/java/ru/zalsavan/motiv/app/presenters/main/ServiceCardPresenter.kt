/*
 * Turns view intents into ServiceCardState values for one service card. A preload fetches two
 * service lists and emits the service whose id contains the requested text. A change request emits
 * a loading state and then a delayed change state, and connectivity reports pass straight through.
 * The three streams merge and reach render on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ServiceCardState
import ru.zalsavan.motiv.app.states.main.ServicesPartialState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.ServiceCardView

class ServiceCardPresenter(val ctx: Context) : MviBasePresenter<ServiceCardView, ServiceCardState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {

        val loadServiceData =
                intent(ServiceCardView::preLoadIntent)
                        .flatMap { pack ->
                            if (ctx.isConnect()){
                                // Emits once both fetches have produced a value. Because
                                // onErrorReturn sits inside flatMap, any failure becomes an error
                                // state while the intent stream keeps running.
                                Observable.combineLatest(
                                        subService.getEnabledServices(false).subscribeOn(Schedulers.io()),
                                        subService.getEnabledServices(true).subscribeOn(Schedulers.io()),
                                        BiFunction<ServicesPartialState, ServicesPartialState, ServiceCardState> { availableDataService, enableDataService ->
                                            val availableData = (availableDataService as ServicesPartialState.FetchAllService)
                                            val enableData = (enableDataService as ServicesPartialState.FetchEnabledService)
                                            availableData.servicesList.addAll(enableData.servicesList)
                                            availableData.servicesList.forEach {
                                                // The match is a case-insensitive substring test,
                                                // and a null id never matches. Available services
                                                // come before enabled ones and the first hit wins,
                                                // so pack "abc" matches an id "xABCy".
                                                if (it.id?.contains(pack, true) == true) {
                                                    return@BiFunction ServiceCardState.MainData(it)
                                                }
                                            }
                                            // When nothing matches, onErrorReturn below maps this
                                            // exception to ShowErrorMessage.
                                            throw NoSuchElementException("Collection contains no element matching the predicate.")
                                        }
                                ).onErrorReturn { ServiceCardState.ShowErrorMessage("Что-то пошло не так") }
                            } else {
                                Observable.just(ServiceCardState.InternetState(false))
                            }
                        }


        // Loading appears at once and ChangeAvailableService follows 3000 ms later; flatMap lets
        // overlapping requests each finish.
        val serviceChange =
                intent(ServiceCardView::changeServiceIntent)
                        .flatMap { pack ->
                            Observable.just<ServiceCardState>(ServiceCardState.ChangeAvailableService(pack))
                                    .delay(3000, TimeUnit.MILLISECONDS)
                                    .startWith(ServiceCardState.Loading)
                        }

        val connectStateChange =
                intent(ServiceCardView::checkInternetConnectivityIntent)
                        .flatMap { model ->
                            Observable.just(ServiceCardState.InternetState(model))
                        }


        // delay and the io fetches emit off the UI thread, so observeOn keeps render on the main
        // thread.
        val states =
                Observable.merge(
                        loadServiceData,
                        serviceChange,
                        connectStateChange
                )
                        .observeOn(AndroidSchedulers.mainThread())


        subscribeViewState(states, ServiceCardView::render)
    }

}
