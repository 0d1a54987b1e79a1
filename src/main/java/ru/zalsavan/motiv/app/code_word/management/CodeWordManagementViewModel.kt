/*
 * Runs a code-word action through ManageCodeWordUseCase inside viewModelScope and turns each
 * Result of its flow into UI output. Loading and Error replace uiState, while Success resets
 * uiState to Idle and then sends a one-off event naming the action.
 */
package ru.zalsavan.motiv.app.code_word.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.states.main.Result

class CodeWordManagementViewModel @Inject constructor(
    val manageCodeWordUseCase: ManageCodeWordUseCase
) : ViewModel() {

    /**
     * Starts as Idle; concurrent calls overwrite each other's status.
     */
    private val _uiState = MutableStateFlow<CodeWordUiState>(CodeWordUiState.Idle)
    val uiState: StateFlow<CodeWordUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<CodeWordUiEvent>()
    val events: SharedFlow<CodeWordUiEvent> = _events.asSharedFlow()

    /**
     * Each call launches its own coroutine, and the returned Job lets the caller cancel it early.
     */
    fun manageCodeWord(action: CodeWordAction): Job = viewModelScope.launch {
        manageCodeWordUseCase.execute(CodeWordParams(action = action)).asResult().collect { result ->
            when (result) {
                is Result.Loading -> {
                    _uiState.value = CodeWordUiState.Loading
                }
                is Result.Error -> {
                    _uiState.value = CodeWordUiState.Error(result.exception)
                }
                is Result.Success -> {
                    _uiState.value = CodeWordUiState.Idle
                    _events.emit(CodeWordUiEvent.Success(action))
                }
            }
        }
    }
}
