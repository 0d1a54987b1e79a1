/*
 * Drives the services page from four intents. A show intent fetches services using the intent's
 * value as the flag. A change intent emits a loading state and, 3000 ms later, the change itself.
 * Cancel and connectivity intents each map straight to one state. All four streams merge and are
 * rendered on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ServicesPartialState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.ServicesPageView

class ServicesPresenter(val ctx: Context) : MviBasePresenter<ServicesPageView, ServicesPartialState>() {

    private val subService = SubscriberInteractor(ctx)


    override fun bindIntents() {

        // switchMap drops a running fetch when a newer show intent arrives, so only the latest
        // request's Loading and result reach the view.
        val showServices =
                intent(ServicesPageView::showEnabledServiceIntent)
                        .switchMap {
                            // Connectivity is read when the intent arrives; when offline, only
                            // InternetState(false) is emitted and nothing is fetched.
                            if (ctx.isConnect()){
                                subService.getEnabledServices(it)
                                        .subscribeOn(Schedulers.io())
                                        .startWith(ServicesPartialState.Loading)
                            } else {
                                Observable.just(ServicesPartialState.InternetState(false))
                            }
                        }


        // Unlike the show stream, flatMap keeps every pending change, so two quick requests give
        // two delayed ChangeAvailableService states.
        val serviceChange =
                intent(ServicesPageView::changeServiceIntent)
                        .flatMap { pack ->
                            Observable.just<ServicesPartialState>(ServicesPartialState.ChangeAvailableService(pack))
                                    .delay(3000, TimeUnit.MILLISECONDS)
                                    .startWith(ServicesPartialState.LoadingChangeService)
                        }

        // CancelChange is emitted at once and does not stop a pending delayed change, which still
        // arrives afterwards.
        val cancelChangeService =
                intent(ServicesPageView::cancelChangeServiceIntent)
                        .flatMap { model ->
                            Observable.just(ServicesPartialState.CancelChange(model))
                        }

        val connectCheckState =
                intent(ServicesPageView::checkInternetConnectivityIntent)
                        .flatMap { model ->
                            Observable.just(ServicesPartialState.InternetState(model))
                        }


        // Delayed and io emissions are moved to the main thread before render.
        val states =
                Observable.merge(
                        showServices,
                        serviceChange,
                        cancelChangeService,
                        connectCheckState
                )
                        .observeOn(AndroidSchedulers.mainThread())


        subscribeViewState(states, ServicesPageView::render)
    }

}
