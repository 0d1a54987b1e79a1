/*
 * Turns screen actions into navigation requests on the injected AppNavigator. Each request is
 * launched as a coroutine in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package ru.zalsavan.motiv.app.cashback.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.navigation.destinations.CashbackDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent

class CashbackMainViewModel @Inject constructor(
    private val appNavigator: AppNavigator
) : ViewModel() {
    /**
     * This is the navigator's own channel instance, exposed so the screen can read from the same
     * channel.
     */
    val navigationChannel: Channel<NavigationIntent> = appNavigator.navigationChannel

    /**
     * Passes a new CashbackMainScreen destination for both arguments; the returned Job lets
     * callers wait for or cancel the request.
     */
    fun navigateBackToMain(): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            CashbackDestination.CashbackMainScreen(),
            CashbackDestination.CashbackMainScreen()
        )
    }

    fun navigateBackToCashback(): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            CashbackDestination.CashbackScreen(),
            CashbackDestination.CashbackScreen()
        )
    }
}
