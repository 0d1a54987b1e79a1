/*
 * Confirmation dialog contract for creating an own tariff: operationIntent emits a
 * NewTariffRequestTemp per operation and render shows OwnTariffConfirmationState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.NewTariffRequestTemp
import ru.zalsavan.motiv.app.states.main.OwnTariffConfirmationState

interface CreateOwnTariffDialogConfirmationView : MvpView {

    fun render(state: OwnTariffConfirmationState)

    fun operationIntent(): Observable<NewTariffRequestTemp>

}
