/*
 * Splash screen states: still loading, or whether the internet connection is active.
 */
package ru.zalsavan.motiv.app.states

sealed class SplashScreenState {
    object LoadingState : SplashScreenState()

    data class InternetState(
        val active: Boolean,
    ) : SplashScreenState()
}
