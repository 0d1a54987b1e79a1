/*
 * PIN code entry contract: each new numeral arrives as an Int, deletion and submission as untyped
 * events, logout as a Logout, and render takes PinCodeState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.states.main.PinCodeState

interface PinCodeView : MvpView {

    fun render(state: PinCodeState)

    fun enterNewNumeralIntent(): Observable<Int>

    fun deleteElement(): Observable<Any>

    fun enterPinCodePassIntent(): Observable<Any>

    fun logoutIntent(): Observable<Logout>

}
