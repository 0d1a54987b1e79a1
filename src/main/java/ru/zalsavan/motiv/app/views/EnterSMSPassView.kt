/*
 * Declares what the SMS password screen emits as RxJava Observables: an AuthModel to authorize, an
 * Int for the first attempt and a String to resend; render takes EnterSMSPageState.
 */
package ru.zalsavan.motiv.app.views

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.AuthModel
import ru.zalsavan.motiv.app.states.EnterSMSPageState

interface EnterSMSPassView : MvpView {

    fun authorizeIntent(): Observable<AuthModel>



    fun firstAttemptIntent(): Observable<Int>



    fun resendSMSIntent(): Observable<String>



    fun render(state: EnterSMSPageState)

}
