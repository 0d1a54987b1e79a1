/*
 * Drives the SMS confirmation step for a code word. It reads the code word from the navigation
 * arguments and the stored phone number from auth preferences, then exposes one state flow for the
 * screen to observe. manageCodeWord and verifyCodeWord each launch a coroutine that sets Loading,
 * runs a use case flow wrapped by asResult, and maps each emitted Result onto
 * SmsVerificationState. Both methods write to the same _uiState, so whichever emits last decides
 * what the screen shows. navigateToMain moves on to the code word main screen.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms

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
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase
import ru.zalsavan.motiv.app.code_word.usecases.VerifyCodeWordUseCase
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.arguments.CodeWordSmsConfirmationScreenArguments
import ru.zalsavan.motiv.app.navigation.destinations.CodeWordDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.states.main.Result

/**
 * ViewModel для экрана подтверждения кодового слова через SMS.
 *
 * Управляет состоянием экрана, координирует обработку событий от UI и предоставляет
 * логику для обработки бизнес-правил с помощью UseCase.
 *
 * @property appNavigator Навигатор приложения.
 * @property manageCodeWordUseCase UseCase для управления кодовым словом.
 * @property verifyCodeWordUseCase UseCase для верификации кодового слова.
 */
@HiltViewModel
class CodeWordSmsVerificationViewModel @Inject constructor(
    private val appNavigator: AppNavigator,

    private val manageCodeWordUseCase: ManageCodeWordUseCase,
    private val verifyCodeWordUseCase: VerifyCodeWordUseCase,

    @AuthSharedPreferences private val sharedPrefs: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null when the screen was opened without the code word argument, in which case manageCodeWord
     * does nothing.
     */
    private val codeWord: String? =
        savedStateHandle[CodeWordSmsConfirmationScreenArguments.ArgCodeWord.name]

    /**
     * Read once when the ViewModel is built and falls back to an empty string if the preference is
     * missing, so later changes to the preference are not picked up.
     */
    val phoneNumber = sharedPrefs.getString("phone number", null) ?: ""

    /**
     * Текущее состояние UI, представленное в виде [SmsVerificationState].
     */
    private val _uiState = MutableStateFlow<SmsVerificationState>(SmsVerificationState.Idle)
    /**
     * Read-only view for the UI; only this class writes to _uiState.
     */
    val uiState: StateFlow<SmsVerificationState> = _uiState.asStateFlow()


    /**
     * Выполняет действие над кодовым словом, переданным в аргументах экрана.
     */
    fun manageCodeWord(action: CodeWordAction) = viewModelScope.launch {
        // The local copy lets the nullable property be used as a String. Without the argument the
        // coroutine ends before any state change.
        val codeWord = codeWord ?: return@launch

        // Set before the use case runs so the screen shows progress before asResult emits
        // anything.
        _uiState.value = SmsVerificationState.Loading

        // Success returns the screen to Idle rather than a separate done state, so a finished
        // action looks the same as the initial state in uiState.
        manageCodeWordUseCase.execute(
            CodeWordParams(
                codeWord, action
            )
        ).asResult().collect { result ->
            when (result) {
                is Result.Loading -> _uiState.value = SmsVerificationState.Loading
                is Result.Error -> _uiState.value =
                    SmsVerificationState.Error(result.exception)

                is Result.Success -> _uiState.value = SmsVerificationState.Idle
            }
        }
    }

    /**
     * Обработчик проверки кодового слова.
     */
    fun verifyCodeWord(code: String) = viewModelScope.launch {
        _uiState.value = SmsVerificationState.Loading

        // The code is passed through unchecked, even when empty. Unlike manageCodeWord, success
        // carries the returned VerifiedCodeWord into Verified for the screen to read.
        verifyCodeWordUseCase.execute(code).asResult().collect { result ->
            when (result) {
                is Result.Loading -> _uiState.value = SmsVerificationState.Loading
                is Result.Error -> _uiState.value =
                    SmsVerificationState.Error(result.exception)

                is Result.Success -> _uiState.value =
                    SmsVerificationState.Verified(result.data)
            }
        }
    }

    /**
     * Обработчик навигации на главный экран.
     */
    fun navigateToMain() = viewModelScope.launch {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        appNavigator.navigateTo(
            CodeWordDestination.CodeWordMainScreen(),
            CodeWordDestination.CodeWordMainScreen()
        )
    }
}
