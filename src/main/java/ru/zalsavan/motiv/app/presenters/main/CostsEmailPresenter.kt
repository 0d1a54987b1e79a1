/*
 * Turns three view intents into CostsEmailState values for render: a period for the opening
 * screen, the outcome of the e-mail order and the connectivity flag. The three streams are merged
 * into one and observed on the main thread, so states reach the view in the order their intents
 * produce them.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.CostsEmailState
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.views.main.CostsEmailView

/**
 * The detailed bill by e-mail: the screen opens on the last month's period and sends the order to
 * the operator, which accepts it or refuses it with its message.
 */
class CostsEmailPresenter(val ctx: Context) : MviBasePresenter<CostsEmailView, CostsEmailState>() {

    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        val msisdn = intent(CostsEmailView::msisdnLoadIntent)
                .map<CostsEmailState> { CostsEmailState.MsisdnShown(TimeUtils.getPeriod("Месяц")) }

        val send = intent(CostsEmailView::sendEmailIntent)
                .switchMap {
                    subService.sendCostsEmail(it)
                            .subscribeOn(Schedulers.io())
                            .startWith(CostsEmailState.Loading)
                }

        val internet = intent(CostsEmailView::checkInternetConnectivityIntent)
                .map<CostsEmailState> { CostsEmailState.InternetState(it) }

        subscribeViewState(
                Observable.merge(msisdn, send, internet).observeOn(AndroidSchedulers.mainThread()),
                CostsEmailView::render
        )
    }
}
