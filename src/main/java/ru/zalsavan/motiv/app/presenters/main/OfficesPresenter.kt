/*
 * Runs the offices screen in a Mosby MVI setup. Each view intent becomes a stream of
 * OfficesPartialState values. The streams are merged, moved to the main thread and folded by
 * viewStateReducer into one OfficesState, which is handed to OfficesView.render. The three
 * server-backed intents (query search, office list, single office) emit Loading first and run on
 * the io scheduler. Their failures become ShowErrorMessage values, so the stream does not end. The
 * reducer sets fields on the previous state object and returns that same instance, so flags
 * persist between events unless a branch resets them.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

import ru.zalsavan.motiv.app.models.ErrorJson
import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.OfficesPartialState
import ru.zalsavan.motiv.app.states.main.OfficesState
import ru.zalsavan.motiv.app.views.main.OfficesView

class OfficesPresenter(ctx: Context) : MviBasePresenter<OfficesView, OfficesState>() {
    /**
     * Built from the constructor context; every server call in this presenter goes through this
     * interactor.
     */
    private val subService: SubscriberInteractor = SubscriberInteractor(ctx)
    /**
     * Used only by httpErrorMessage to parse HTTP error bodies.
     */
    val gson: Gson = Gson()

    override fun bindIntents() {
        // debounce keeps only the last text after 500 ms of quiet, and switchMap drops an
        // unfinished search when a newer query arrives, so a stale response cannot overwrite newer
        // results; typing "abcd" quickly sends one request for "abcd".
        val queryChanged = intent(OfficesView::queryOfficesIntent)
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap {
                // When the incoming text equals this fixed prompt string, no request is made;
                // instead a single ProposedOffice is emitted holding -1, the text itself and zero
                // numeric values.
                if (it== "Пожайлуста уточните свой поисковый запрос") {
                    Observable.just(OfficesPartialState.QueryChangedState(listOf(ProposedOffice(-1, it,0.0,0.0,0))))
                }else {
                    // only queries longer than 3 characters are sent to the server
                    if (it.length > 3) {
                        // Queries of three characters or fewer skip this branch and emit
                        // QueryChangedState(null), which the reducer stores as a null query.
                        subService.getProposedOffices(it)
                            .onErrorReturn {
                                // For HTTP errors the message shown comes from error_description
                                // in the JSON error body when it can be read; any other failure
                                // shows a generic connectivity message.
                                if (it is HttpException) {
                                    OfficesPartialState.ShowErrorMessage(httpErrorMessage(it))
                                } else
                                    OfficesPartialState.ShowErrorMessage("Что-то пошло не так, возможно у вас пропало интернет соединение.")
                            }
                            .startWith(OfficesPartialState.Loading)
                            .subscribeOn(Schedulers.io())
                    } else
                        Observable.just(OfficesPartialState.QueryChangedState(null))
                }
            }

        // flatMap over Observable.just amounts to a map: each cancel event becomes one
        // CancelSearch.
        val queryCancel = intent(OfficesView::cancelQueryOfficesIntent)
            .flatMap {Observable.just(OfficesPartialState.CancelSearch)}

        // flatMap, not switchMap: each show-offices event starts its own request, and all their
        // results are merged in arrival order.
        val loadOffices = intent(OfficesView::showOfficesIntent)
            .flatMap {
                subService.getOffices()
                    .onErrorReturn {
                        if (it is HttpException) {
                            OfficesPartialState.ShowErrorMessage(httpErrorMessage(it))
                        } else
                            OfficesPartialState.ShowErrorMessage("Что-то пошло не так, возможно у вас пропало интернет соединение.")
                    }
                    .startWith(OfficesPartialState.Loading)
                    .subscribeOn(Schedulers.io())
            }

        // The Boolean from the view is passed through; the reducer turns it into the
        // connectionLost/connectionResume pair.
        val internetIsActive = intent(OfficesView::checkInternetConnectivityIntent)
            .flatMap { Observable.just(OfficesPartialState.InternetState(it)) }


        // switchMap over a one-item just behaves like a map here.
        val closeOfficeDialog = intent(OfficesView::closeOfficeDialogIntent)
            .switchMap { Observable.just(OfficesPartialState.CloseOfficeDialog) }


        // switchMap cancels the request for a previously chosen office, so only the latest
        // selection's result reaches the reducer; the lookup uses the item's company_id.
        val officeSelected = intent(OfficesView::officeSelectedIntent)
            .switchMap {
                subService.getOffice(it.company_id)
                    .onErrorReturn {
                        if (it is HttpException) {
                            OfficesPartialState.ShowErrorMessage(httpErrorMessage(it))
                        } else
                            OfficesPartialState.ShowErrorMessage("Что-то пошло не так, возможно у вас пропало интернет соединение.")
                    }
                    .startWith(OfficesPartialState.Loading)
                    .subscribeOn(Schedulers.io())
            }

        // Positional arguments must follow the order of OfficesState's constructor parameters:
        // every flag starts false and every nullable field starts null.
        val initialState = OfficesState(
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            false
        )
        // RxJava's merge overloads take at most four sources, so three streams are grouped in an
        // inner merge. observeOn comes before scan, so the reducer and render both run on the main
        // thread. scan emits initialState first and then one state per partial state.
        subscribeViewState(
            Observable.merge(
                Observable.merge(closeOfficeDialog, officeSelected, queryCancel), loadOffices,
                queryChanged,
                internetIsActive
            )
                .observeOn(AndroidSchedulers.mainThread())
                .scan(initialState) { previousState, changes ->
                    viewStateReducer(previousState, changes)
                },
            OfficesView::render
        )
    }

    /**
     * The error body is read as a string and parsed into ErrorJson to take error_description. A
     * missing body, a parse exception or a null field all fall back to the fixed message. OkHttp
     * response bodies can be read only once.
     */
    private fun httpErrorMessage(e: HttpException): String =
        try {
            gson.getAdapter(ErrorJson::class.java)
                .fromJson(e.response()?.errorBody()?.string())?.error_description
        } catch (ex: Exception) {
            null
        } ?: "Что-то пошло не так, возможно у вас пропало интернет соединение."

    /**
     * Each branch sets the flags it owns and resets the one-shot flags the view may react to, then
     * returns the mutated previousState rather than a copy.
     */
    private fun viewStateReducer(
        previousState: OfficesState,
        changes: OfficesPartialState
    ): OfficesState =
        when (changes) {

            is OfficesPartialState.Loading -> {
                // Results from earlier events are reset while a request runs, but officeSelected
                // and officeDialogClosed are left as they were.
                previousState.queryChanged = false
                previousState.loading = true
                previousState.errorShown = false
                previousState.officesLoaded = false
                previousState.queryCancel = false
                previousState
            }
            is OfficesPartialState.QueryChangedState -> {
                previousState.loading = false
                previousState.errorShown = false
                previousState.officeSelected = false
                previousState.officeDialogClosed = false
                previousState.officesLoaded = false
                previousState.queryCancel = false
                previousState.queryChanged = true
                // Holds the proposed offices list, or null for short queries.
                previousState.query = changes.proposedOffices
                previousState
            }
            is OfficesPartialState.OfficesLoadedState -> {
                // queryChanged and queryCancel are not reset here, so they keep whatever an
                // earlier event left.
                previousState.officesLoaded = true
                previousState.offices = changes.offices
                previousState.loading = false
                previousState.errorShown = false
                previousState
            }

            is OfficesPartialState.ShowErrorMessage -> {
                previousState.queryChanged = false
                previousState.errorShown = true
                previousState.officesLoaded = false
                previousState.loading = false
                // No branch clears errorText, so it stays after later events; only errorShown
                // decides whether it is current.
                previousState.errorText = changes.error
                previousState.queryCancel = false
                previousState
            }

            is OfficesPartialState.InternetState -> {
                previousState.queryChanged = false
                // The two flags are always opposite: active=false gives connectionLost=true and
                // connectionResume=false.
                previousState.connectionLost = !changes.active
                previousState.connectionResume = changes.active
                previousState.loading = false
                previousState.errorShown = false
                previousState.officesLoaded = false
                previousState.queryCancel = false
                previousState
            }

            is OfficesPartialState.CloseOfficeDialog -> {
                Log.d("office","presenter CloseOfficeDialog")
                previousState.officeDialogClosed = true
                previousState.officeSelected = false
                previousState.queryChanged = false
                previousState.loading = false
                previousState.errorShown = false
                previousState.officesLoaded = false
                previousState.queryCancel = false
                previousState
            }

            is OfficesPartialState.OfficeSelectedState -> {
                // Unlike the other branches, selecting an office leaves errorShown as it was.
                Log.d("office","presenter OfficeSelectedState")
                previousState.loading = false
                previousState.officeDialogClosed = false
                previousState.officeSelected = true
                previousState.selectedOffice = changes.office
                previousState
            }

            is OfficesPartialState.CancelSearch -> {
                previousState.loading = false
                previousState.errorShown = false
                previousState.officeDialogClosed = false
                previousState.officeSelected = false
                previousState.queryChanged = false
                previousState.officesLoaded = false
                // Only this branch sets queryCancel; every branch except OfficesLoadedState and
                // OfficeSelectedState resets it.
                previousState.queryCancel = true
                previousState

            }

        }


}
