/*
 * Turns the additional-numbers view's intents into AdditionalNumbersState values and renders them.
 * Preload, detail-request and delete intents each call SubscriberInteractor on the IO scheduler
 * and turn failures into an error-message state. The connectivity intent is wrapped straight into
 * a state. All four streams are merged and delivered to render on the Android main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.AdditionalNumbersState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.views.main.AdditionalNumbersView

/**
 * Presenter to get additional numbers data and handle user interactions
 */
class AdditionalNumbersPresenter(val ctx: Context) :
    MviBasePresenter<AdditionalNumbersView, AdditionalNumbersState>() {

    /**
     * A single interactor, built from the presenter's context, serves every request stream below.
     */
    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {

        // Each request intent value is passed to getAdditionalNumbersData, and Loading is emitted
        // first so progress shows before any result. Because flatMap does not cancel earlier inner
        // streams, overlapping requests can each deliver their results.
        val extractData = intent(AdditionalNumbersView::requestIntent)
            .flatMap { subService.getAdditionalNumbersData(it)
                .subscribeOn(Schedulers.io())
                .startWith(AdditionalNumbersState.Loading)
                .onErrorReturn { throwable ->
                    AdditionalNumbersState.ShowErrorMessage(HttpErrorHandler(ctx).getErrorMessage(throwable).errorMessage)
                }
            }

        // Unlike the request stream, preload emits no Loading state before its result.
        val preLoadData = intent(AdditionalNumbersView::preLoadIntent)
            .flatMap { subService.getAdditionalNumbers()
                .subscribeOn(Schedulers.io())
                .onErrorReturn { throwable ->
                    AdditionalNumbersState.ShowErrorMessage(HttpErrorHandler(ctx).getErrorMessage(throwable).errorMessage)
                }
            }

        val internetState = intent(AdditionalNumbersView::checkInternetConnectivityIntent)
                .flatMap { Observable.just(AdditionalNumbersState.InternetState(it)) }

        val deleteAdditionalNumber = intent(AdditionalNumbersView::deleteIntent)
                .flatMap { subService.deleteAdditionalNumber(it)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        // An empty 204 response counts as a successful deletion
                        when (it) {
                            is HttpException -> {
                                // Any other HTTP status, and any non-HTTP failure, becomes an
                                // error-message state, so a failed delete does not terminate the
                                // merged stream.
                                if (it.code() == 204) {
                                    AdditionalNumbersState.DeleteAdditionalNumberState
                                } else {
                                    AdditionalNumbersState.ShowErrorMessage(HttpErrorHandler(ctx).getErrorMessage(it).errorMessage)
                                }
                            }
                            else -> AdditionalNumbersState.ShowErrorMessage(HttpErrorHandler(ctx).getErrorMessage(it).errorMessage)
                        }
                    }
            }

        val allStates = Observable.merge(
                preLoadData,
                extractData,
                internetState,
                deleteAdditionalNumber
        ).observeOn(AndroidSchedulers.mainThread())

        return subscribeViewState(allStates, AdditionalNumbersView::render)
    }
}
