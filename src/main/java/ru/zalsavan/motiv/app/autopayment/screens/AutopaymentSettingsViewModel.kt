/*
 * Keeps the state of the autopayment settings screen in one StateFlow. Each repository flow is
 * wrapped by asResult and its Result cases are mapped to Loading, Info or Error view states.
 * Nothing loads on creation: until getAutopaymentInfo is first called, the state stays
 * LoadingState. A successful editAutopayment starts getAutopaymentInfo, so an edit always ends in
 * a reload.
 */
package ru.zalsavan.motiv.app.autopayment.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.autopayment.models.Autopayment
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewState.AutopaymentInfoState
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewState.ErrorState
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewState.LoadingState
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.repository.autopayment.AutopaymentRepository
import ru.zalsavan.motiv.app.states.main.Result

/**
 * The repository is injected; the view model is registered through
 * AutopaymentSettingsViewModel_HiltModules.
 */
@HiltViewModel
class AutopaymentSettingsViewModel @Inject constructor(
    private val autopaymentRepository: AutopaymentRepository
) : ViewModel() {

    /**
     * Only this class writes the flow; the screen starts in LoadingState.
     */
    private val _uiState = MutableStateFlow<AutopaymentSettingsViewState>(LoadingState)
    /**
     * Callers get a read-only view, so they cannot push states themselves.
     */
    val uiState: StateFlow<AutopaymentSettingsViewState>
        get() = _uiState.asStateFlow()

    /**
     * Every call launches a new collector in viewModelScope and returns its Job. Two overlapping
     * calls both write _uiState, and the last emission wins.
     */
    fun getAutopaymentInfo() = viewModelScope.launch {
        autopaymentRepository.getAutopaymentInfo().asResult().collect { result ->
            _uiState.value = when (result) {
                is Result.Loading -> LoadingState
                is Result.Success -> AutopaymentInfoState(result.data)
                is Result.Error -> ErrorState(result.exception)
            }
        }
    }

    /**
     * A saved edit is followed by a new read, so the screen shows the values the server now holds.
     */
    fun editAutopayment(autopayment: Autopayment) = viewModelScope.launch {
        // Success writes no state here. The follow-up read emits its own Loading and then the
        // info. An Error leaves ErrorState in place, with no reload.
        autopaymentRepository.editAutoPayment(autopayment).asResult().collect { result ->
            when (result) {
                is Result.Loading -> _uiState.value = LoadingState
                is Result.Success -> getAutopaymentInfo()
                is Result.Error -> _uiState.value = ErrorState(result.exception)
            }
        }
    }
}
