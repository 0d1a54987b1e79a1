/*
 * FAQ answer screen contract exposing a connectivity Boolean stream and an Int answer-request
 * stream, rendered from AnswerFAQState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.AnswerFAQState

interface AnswerFAQView : MvpView {

    fun render(state: AnswerFAQState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun getAnswerIntent(): Observable<Int>

}
