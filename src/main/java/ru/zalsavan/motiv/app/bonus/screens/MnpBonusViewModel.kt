/*
 * Drives an MNP bonus screen by running three use cases in viewModelScope and folding each flow's
 * Result emissions into one MnpBonusState flow. A separate Compose state holds the bonus the user
 * picked. Banner, offer and cancel calls all write the same _uiState, so whichever emits last sets
 * the screen. Banner and offer keep the current state on error, while cancel exposes ErrorState
 * until clearErrorState resets it to Idle.
 */
package ru.zalsavan.motiv.app.bonus.screens

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.bonus.usecases.CancelMnpUseCase
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpBannerPathUseCase
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpUseCase
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.states.main.Result

class MnpBonusViewModel @Inject constructor(
    @AuthSharedPreferences private val sharedPreferences: SharedPreferences,
    private val getMnpBannerPathUseCase: GetMnpBannerPathUseCase,
    private val getMnpUseCase: GetMnpUseCase,
    private val cancelMnpUseCase: CancelMnpUseCase
) : ViewModel() {

    /**
     * Starts as LoadingState, so a loader shows before any call emits.
     */
    private val _uiState = MutableStateFlow<MnpBonusState>(MnpBonusState.LoadingState)
    val uiState: StateFlow<MnpBonusState>
        get() = _uiState.asStateFlow()

    /**
     * Kept apart from uiState so picking a bonus never replaces the screen state; null until
     * saveCheckedBonus runs.
     */
    private val _checkedBonusState: MutableState<MnpBonus?> = mutableStateOf<MnpBonus?>(null)
    val checkedBonusState: State<MnpBonus?> = _checkedBonusState

    fun getBannerPath(): Job = viewModelScope.launch {
        // Region falls back to 0 when the key is absent.
        val region = sharedPreferences.getInt("region", 0)
        getMnpBannerPathUseCase.execute(region).asResult().collect { result ->
            _uiState.update {
                // Only Success changes state; Loading and Error leave whatever state is already
                // shown.
                when (result) {
                    is Result.Success -> MnpBonusState.BannerImageState(result.data)
                    else -> it
                }
            }
        }
    }

    fun getMnpOffer(): Job = viewModelScope.launch {
        getMnpUseCase.execute().asResult().collect { result ->
            _uiState.update {
                // Error keeps the current state, so a Loading followed by an Error leaves
                // LoadingState in place.
                when (result) {
                    is Result.Loading -> MnpBonusState.LoadingState
                    is Result.Success -> MnpBonusState.BonusesState(result.data)
                    is Result.Error -> it
                }
            }
        }
    }

    fun cancelMnp(bonusCategory: String): Job = viewModelScope.launch {
        cancelMnpUseCase.execute(bonusCategory).asResult().collect { result ->
            _uiState.update {
                // Unlike the other calls, a failure here is surfaced as ErrorState carrying the
                // exception.
                when (result) {
                    is Result.Loading -> MnpBonusState.LoadingState
                    is Result.Success -> MnpBonusState.MnpCancelled
                    is Result.Error -> MnpBonusState.ErrorState(result.exception)
                }
            }
        }
    }

    fun saveCheckedBonus(checkedBonus: MnpBonus): Job = viewModelScope.launch {
        _checkedBonusState.value = checkedBonus
    }

    fun clearErrorState(): Job = viewModelScope.launch {
        // Sets Idle whatever the current state is, not just after an error.
        _uiState.update { MnpBonusState.Idle }
    }
}
