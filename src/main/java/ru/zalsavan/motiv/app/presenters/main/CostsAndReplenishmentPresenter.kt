/*
 * Drives the costs and replenishment screen by folding partial states into one
 * CostAndReplenishmentState that the view renders. Three intent streams feed it: loading the main
 * data, the period radio selection that fetches either costs or replenishment data, and
 * connectivity changes. They are merged and folded by scan through viewStateReducer, starting from
 * a state where every flag is false and every data field is null, then delivered on the main
 * thread. The reducer changes the previous state in place and returns it, so every rendered state
 * is the same object.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context
import android.util.Log

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentPartialState
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentState
import ru.zalsavan.motiv.app.views.main.CostAndReplenishmentView

class CostsAndReplenishmentPresenter(val ctx: Context) : MviBasePresenter<CostAndReplenishmentView, CostAndReplenishmentState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // startWith emits LoadingMainData at subscription, before any intent fires, so the first
        // rendered state already shows main data loading.
        val getMainData = intent(CostAndReplenishmentView::mainDataLoadIntent)
                .flatMap { subService.costsMainData().subscribeOn(Schedulers.io()) }
                .startWith(CostAndReplenishmentPartialState.LoadingMainData)

        // Maps the selected period label to a count and unit; "replenishment..." selects payments instead
        val detalizationRadio = intent(CostAndReplenishmentView::changeRadioButtonIntent)
                .switchMap {
                    // switchMap drops the request for an earlier selection when a new one arrives,
                    // so results for a stale period never reach the reducer. Any label without
                    // "replenishment" takes the costs path.
                    if (!it.contains("replenishment")) {
                        // "Месяц" maps to 1 month; unknown labels fall
                        // back to one day.
                        val (period, calc) = when (it) {
                            "Сегодня" -> "1" to "day"
                            "Неделю" -> "7" to "day"
                            "2 недели" -> "14" to "day"
                            "Месяц" -> "1" to "month"
                            "3 месяца" -> "3" to "month"
                            "6 месяцев" -> "6" to "month"
                            "9 месяцев" -> "9" to "month"
                            "Год" -> "1" to "year"
                            else -> "1" to "day"
                        }
                        // For example, "2 недели" gives calc "day" and period "14", which is
                        // parsed to the Int 14 for the request.
                        subService
                                .getCostsData(calc, period.toInt())
                                .subscribeOn(Schedulers.io())
                                .startWith(CostAndReplenishmentPartialState.LoadingCostsData)
                    } else {
                        // Everything after the marker is passed on as the period string, so
                        // "replenishment30" gives "30".
                        val period = it.substringAfter("replenishment")
                        subService
                                .getReplenishmentData(period)
                                .subscribeOn(Schedulers.io())
                                .startWith(CostAndReplenishmentPartialState.LoadingCostsData)
                    }
                }

        // The connectivity flag is wrapped as it is, and the reducer turns it into connectionLost
        // and connectionResume.
        val clearCostView = intent(CostAndReplenishmentView::checkInternetConnectivityIntent)
                .flatMap { Observable.just(CostAndReplenishmentPartialState.InternetState(it)) }

        val initialState = CostAndReplenishmentState(costsShown = false, costsDetalizationData = null, mainDataLoaded = false,
                replenishmentShown = false, errorShown = false, errorText = null, mainData = null,
                loadingCostsData = false, replenishmentData = null, replenishmentDataLoaded = false, loadingMainData = false, connectionLost = false, connectionResume = false, appIsDeprecated = false)

        return subscribeViewState(
                Observable.merge(
                        getMainData,
                        clearCostView,
                        detalizationRadio)
                        .scan(initialState) { previousState, pst -> viewStateReducer(previousState, pst!!) }
                        .observeOn(AndroidSchedulers.mainThread()),
                CostAndReplenishmentView::render
        )
    }

    /**
     * Each branch sets the flags for one partial state and leaves every field it doesn't name
     * unchanged. Data loaded earlier, such as mainData or costsDetalizationData, therefore stays
     * in the state until it is replaced. Because previousState is changed and returned, the old
     * and new states are always the same reference.
     */
    internal fun viewStateReducer(previousState: CostAndReplenishmentState, changes: CostAndReplenishmentPartialState): CostAndReplenishmentState {
        when (changes) {
            is CostAndReplenishmentPartialState.ShowMainDataState -> {
                // Only the main-data fields change here; costsShown and replenishmentShown keep
                // their earlier values.
                previousState.apply {
                    loadingMainData = false
                    errorShown = false
                    errorText = null
                    mainDataLoaded = true
                    mainData = changes.data
                    replenishmentDataLoaded = false
                }
                return previousState
            }

            is CostAndReplenishmentPartialState.ShowCostsLayout -> {
                previousState.apply {
                    errorShown = false
                    errorText = null
                    costsShown = true
                    loadingCostsData = false
                    mainDataLoaded = false
                    replenishmentShown = false
                    replenishmentDataLoaded = false
                    costsDetalizationData = changes.detalization
                }
                Log.d("Debug","COSTS")
                return previousState
            }


            is CostAndReplenishmentPartialState.ShowReplenishmentLayout -> {
                // Shows the replenishment layout without setting replenishmentData. The loaded
                // flag stays cleared until ShowReplenishmentData arrives.
                previousState.apply {
                    errorShown = false
                    errorText = null
                    costsShown = false
                    mainDataLoaded = false
                    replenishmentShown = true
                    replenishmentDataLoaded = false
                    loadingCostsData = false
                }
                Log.d("Debug","REPLENISHMENT")
                return previousState
            }


            is CostAndReplenishmentPartialState.ShowReplenishmentData -> {
                // Sets the loaded flag and clears replenishmentShown, so after this branch the
                // data flag and the layout flag are not both true.
                previousState.apply {
                    errorShown = false
                    errorText = null
                    replenishmentDataLoaded = true
                    loadingCostsData = false
                    costsShown = false
                    mainDataLoaded = false
                    replenishmentShown = false
                    replenishmentData = changes.payments
                }
                return previousState
            }

            is CostAndReplenishmentPartialState.ShowErrorState -> {
                // Clears every loading and shown flag so the error is the only thing shown.
                // appIsDeprecated is copied from the change on each error, so a later error
                // without the flag resets it.
                previousState.apply {
                    loadingMainData = false
                    loadingCostsData = false
                    errorShown = true
                    errorText = changes.error
                    replenishmentDataLoaded = false
                    costsShown = false
                    mainDataLoaded = false
                    replenishmentShown = false
                    appIsDeprecated = changes.appIsDeprecated
                }
                Log.d("debug", "fixed")
                return previousState
            }

            is CostAndReplenishmentPartialState.LoadingMainData -> {
                // errorText is left as it was and only errorShown is cleared, so the old text
                // stays in the state while loading.
                previousState.apply {
                    loadingMainData = true
                    errorShown = false
                    replenishmentDataLoaded = false
                    costsShown = false
                    mainDataLoaded = false
                    replenishmentShown = false
                }
                return previousState
            }

            is CostAndReplenishmentPartialState.LoadingCostsData -> {
                previousState.apply {
                    loadingCostsData = true
                    errorShown = false
                    replenishmentDataLoaded = false
                    costsShown = false
                    mainDataLoaded = false
                    replenishmentShown = false
                }
                return previousState
            }

            is CostAndReplenishmentPartialState.InternetState -> {
                // Stops both loading indicators. connectionLost and connectionResume are always
                // opposites: active false gives connectionLost true and connectionResume false.
                previousState.apply {
                    loadingMainData = false
                    loadingCostsData = false
                    errorShown = false
                    replenishmentDataLoaded = false
                    costsShown = false
                    mainDataLoaded = false
                    replenishmentShown = false
                    connectionLost = !changes.active
                    connectionResume = changes.active
                }
                return previousState
            }
        }
    }
}
