/*
 * Drives the deferred payment screen as an MVI presenter. Two view intents, a data preload and a
 * service activation, each start a request through the subscriber interactor. Both state streams
 * are merged into one that the view renders. Every request first shows Loading, and a failure
 * becomes an error-message state.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.DeferredPaymentState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.views.main.DeferredPaymentView

class DeferredPaymentPresenter(val ctx: Context)
    : MviBasePresenter<DeferredPaymentView, DeferredPaymentState>() {

    private val subService = SubscriberInteractor(ctx)
    private val httpErrorHandler = HttpErrorHandler(ctx)

    override fun bindIntents() {
        // flatMap does not cancel earlier requests, so repeated preload intents can interleave
        // their states. onErrorReturn comes after observeOn, so the error message is built on the
        // main thread. The inner stream then ends without breaking the merged view state stream.
        val preLoadDataObservable =
            intent(DeferredPaymentView::preLoadIntent)
                .flatMap { _ ->
                    subService.getDeferredPaymentData()
                        .startWith(DeferredPaymentState.Loading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn {
                            DeferredPaymentState.ShowErrorMessage(
                                httpErrorHandler.getErrorMessage(it).errorMessage
                            )
                        }
                }

        val activateObservable = intent(DeferredPaymentView::activateService)
            .flatMap {
                // Unlike the preload chain, errors are mapped before startWith and the scheduler
                // switches. The mapping runs on whichever thread delivers the error, and Loading
                // is still emitted first.
                subService.activateService(it)
                    .onErrorReturn {
                        DeferredPaymentState.ShowErrorMessage(
                            httpErrorHandler.getErrorMessage(it).errorMessage
                        )
                    }
                    .startWith(DeferredPaymentState.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }


        // Both branches emit DeferredPaymentState, so one merged stream feeds render in whatever
        // order the results arrive.
        subscribeViewState(Observable.merge(preLoadDataObservable,
            activateObservable), DeferredPaymentView::render)
    }
}
