/*
 * Drives the add-number screen by loading device contacts into one observable state, submitting a
 * phone number with a SIM option through the add-number use case, and turning that call's loading,
 * success and error results into the same state. The submitted number and its smart-device flag
 * are kept in the saved state handle, so navigateToSmsConfirmationScreen has real values only
 * after addPhoneNumber has run. Every action except validation and clearError runs as a coroutine
 * in viewModelScope.
 */
package ru.zalsavan.motiv.app.add_number.screens.add

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.add_number.components.SimCardOption
import ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase
import ru.zalsavan.motiv.app.add_number.utils.toAddNumberError
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.destinations.NumberDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.utils.ContactsUtil
import javax.inject.Inject

class AddNumberViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val addPhoneNumberUseCase: AddPhoneNumberUseCase,
    private val application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Only this class writes the state; callers see it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(AddNumberState())
    val uiState: StateFlow<AddNumberState>
        get() = _uiState.asStateFlow()

    fun getContactsList() = viewModelScope.launch {
        val contacts = ContactsUtil.getContactsList(application.applicationContext)

        // Replaces the whole state; isLoading keeps its default value
        _uiState.update {
            AddNumberState(
                contactsList = contacts,
                error = null,
                isSuccess = false
            )
        }
    }

    fun addPhoneNumber(phoneNumber: String, simCardOption: SimCardOption) = viewModelScope.launch {
        // Only the SMART_DEVICE option sets the flag; every other SimCardOption value gives false.
        val isSmartDevice = simCardOption == SimCardOption.SMART_DEVICE

        // These values are stored before the request starts, so they are there for the
        // confirmation screen even if the request later fails.
        savedStateHandle[PHONE_NUMBER] = phoneNumber
        savedStateHandle[IS_IN_SMART_DEVICE] = isSmartDevice

        // Each emitted Result fully sets the three status fields, so a retry clears a previous
        // error as soon as Loading arrives; contactsList is kept through copy.
        addPhoneNumberUseCase.execute(phoneNumber, isSmartDevice)
            .asResult()
            .collect { phoneNumberChange ->
                _uiState.update { currentState ->
                    when (phoneNumberChange) {
                        is Result.Loading -> currentState.copy(
                            isLoading = true,
                            error = null,
                            isSuccess = false
                        )

                        is Result.Success -> currentState.copy(
                            isLoading = false,
                            error = null,
                            isSuccess = true
                        )

                        is Result.Error -> currentState.copy(
                            isLoading = false,
                            error = phoneNumberChange.exception.toAddNumberError(),
                            isSuccess = false
                        )
                    }
                }
            }
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // The whole string must match, with no spaces trimmed. For example, "+7 (912) 345-67-89"
        // passes, while "+79123456789" and "8 (912) 345-67-89" fail.
        return phoneNumber.matches(Regex("^\\+7 \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}$"))
    }

    fun navigateToSmsConfirmationScreen() = viewModelScope.launch {
        // Before any addPhoneNumber call, the number falls back to an empty string and the flag is
        // null, which toString passes on as the text "null".
        val phoneNumber = savedStateHandle.get<String>(PHONE_NUMBER) ?: ""
        val isInSmartDevice = savedStateHandle.get<Boolean>(IS_IN_SMART_DEVICE)

        appNavigator.navigateTo(
            (NumberDestination.SmsConfirmation(
                phoneNumber,
                isInSmartDevice.toString()
            ))
        )
    }

    fun navigateBackToMain() = viewModelScope.launch {
        appNavigator.navigateTo(
            NumberDestination.NumberMainScreen(),
            popUpTo = NumberDestination.NumberMainScreen()
        )
    }

    fun clearError() {
        // Keeps contactsList and resets all status fields, including a pending isLoading.
        _uiState.update { currentState ->
            currentState.copy(
                error = null,
                isLoading = false,
                isSuccess = false
            )
        }
    }

    companion object {
        /**
         * Keys for the values that addPhoneNumber writes and navigateToSmsConfirmationScreen
         * reads; both must use the same key.
         */
        private const val PHONE_NUMBER: String = "phone_number"
        private const val IS_IN_SMART_DEVICE: String = "is_in_smart_device"
    }
}
