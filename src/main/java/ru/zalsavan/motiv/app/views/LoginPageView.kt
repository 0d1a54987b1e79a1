/*
 * Login screen contract: authorize emits an AuthModel, check-auth an Int and re-enter a
 * CharSequence, all as RxJava Observables, and render receives a LoginPageState.
 */
package ru.zalsavan.motiv.app.views

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.AuthModel
import ru.zalsavan.motiv.app.states.LoginPageState

interface LoginPageView : MvpView {

    fun authorizeIntent(): Observable<AuthModel>
    fun checkAuthIntent(): Observable<Int>
    fun reenterIntent(): Observable<CharSequence>

    fun render(state: LoginPageState)

}
