/*
 * Loads the list of available services on each load intent, emitting Loading first and then the
 * fetched state. Fetch errors become an error message built by HttpErrorHandler, and every state
 * goes straight to render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ServiceListState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.views.main.ServiceListView

class ServiceListPresenter(val ctx: Context) : MviBasePresenter<ServiceListView, ServiceListState>() {

    private val subService = SubscriberInteractor(ctx)
    private val httpErrorHandler = HttpErrorHandler(ctx)

    override fun bindIntents() {

        val loadAvailableServices =
                intent(ServiceListView::loadAvailableIntent)
                        .flatMap {
                            // The fetch runs on io and emits on the main thread. Because
                            // onErrorReturn is inside flatMap, an error ends only this load, so
                            // later load intents still work.
                            subService.getAvailableServicesData()
                                    .startWith(ServiceListState.Loading)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorReturn {
                                        ServiceListState.ShowErrorMessage(httpErrorHandler.getErrorMessage(it).errorMessage)
                                    }
                        }

        loadAvailableServices.distinctUntilChanged()


        // Mosby keeps the latest state and renders it again when the view reattaches.
        subscribeViewState(loadAvailableServices, ServiceListView::render)
    }
}
