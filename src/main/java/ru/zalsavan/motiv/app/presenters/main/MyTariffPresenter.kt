/*
 * Turns the tab's intents into MyTariffState values built by state(), where every field not passed
 * is false or null. A tab load zips three subscriber API calls and then fetches the tariff's
 * catalog entry, all on the io scheduler. Deleting and resuming a service call suspend API
 * functions through runBlocking inside fromCallable, which subscribeOn moves to io. Connectivity,
 * the delayed change message and its cancel are plain mappings. All six streams merge and are
 * observed on the main thread for render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.models.main.MyTariffAboutData
import ru.zalsavan.motiv.app.models.main.MyTariffMainData
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.MyTariffState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.MyTariffView

/**
 * Presenter of the "my tariff" tab: loads the tariff, its leftovers, the connected services and
 * the catalog entry of the tariff, and suspends, resumes or deletes a connected service.
 */
class MyTariffPresenter(val ctx: Context) : MviBasePresenter<MyTariffView, MyTariffState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // switchMap drops an older load when the tab is refreshed again.
        val mainData = intent(MyTariffView::preLoadIntent)
                .switchMap {
                    // Offline, no request is made and only the connection-lost state is emitted.
                    if (!isConnect(ctx)) {
                        Observable.just(state(connectionLost = true))
                    } else {
                        loadMainData()
                                .subscribeOn(Schedulers.io())
                                .startWith(state(loading = true))
                    }
                }

        // The value is true when connected, so exactly one of the two flags is set.
        val connectCheckState = intent(MyTariffView::checkInternetConnectivityIntent)
                .map { state(connectionLost = !it, connectionResume = it) }

        // As on the services page, the change is shown after a pause, so it can still be cancelled.
        val serviceChange = intent(MyTariffView::changeServiceIntent)
                .flatMap {
                    // delay runs on RxJava's computation scheduler by default, so this state stays
                    // off the main thread until the merged observeOn.
                    Observable.just(state(changeService = true, changeServiceMessage = it))
                            .delay(3000, TimeUnit.MILLISECONDS)
                }

        // The message is carried with changeService left false.
        val cancelChangeService = intent(MyTariffView::cancelChangeServiceIntent)
                .map { state(changeServiceMessage = it) }

        // flatMap lets several deletions run at once. Each emits loading, then either a state
        // naming the deleted id or an error state.
        val deleteService = intent(MyTariffView::deleteServiceIntent)
                .flatMap { id ->
                    Observable.fromCallable { runBlocking { subService.getSubService().disableService(id) } }
                            .map { state(isDeletedService = true, deletedService = id) }
                            .onErrorReturn { error(it) }
                            .subscribeOn(Schedulers.io())
                            .startWith(state(loading = true))
                }

        // This has the same shape as deletion, but uses activateService and reports the resumed
        // id.
        val resumeService = intent(MyTariffView::resumeServiceIntent)
                .flatMap { id ->
                    Observable.fromCallable { runBlocking { subService.getSubService().activateService(id) } }
                            .map { state(isResumedService = true, resumedService = id) }
                            .onErrorReturn { error(it) }
                            .subscribeOn(Schedulers.io())
                            .startWith(state(loading = true))
                }

        val allStates = Observable.merge(
                listOf(mainData, connectCheckState, serviceChange, cancelChangeService, deleteService, resumeService)
        ).observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(allStates, MyTariffView::render)
    }

    /** The catalog entry of the current tariff goes to the about-tariff dialog. */
    private fun loadMainData(): Observable<MyTariffState> {
        val api = subService.getSubService()
        // zip waits for one item from each of the three calls and pairs them. An error in any of
        // them, or in the catalog call, ends as one error state through onErrorReturn. If the
        // tariff is null, data.tariff!! throws, and that error is caught and shown the same way.
        // The catalog id is the tariff id converted to a string.
        return Observable.zip(
                api.getSubTariff(),
                api.getSubTotalRemains(),
                api.getServicesList(true),
                Function3 { tariff, remains, services -> MyTariffMainData(tariff, remains, services) }
        )
                .flatMap { data ->
                    AuthServices.get(ctx).getCatalogTariff(data.tariff!!.tariff.id.toString())
                            .map { data.copy(aboutData = MyTariffAboutData(catalogTariff = it)) }
                }
                .map { state(mainDataLoaded = true, mainData = it) }
                .onErrorReturn { error(it) }
    }

    /**
     * The handler supplies both the text and the deprecated flag, and the state carries both.
     */
    private fun error(throwable: Throwable): MyTariffState {
        val message = HttpErrorHandler(ctx).getErrorMessage(throwable)
        return state(errorShown = true, errorText = message.errorMessage, appIsDeprecated = message.appIsDeprecated)
    }

    /**
     * The fields are passed in the order MyTariffState takes them, so adding a field means
     * changing both lists in step.
     */
    private fun state(
            mainDataLoaded: Boolean = false,
            mainData: MyTariffMainData? = null,
            errorShown: Boolean = false,
            errorText: String? = null,
            loading: Boolean = false,
            changeService: Boolean = false,
            changeServiceMessage: String? = null,
            connectionLost: Boolean = false,
            connectionResume: Boolean = false,
            appIsDeprecated: Boolean = false,
            isResumedService: Boolean = false,
            isDeletedService: Boolean = false,
            resumedService: String? = null,
            deletedService: String? = null
    ) = MyTariffState(
            mainDataLoaded, mainData, errorShown, errorText, loading, changeService, changeServiceMessage,
            connectionLost, connectionResume, appIsDeprecated, isResumedService, isDeletedService,
            resumedService, deletedService
    )
}
