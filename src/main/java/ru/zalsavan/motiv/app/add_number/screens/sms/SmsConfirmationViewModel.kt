/*
 * Runs the SMS confirmation screen. It reads the phone number and smart-device flag from
 * navigation arguments and exposes one state flow for the UI. sendVerifyCode and addPhoneNumber
 * each launch a use-case flow in viewModelScope, wrap it with asResult, and fold each Loading,
 * Success or Error into the current state with copy. clearError resets the loading, error and
 * added flags but keeps the phone number. navigateBackToMain returns to the number main screen.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase
import ru.zalsavan.motiv.app.add_number.usecases.SendVerificationCodeUseCase
import ru.zalsavan.motiv.app.add_number.utils.toAddNumberError
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.arguments.NumberSmsConfirmationScreenArguments
import ru.zalsavan.motiv.app.navigation.destinations.NumberDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.states.main.Result

class SmsConfirmationViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    private val addPhoneNumberUseCase: AddPhoneNumberUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _uiState = MutableStateFlow(SmsConfirmationState())
    /**
     * A read-only view, so only this view model can change the state.
     */
    val uiState: StateFlow<SmsConfirmationState>
        get() = _uiState.asStateFlow()

    /**
     * Set only in initArgs. addPhoneNumber does nothing while this is null.
     */
    private var phoneNumberArg: String? = null
    private var isInSmartDeviceArg: Boolean? = null

    init {
        initArgs(savedStateHandle)
    }

    private fun initArgs(savedStateHandle: SavedStateHandle) {
        phoneNumberArg = savedStateHandle[NumberSmsConfirmationScreenArguments.ArgPhoneNumber.name]
        // String?.toBoolean() is true only for "true" (ignoring case) and false for null or any
        // other text, so this field is never null after init.
        isInSmartDeviceArg = savedStateHandle.get<String>(NumberSmsConfirmationScreenArguments.ArgIsInSmartDevice.name).toBoolean()

        // The phone number is not shown for numbers added on a smart device
        _uiState.update {
            // Builds a fresh state instead of copying, so every field except phoneNumber starts at
            // its default.
            SmsConfirmationState(
                phoneNumber = if (isInSmartDeviceArg == true) null else phoneNumberArg
            )
        }
    }

    /**
     * Every call starts a new coroutine, so overlapping calls collect at the same time and both
     * write into the same state.
     */
    fun sendVerifyCode(verifyCode: String) = viewModelScope.launch {
        sendVerificationCodeUseCase
            .execute(verifyCode)
            .asResult()
            .collect { result ->
                _uiState.update {
                    // update applies the lambda to the latest state atomically, and copy keeps
                    // phoneNumber untouched through every transition.
                    when (result) {
                        is Result.Loading -> {
                            it.copy(
                                isLoading = true,
                                error = null,
                                isNumberAdded = false
                            )
                        }

                        is Result.Success -> {
                            // This is the only place in the view model that sets isNumberAdded to
                            // true.
                            it.copy(
                                isLoading = false,
                                error = null,
                                isNumberAdded = true
                            )
                        }

                        is Result.Error -> {
                            // If the exception is null, error stays null, so this branch can end
                            // with neither loading nor an error set.
                            it.copy(
                                isLoading = false,
                                error = result.exception?.let { exception ->
                                    exception.toAddNumberError()
                                },
                                isNumberAdded = false
                            )
                        }
                    }
                }
            }
    }

    fun addPhoneNumber() = viewModelScope.launch {
        // Both fields are checked here, so the !! below cannot throw. A missing phone number makes
        // the launched job finish without calling the use case.
        if (phoneNumberArg != null && isInSmartDeviceArg != null) {
            addPhoneNumberUseCase
                .execute(phoneNumberArg!!, isInSmartDeviceArg!!)
                .asResult()
                .collect { result ->
                    _uiState.update {
                        when (result) {
                            is Result.Loading -> {
                                it.copy(
                                    isLoading = true,
                                    error = null,
                                    isNumberAdded = false
                                )
                            }

                            is Result.Success -> {
                                // Success here stops loading and leaves isNumberAdded false,
                                // unlike in sendVerifyCode.
                                it.copy(
                                    isLoading = false,
                                    error = null,
                                    isNumberAdded = false
                                )
                            }

                            is Result.Error -> {
                                it.copy(
                                    isLoading = false,
                                    error = result.exception?.let { exception ->
                                        exception.toAddNumberError()
                                    },
                                    isNumberAdded = false
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * This does not cancel running collections, so a flow still in progress can set loading or an
     * error again afterwards.
     */
    fun clearError() {
        _uiState.update {
            it.copy(
                isLoading = false,
                error = null,
                isNumberAdded = false
            )
        }
    }

    fun navigateBackToMain() = viewModelScope.launch {
        // The main number screen is both the destination and the popUpTo target, each passed as a
        // new instance.
        appNavigator.navigateTo(
            destination = NumberDestination.NumberMainScreen(),
            popUpTo = NumberDestination.NumberMainScreen()
        )
    }
}
