/*
 * Runs the dialog's one intent. With a connection, it emits Loading, then calls activateService or
 * disableService with the model's id on the io scheduler. On success it emits ServiceProcessed
 * with the requested on/off flag; if the call throws, it emits ErrorShown with the handler's
 * message. flatMap lets repeated taps run side by side, and the result is observed on the main
 * thread for render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.runBlocking

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ServiceDialogState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.ServiceConfirmationDialogView

/**
 * Presenter of the service confirmation dialog: switches the confirmed service on
 * (isServiceOnOff = true) or off, and reports whether it was activated.
 */
class ServiceConfirmationDialogPresenter(val context: Context) :
    MviBasePresenter<ServiceConfirmationDialogView, ServiceDialogState>() {

    private val subService = SubscriberInteractor(context).getSubService()

    override fun bindIntents() {

        val stateObservable = intent(ServiceConfirmationDialogView::operationIntent)
            .flatMap { model ->
                // Connectivity is checked before calling, so offline users get
                // InternetState(false) and no request is made.
                if (context.isConnect()) {
                    // fromCallable runs the block only on subscribe, so the blocking call happens
                    // on the io thread and not on the intent thread.
                    Observable.fromCallable<ServiceDialogState> {
                        // The API calls are suspend functions; this runs on the io scheduler.
                        runBlocking {
                            // If the model has no id, orEmpty passes an empty string.
                            if (model.isServiceOnOff) subService.activateService(model.id.orEmpty())
                            else subService.disableService(model.id.orEmpty())
                        }
                        // This line is reached only when the call returns without throwing, and
                        // the flag echoes the request rather than a server answer.
                        ServiceDialogState.ServiceProcessed(model.isServiceOnOff)
                    }
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn {
                            // onErrorReturn catches errors thrown inside the callable even though
                            // it sits after subscribeOn.
                            ServiceDialogState.ErrorShown(HttpErrorHandler(context).getErrorMessage(it).errorMessage)
                        }
                        .startWith(ServiceDialogState.Loading)
                } else {
                    Observable.just(ServiceDialogState.InternetState(false))
                }
            }

        subscribeViewState(
            stateObservable.observeOn(AndroidSchedulers.mainThread()),
            ServiceConfirmationDialogView::render
        )
    }
}
