/*
 * Loads and presents the special-offer services screen. A load fetches a banner path for the
 * stored region and the offer services for the current phone number, then merges both results into
 * one view state. The UI must call loadSpecialOfferServicesScreenData to leave Idle, then observe
 * uiState. The selected service lives in the SavedStateHandle, and navigation runs through
 * AppNavigator on viewModelScope.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.destinations.SpecialOfferDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferBannerPathUseCase
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferServicesUseCase
import ru.zalsavan.motiv.app.states.main.Result

class SpecialOfferServicesViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val savedStateHandle: SavedStateHandle,
    @AuthSharedPreferences private val sharedPreferences: SharedPreferences,
    private val getOfferBannerPathUseCase: GetOfferBannerPathUseCase,
    private val getOfferServicesUseCase: GetOfferServicesUseCase
) : ViewModel() {

    companion object {
        private const val KEY_SELECTED_OFFER_SERVICE = "selected_offer_service"
    }

    init {
        Log.d("SpecialOfferServicesViewModel", "init")
    }

    /**
     * Starts as Idle until a load is requested; only this class writes it, and uiState gives the
     * UI a read-only view of the same flow.
     */
    private val _uiState = MutableStateFlow<SpecialOfferServicesViewState>(SpecialOfferServicesViewState.Idle)
    val uiState: StateFlow<SpecialOfferServicesViewState> get() = _uiState.asStateFlow()


    /**
     * Backed by the SavedStateHandle so the choice is restored with the saved state; null when
     * nothing is stored, and the value must be a type the saved-state Bundle can hold.
     */
    var selectedOfferService: OfferService?
        get() = savedStateHandle[KEY_SELECTED_OFFER_SERVICE]
        set(value) {
            savedStateHandle[KEY_SELECTED_OFFER_SERVICE] = value
        }

    fun loadSpecialOfferServicesScreenData() = viewModelScope.launch {

        // Loading is set before either request starts, so the UI sees it until combine produces
        // its first value.
        _uiState.value = SpecialOfferServicesViewState.LoadingState

        // 0 is used when no region has been stored.
        val currentRegionCode = sharedPreferences.getInt("region", 0)

        var phoneNumber = SessionManager.selectedPhoneNumber

        // Fall back to the stored number when no phone number is selected in the session
        if (phoneNumber.isEmpty()) {
            // If neither source has a number, an empty string is passed to the services use case.
            phoneNumber = (sharedPreferences.getString("phone number", null) ?: "")
        }

        val offerBannerFlow = getOfferBannerPathUseCase.execute(currentRegionCode).asResult()
        val offerServicesFlow = getOfferServicesUseCase.execute(phoneNumber).asResult()
        // combine runs the lambda only after both flows have emitted once, then again whenever
        // either emits a newer value, so the state follows the latest pair.
        combine(
            offerBannerFlow,
            offerServicesFlow
        ) { offerBannerResult, offerServicesResult ->
            if(offerBannerResult is Result.Error) {
                _uiState.value = SpecialOfferServicesViewState.ErrorState(offerBannerResult.exception)
                return@combine
            }
            if(offerServicesResult is Result.Error) {
                _uiState.value = SpecialOfferServicesViewState.ErrorState(offerServicesResult.exception)
                return@combine
            }

            // A result that is neither Error nor Success yields a null banner path or an empty
            // list; for example, a Success banner with a non-Success services result gives content
            // with the banner and no services.
            val offerBannerPath = (offerBannerResult as? Result.Success)?.data
            val offerServices = (offerServicesResult as? Result.Success)?.data ?: emptyList()

            _uiState.value = SpecialOfferServicesViewState.ContentState(
                bannerImagePath = offerBannerPath,
                offerServices = offerServices
            )
        }.collect()
    }

    fun navigateToDetailScreen(offerService: OfferService) = viewModelScope.launch {
        appNavigator.navigateTo(
            destination = SpecialOfferDestination.SpecialOfferServicesDetailScreen(offerService)
        )
    }

    fun navigateBack() = viewModelScope.launch {
        appNavigator.navigateTo(
            destination = SpecialOfferDestination.SpecialOfferMainScreen(),
            popUpTo = SpecialOfferDestination.SpecialOfferMainScreen()
        )
    }
}
