/*
 * Contract for sending costs by email: it emits an Int to load the msisdn, an EmailDetalModel to
 * send and connectivity Booleans, and renders CostsEmailState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.EmailDetalModel
import ru.zalsavan.motiv.app.states.main.CostsEmailState

interface CostsEmailView : MvpView {

    fun render(state: CostsEmailState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun msisdnLoadIntent(): Observable<Int>

    fun sendEmailIntent(): Observable<EmailDetalModel>

}
