/*
 * View model that forwards navigation requests to an injected AppNavigator inside viewModelScope,
 * so the launched jobs are cancelled when the model is cleared. It also exposes the navigator's
 * channel to the screen.
 */
package ru.zalsavan.motiv.app.code_word.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.navigation.destinations.CodeWordDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent

@HiltViewModel
class CodeWordMainViewModel @Inject constructor(private val appNavigator: AppNavigator) :
    ViewModel() {

  /**
   * Refers to the navigator's own channel object rather than creating a new one.
   */
  val navigationChannel: Channel<NavigationIntent> = appNavigator.navigationChannel

  /**
   * Passes the main screen as both the target and the popUpTo destination; the returned Job lets
   * callers wait for or cancel the request.
   */
  fun navigateToMain(): Job =
    viewModelScope.launch {
      appNavigator.navigateTo(
          destination = CodeWordDestination.CodeWordMainScreen(),
          popUpTo = CodeWordDestination.CodeWordMainScreen())
    }

  fun navigateBack(): Job =
    viewModelScope.launch { appNavigator.navigateBack() }
}
