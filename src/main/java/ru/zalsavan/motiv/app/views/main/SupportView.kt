/*
 * Support screen contract that emits a Boolean to request messengers and renders SupportState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.SupportState

interface SupportView : MvpView {

    fun render(state: SupportState)

    fun getMessengersIntent(): Observable<Boolean>

}
