/*
 * Gives the polls screens the app navigator's shared channel of navigation intents and two actions
 * that return to a fixed polls destination. Each action launches a coroutine in viewModelScope,
 * which is cancelled when the view model is cleared, and returns its Job.
 */
package ru.zalsavan.motiv.app.polls.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.navigation.destinations.PollsDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent

@HiltViewModel
class PollsMainViewModel @Inject constructor(
    private val appNavigator: AppNavigator
) : ViewModel() {

    /**
     * Holds the navigator's own channel object, so intents sent through the navigator can be
     * collected from here.
     */
    val navigationChannel: Channel<NavigationIntent> = appNavigator.navigationChannel


    fun navigateBackToMain(): Job = viewModelScope.launch {
        // Uses the same route as both destination and popUpTo target, as navigateBackToPolls does.
        appNavigator.navigateTo(
            destination = PollsDestination.PollsMainScreen(),
            popUpTo = PollsDestination.PollsMainScreen()
        )
    }


    fun navigateBackToPolls(): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            destination = PollsDestination.PollsScreen(),
            popUpTo = PollsDestination.PollsScreen()
        )
    }

}
