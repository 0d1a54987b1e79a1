/*
 * Handles three dialog intents, each a network call on the io scheduler mapped to a
 * TariffDialogState. Any failure becomes ErrorShown through errorText. The streams merge and are
 * observed on the main thread for render. Since each uses flatMap, calls from different or
 * repeated intents may run side by side and their states may interleave.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.TariffDialogState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.TariffConfirmationDialogView

/**
 * Presenter of the tariff change confirmation: the tariff's costs, the balance check and the
 * change itself.
 */
class TariffConfirmationDialogPresenter(val ctx: Context) :
    MviBasePresenter<TariffConfirmationDialogView, TariffDialogState>() {

    private val api = SubscriberInteractor(ctx).getSubService()

    override fun bindIntents() {
        // This fetches the whole list and picks the tariff whose id equals the intent's id. If
        // none matches, first throws NoSuchElementException, which onErrorReturn also turns into
        // ErrorShown. No Loading is emitted here and no connectivity check is made.
        val availableTariff = intent(TariffConfirmationDialogView::availableTariffIntent)
                .flatMap { id ->
                    api.getAvailableTariffs()
                            .map<TariffDialogState> { tariffs -> TariffDialogState.AvailableTariffState(tariffs.first { it.id == id }) }
                            .onErrorReturn { TariffDialogState.ErrorShown(errorText(it)) }
                            .subscribeOn(Schedulers.io())
                }

        val checkBalance = intent(TariffConfirmationDialogView::checkBalanceIntent)
                .flatMap {
                    // The intent value goes straight to checkBalance. Loading comes first, then
                    // the result or an error.
                    api.checkBalance(it)
                            .map<TariffDialogState> { TariffDialogState.CheckBalance(it) }
                            .onErrorReturn { TariffDialogState.ErrorShown(errorText(it)) }
                            .subscribeOn(Schedulers.io())
                            .startWith(TariffDialogState.Loading)
                }

        val operation = intent(TariffConfirmationDialogView::operationIntent)
                .flatMap {
                    // Without a connection no request is made.
                    if (!isConnect(ctx)) {
                        Observable.just(TariffDialogState.InternetState(false))
                    } else {
                        // The success state carries a fixed text and nothing taken from the
                        // response.
                        api.changeTariff(it)
                                .map<TariffDialogState> { TariffDialogState.TariffProcessed("Заявка на смену тарифа принята") }
                                .onErrorReturn { TariffDialogState.ErrorShown(errorText(it)) }
                                .subscribeOn(Schedulers.io())
                                .startWith(TariffDialogState.Loading)
                    }
                }

        val allStates = Observable.merge(availableTariff, checkBalance, operation)
                .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(allStates, TariffConfirmationDialogView::render)
    }

    /**
     * A new handler is built for each error, and only its message text is kept.
     */
    private fun errorText(throwable: Throwable): String = HttpErrorHandler(ctx).getErrorMessage(throwable).errorMessage
}
