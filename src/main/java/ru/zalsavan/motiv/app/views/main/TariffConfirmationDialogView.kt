/*
 * Tariff confirmation dialog contract: operationIntent emits a TariffChangeRequest,
 * checkBalanceIntent a CheckBalanceRequest and availableTariffIntent an Int, and render takes
 * TariffDialogState; ConnectNewMyTariffView uses the same two request types.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.states.main.TariffDialogState

interface TariffConfirmationDialogView : MvpView {

    fun render(state: TariffDialogState)

    fun operationIntent(): Observable<TariffChangeRequest>

    fun checkBalanceIntent(): Observable<CheckBalanceRequest>

    fun availableTariffIntent(): Observable<Int>

}
