/*
 * Drives a code-word screen: each edit is validated locally into uiState, a bad-word check either
 * emits ReadyToSend or sets BadWord, and manageCodeWord sends the word with an action, emitting
 * Sent on success. Use-case flows are wrapped by asResult, and their Loading, Success and Error
 * values are copied into uiState. One-off signals go through the event flow, while lasting state
 * lives in the StateFlow. Navigation calls pass destinations to AppNavigator.
 */
package ru.zalsavan.motiv.app.code_word.screens.code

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
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.destinations.CodeWordDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase
import ru.zalsavan.motiv.app.reusable.ErrorExtensions
import ru.zalsavan.motiv.app.states.main.Result

class CodeWordViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val manageCodeWordUseCase: ManageCodeWordUseCase,
    private val checkBadWordUseCase: CheckBadWordUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow<CodeWordState>(CodeWordState.Idle)
    val uiState: StateFlow<CodeWordState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the screen
     * must be collecting before ReadyToSend or Sent is emitted.
     */
    private val _event = MutableSharedFlow<CodeWordEvent>()
    val event = _event.asSharedFlow()

    /**
     * Each call starts its own collection without cancelling earlier ones, so overlapping calls
     * can interleave their state updates.
     */
    fun manageCodeWord(codeWord: String, action: CodeWordAction) = viewModelScope.launch {
        val params = CodeWordParams(codeWord, action)
        manageCodeWordUseCase.execute(params).asResult().collect { status ->
            when (status) {
                is Result.Success -> {
                    _event.emit(CodeWordEvent.Sent)
                    // Idle is set only after Sent is emitted, so the screen can react to the event
                    // before the state changes.
                    _uiState.value = CodeWordState.Idle
                }

                is Result.Error -> {
                    // A 404 is shown to the user as a generic "try again later" message
                    if (status.exception.errorCode == "404") {
                        // The copy keeps the original errorCode and replaces only the title and
                        // description shown to the user.
                        val exception = status.exception.copy(
                            errorExtensions = ErrorExtensions(
                                title = "При выполнении операции возникла ошибка",
                                description = "Пожалуйста, повторите попытку позже"
                            )
                        )
                        _uiState.value = CodeWordState.Error(exception)
                    } else {
                        _uiState.value = CodeWordState.Error(status.exception)
                    }
                }

                is Result.Loading -> {
                    _uiState.value = CodeWordState.Loading
                }
            }
        }
    }

    fun checkBadWord(text: String) = viewModelScope.launch {
        checkBadWordUseCase.execute(text).asResult().collect { status ->
            when (status) {
                is Result.Success -> {
                    // A clean result leaves uiState as it was, which is Loading from the same
                    // flow, until another call replaces it.
                    if (!status.data.badWord) {
                        _event.emit(CodeWordEvent.ReadyToSend)
                    } else {
                        _uiState.value = CodeWordState.BadWord
                    }
                }

                is Result.Error -> _uiState.value = CodeWordState.Error(status.exception)
                is Result.Loading -> _uiState.value = CodeWordState.Loading
            }
        }
    }

    fun onCodeWordChanged(text: String) {
        val error = validateCodeWord(text)
        _uiState.value = if (error != null) {
            CodeWordState.ValidationError(error)
        } else {
            CodeWordState.Idle
        }
    }

    /**
     * Returns a string resource id for the first rule broken, or null when the text is acceptable.
     * Empty text counts as acceptable, so a cleared field shows no error.
     */
    fun validateCodeWord(codeWord: String): Int? {

        if (codeWord.isEmpty()) {
            return null
        }

        // This is checked before the regex, so "кот " gets the trailing-space message and not the
        // generic one.
        if (codeWord.endsWith(" ")) {
            return R.string.error_codeword_space_at_the_end
        }

        if (!CODEWORD_REGEX.matches(codeWord)) {
            // The error is narrowed after the regex fails. For example, "Cat1" contains a Latin
            // letter and gets invalid letters, while "кот!" or "кот  пёс" has no foreign letter
            // and gets invalid characters.
            for (char in codeWord) {
                if (char.isLetter() && Character.UnicodeBlock.of(char) != Character.UnicodeBlock.CYRILLIC) {
                    return R.string.error_codeword_invalid_letters
                }
            }
            return R.string.error_codeword_invalid_characters
        }

        return null
    }

    fun resetState() = viewModelScope.launch {
        _uiState.value = CodeWordState.Idle
    }

    fun navigateToAboutServiceScreen() = viewModelScope.launch {
        appNavigator.navigateTo(
            CodeWordDestination.AboutServiceScreen()
        )
    }

    /**
     * The entered word is carried in the destination so the confirmation screen receives it.
     */
    fun navigateToSmsConfirmationScreen(codeWord: String) = viewModelScope.launch {
        appNavigator.navigateTo(
            CodeWordDestination.SmsConfirmation(codeWord)
        )
    }

    companion object {
        // Cyrillic letters and digits, words separated by single spaces
        private val CODEWORD_REGEX =
            Regex("^[А-Яа-яЁё0-9]+(?: [А-Яа-яЁё0-9]+)*$")
    }
}
