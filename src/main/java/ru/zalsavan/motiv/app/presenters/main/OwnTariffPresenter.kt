/*
 * Turns the own-tariff screen's user intents into one stream of OwnTariffState values for the
 * view. Tariff recalculations go through SubscriberInteractor.getOwnTariffData on the io
 * scheduler, and each one is preceded by a loading state. Connectivity and manual-input events are
 * wrapped directly into states. The invented tariff name is checked by CheckBadWordService. All
 * branches are merged and rendered on the main thread through Mosby's subscribeViewState.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.api.CheckBadWordService
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.OwnTariffState
import ru.zalsavan.motiv.app.views.main.OwnTariffView

class OwnTariffPresenter(val ctx: Context): MviBasePresenter<OwnTariffView, OwnTariffState>() {

    /**
     * Interactor built from the presenter's context. Every recalculation below goes through it,
     * passing null as the interval unless a manual input was closed.
     */
    private val subService = SubscriberInteractor(ctx)

    /**
     * The first load emits Loading, while later recalculations emit LoadingUpdate before their
     * result. Option changes use switchMap, so a new tap drops the recalculation still running and
     * only the latest one reaches the view. Preload and manual-input recalculations use flatMap,
     * so overlapping requests all deliver their results, in whatever order they finish. If the
     * bad-word request fails, onErrorReturn reports CheckOwnTariffName(true). The name is then
     * treated as bad and the stream does not end.
     */
    override fun bindIntents() {
        //Подгрузит первый раз главные данные подключения своего тарифа
        val preloadData = intent(OwnTariffView::getPreloadIntent)
                .flatMap { ownTariffConstructor ->
                    subService.getOwnTariffData(ownTariffConstructor, null)
                            .startWith(OwnTariffState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }

        //При взаимодействии с кнопками изменения голосовых и интернет мин, запрос на пересчитает данных для страницы
        val changeOwnTariff = intent(OwnTariffView::changeOptionsIntent)
                .switchMap { ownTariffConstructor ->
                subService.getOwnTariffData(ownTariffConstructor, null)
                        .startWith(OwnTariffState.LoadingUpdate)
                        .subscribeOn(Schedulers.io())
                }

        //При закрытии ручного ввода делает запрос на пересчет данных для страницы с выбранным интервалом
        val changeIntervalData = intent(OwnTariffView::manualInputCloseIntent)
                .flatMap { manualInputBody ->
                    subService.getOwnTariffData(manualInputBody.ownTariffConstructor, manualInputBody.intervalData)
                            .startWith(OwnTariffState.LoadingUpdate)
                            .subscribeOn(Schedulers.io())

                }

        //Проверка на доступность интернета при подключении
        val checkInternetConnection = intent(OwnTariffView::checkInternetConnectivityIntent)
                .flatMap { connected ->
                    Observable.just(OwnTariffState.InternetState(connected)) as Observable<OwnTariffState>
                }

        //При открытии поля ввода данных передает их в состояние
        val checkManualInput = intent(OwnTariffView::manualInputOpenIntent)
                .flatMap { inputData ->
                    Observable.just(OwnTariffState.ManualInputOpen(inputData)) as Observable<OwnTariffState>
                }

        //Проверяет придуманное имя тарифа
        val checkOwnTariffName = intent(OwnTariffView::checkTariffNameIntent)
                .flatMap { inputName ->
                    CheckBadWordService.create().checkOwnTariffNameService(inputName)
                            .flatMap { result ->
                                Observable.just(OwnTariffState.CheckOwnTariffName(result.badWord)) as Observable<OwnTariffState>
                            }
                            .onErrorReturn { OwnTariffState.CheckOwnTariffName(true) }
                            .subscribeOn(Schedulers.computation())
                }

        //Merge and show
        val allMergeIntent = Observable.merge(
                preloadData,
                changeOwnTariff,
                Observable.merge(
                        checkOwnTariffName,
                        checkInternetConnection,
                        checkManualInput,
                        changeIntervalData)
        )

        // The six branches are merged in two levels because Observable.merge's fixed-arity
        // overloads take at most four sources. observeOn moves every state, including those
        // produced on io and computation threads, onto the main thread before render.
        subscribeViewState(
                allMergeIntent.observeOn(AndroidSchedulers.mainThread()),
                OwnTariffView::render)
    }
}
