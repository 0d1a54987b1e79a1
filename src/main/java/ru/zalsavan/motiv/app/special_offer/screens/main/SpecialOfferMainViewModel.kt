/*
 * Turns back-navigation requests into calls on AppNavigator, and exposes the navigator's channel
 * for the UI to collect. Each call is launched in viewModelScope and returns its Job, so it is
 * cancelled if the ViewModel is cleared.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.navigation.destinations.SpecialOfferDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator

class SpecialOfferMainViewModel @Inject constructor(
    private val appNavigator: AppNavigator
) : ViewModel() {
    val navigationChannel = appNavigator.navigationChannel
    fun navigateBackToMain() = viewModelScope.launch {
        appNavigator.navigateTo(SpecialOfferDestination.SpecialOfferMainScreen(), SpecialOfferDestination.SpecialOfferMainScreen())
    }
    fun navigateBackToServices() = viewModelScope.launch {
        appNavigator.navigateTo(SpecialOfferDestination.SpecialOfferServicesScreen(), SpecialOfferDestination.SpecialOfferServicesScreen())
    }
    /**
     * Unlike the two methods above, this pops the services-detail destination instead of
     * navigating to a new one.
     */
    fun navigateBackToServicesDetail() = viewModelScope.launch {
        appNavigator.navigateBack(SpecialOfferDestination.SpecialOfferServicesDetailScreen())
    }
}
