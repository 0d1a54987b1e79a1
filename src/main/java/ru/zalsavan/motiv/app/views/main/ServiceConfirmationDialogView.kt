/*
 * Service confirmation dialog contract: operationIntent emits a ServiceDialogModel per operation
 * and render shows ServiceDialogState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.ServiceDialogModel
import ru.zalsavan.motiv.app.states.main.ServiceDialogState

interface ServiceConfirmationDialogView : MvpView {

    fun render(state: ServiceDialogState)

    fun operationIntent(): Observable<ServiceDialogModel>

}
