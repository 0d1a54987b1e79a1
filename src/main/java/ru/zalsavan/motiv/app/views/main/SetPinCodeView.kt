/*
 * PIN setup contract: an untyped preload event, an Int for each numeral entered, untyped
 * deletions, and render for SetPinCodeState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.SetPinCodeState

interface SetPinCodeView : MvpView {

    fun render(state: SetPinCodeState)

    fun preLoadIntent(): Observable<Any>

    fun enterNewNumeralIntent(): Observable<Int>

    fun deleteElement(): Observable<Any>

}
