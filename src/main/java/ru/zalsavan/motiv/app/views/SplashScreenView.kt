/*
 * Splash screen contract that reports connectivity checks as a Boolean Observable and renders a
 * SplashScreenState.
 */
package ru.zalsavan.motiv.app.views

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.SplashScreenState

interface SplashScreenView : MvpView {

    fun render(state: SplashScreenState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

}
