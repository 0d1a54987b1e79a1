/*
 * Holds the state of a screen showing one offer service and handles its actions. The screen calls
 * initArgs first, which decodes the service passed as a JSON navigation argument into
 * ContentState. activateOfferService then maps each result of the activation use case to a
 * loading, enabled or error state. Every state sits in one MutableStateFlow exposed read-only, so
 * each update replaces the previous state, including the loaded service. The navigation methods
 * launch on viewModelScope and hand destinations to AppNavigator.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.arguments.SpecialOfferServicesDetailScreenArguments
import ru.zalsavan.motiv.app.navigation.destinations.SpecialOfferDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService
import ru.zalsavan.motiv.app.special_offer.usecases.ActivateOfferServiceUseCase
import ru.zalsavan.motiv.app.states.main.Result

@HiltViewModel
class SpecialOfferServicesDetailViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val savedStateHandle: SavedStateHandle,
    private val activateOfferServiceUseCase: ActivateOfferServiceUseCase
) : ViewModel() {

    /**
     * Starts as Idle until initArgs runs, so the screen has nothing to render before then.
     */
    private val _uiState =
        MutableStateFlow<SpecialOfferServicesDetailViewState>(SpecialOfferServicesDetailViewState.Idle)
    val uiState: StateFlow<SpecialOfferServicesDetailViewState>
        get() = _uiState.asStateFlow()

    /**
     * Throws from checkNotNull if the argument is absent. Slashes and backslashes arrive as the
     * ~SLASH~ and ~REVERT_SLASH~ tokens and are restored before Gson parses the text into
     * OfferService.
     */
    fun initArgs() {
        val gsonBuilder = GsonBuilder().create()
        gsonBuilder.fromJson(
            checkNotNull(savedStateHandle.get<String>(SpecialOfferServicesDetailScreenArguments.ArgOfferService.name))
                .replace("~SLASH~", "/")
                .replace("~REVERT_SLASH~", "\\"),
            OfferService::class.java
        ).let {
            _uiState.update {  _ ->
                SpecialOfferServicesDetailViewState.ContentState(
                    offerService = it
                )
            }
        }
    }

    /**
     * Each emission (Loading, then Success or Error) overwrites the whole state, so ContentState
     * and its OfferService are dropped once activation starts. Calling this again launches another
     * independent collection.
     */
    fun activateOfferService(
        serviceId: Int,
        price: Int? = null,
    ): Job = viewModelScope.launch {
        activateOfferServiceUseCase.execute(
            serviceId,
            price
        ).asResult().collect { state ->
            _uiState.update {
                when (state) {
                    is Result.Error ->
                        SpecialOfferServicesDetailViewState.ErrorState(error = state.exception)

                    is Result.Success ->
                        SpecialOfferServicesDetailViewState.OfferServiceEnabled(status = state.data.status)

                    is Result.Loading ->
                        SpecialOfferServicesDetailViewState.LoadingState
                }
            }
        }
    }

    /**
     * Passes the title and description as arguments of the about-service destination.
     */
    fun navigateToAboutService(
        serviceTitle: String,
        serviceDescription: String,
    ): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            SpecialOfferDestination.AboutServiceScreen.invoke(
                serviceTitle = serviceTitle,
                serviceDescription = serviceDescription
            )
        )
    }

    fun navigateBack(): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            SpecialOfferDestination.SpecialOfferMainScreen.invoke(),
            SpecialOfferDestination.SpecialOfferMainScreen.invoke()
        )
    }
}
