/*
 * Turns the error screen's two buttons into navigation. Each handler launches a coroutine in
 * viewModelScope that calls AppNavigator.navigateTo, and returns the Job.
 */
package ru.zalsavan.motiv.app.qr.screens.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.navigation.destinations.QrDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator

class QrLoginErrorViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
) : ViewModel() {

    fun onRetryButtonClicked(): Job =
        viewModelScope.launch {
            // Retry passes a new scanner destination as both the target and popUpTo.
            appNavigator.navigateTo(
                destination = QrDestination.QrScannerScreen(),
                popUpTo = QrDestination.QrScannerScreen()
            )
        }

    fun onCancelButtonClicked(): Job =
        viewModelScope.launch {
            // Cancel does the same with the main screen, passing both arguments by position.
            appNavigator.navigateTo(QrDestination.QrMainScreen(), QrDestination.QrMainScreen())
        }
}
