/*
 * Password change screen contract: processIntent carries a ChangePassModel per request, a second
 * stream reports connectivity, and render shows a ChangePassState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.ChangePassModel
import ru.zalsavan.motiv.app.states.main.ChangePassState

interface ChangePassView : MvpView {

    fun render(state: ChangePassState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun processIntent(): Observable<ChangePassModel>

}
