/*
 * Gives the QR UI access to the app navigator's channel and offers one action that navigates back
 * to the QR main screen.
 */
package ru.zalsavan.motiv.app.qr.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.navigation.destinations.QrDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent
import javax.inject.Inject

@HiltViewModel
class QrMainViewModel @Inject constructor(
    private val appNavigator: AppNavigator
) : ViewModel() {
    /**
     * Holds the navigator's own channel reference, so intents sent through appNavigator reach
     * whoever collects this.
     */
    val navigationChannel: Channel<NavigationIntent> = appNavigator.navigationChannel

    /**
     * Runs in viewModelScope, so it is cancelled with the view model; callers can cancel or await
     * the returned Job.
     */
    fun navigateBackToMain(): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            destination = QrDestination.QrMainScreen(),
            popUpTo = QrDestination.QrMainScreen()
        )
    }
}
