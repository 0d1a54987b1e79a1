/*
 * Drives the cashback FAQ answer screen. At construction it reads the question id from the
 * navigation arguments. getFAQAnswer then loads FAQ data for the region stored in auth preferences
 * and maps each emitted Result to a CashbackFAQViewState on uiState. The state stays Idle until
 * the screen calls getFAQAnswer. navigateBack returns the user to the cashback screen.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewState.ErrorState
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewState.FAQState
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewState.Idle
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewState.LoadingState
import ru.zalsavan.motiv.app.cashback.usecases.GetFAQListUseCase
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.arguments.CashbackFAQScreenArguments.ArgQuestionId
import ru.zalsavan.motiv.app.navigation.destinations.CashbackDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.states.main.Result

@HiltViewModel
class CashbackFAQViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    @AuthSharedPreferences private val sharedPreferences: SharedPreferences,
    private val getFAQListUseCase: GetFAQListUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<CashbackFAQViewState>(Idle)
    val uiState: StateFlow<CashbackFAQViewState>
        get() = _uiState.asStateFlow()

    private var questionId: Int? = null

    init {
        initArgs(savedStateHandle)
    }

    private fun initArgs(savedStateHandle: SavedStateHandle) {
        // The argument arrives as a String. toInt throws if it is not a decimal integer, which
        // fails ViewModel creation, while a missing argument leaves questionId null.
        questionId =
            savedStateHandle.get<String?>(key = ArgQuestionId.name)?.toInt()
    }

    fun getFAQAnswer() = viewModelScope.launch {
        // Falls back to region 0 when no region has been stored.
        val currentRegion = sharedPreferences.getInt("region", 0)
        // Every call launches a separate collector, and earlier ones are not cancelled, so all of
        // them write into the same state.
        getFAQListUseCase.execute(currentRegion, questionId).asResult().collect { state ->
            _uiState.update {
                when (state) {
                    is Result.Loading -> {
                        LoadingState
                    }
                    is Result.Success -> {
                        // Only the first question of the first returned item is shown. An empty
                        // list or null questions yields FAQState(null).
                        FAQState(state.data.firstOrNull()?.questions?.firstOrNull())
                    }
                    is Result.Error -> {
                        ErrorState(state.exception)
                    }
                }
            }
        }
    }

    fun navigateBack() =
        viewModelScope.launch {
            // The cashback screen is both the pop target and the destination, rather than a plain
            // one-step back.
            appNavigator.navigateTo(
                popUpTo = CashbackDestination.CashbackScreen(),
                destination = CashbackDestination.CashbackScreen()
            )
        }
}
