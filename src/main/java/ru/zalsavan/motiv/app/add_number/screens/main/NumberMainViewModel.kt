/*
 * Passes the navigator's intent channel to the UI and offers two navigation actions. Each action
 * runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package ru.zalsavan.motiv.app.add_number.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.navigation.destinations.NumberDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent

class NumberMainViewModel @Inject constructor(
    private val appNavigator: AppNavigator
) : ViewModel() {

    /**
     * This is the navigator's own channel instance, read once at construction, so intents sent
     * through AppNavigator arrive here.
     */
    val navigationChannel: Channel<NavigationIntent> = appNavigator.navigationChannel

    fun navigateBackToMain(): Job = viewModelScope.launch {
        appNavigator.navigateTo(NumberDestination.NumberMainScreen(), NumberDestination.NumberMainScreen())
    }

    /**
     * The returned Job lets a caller wait for or cancel the navigation.
     */
    fun navigateBackToAddNumber(): Job = viewModelScope.launch {
        appNavigator.navigateTo(NumberDestination.AddNumberScreen(), NumberDestination.AddNumberScreen())
    }
}
