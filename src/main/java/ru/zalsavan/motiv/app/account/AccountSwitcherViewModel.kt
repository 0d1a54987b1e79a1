/*
 * Drives an account-switcher screen by turning repository data into a UI state flow and one-shot
 * events. `loadAccounts` resets the state to Loading, asks the repository to load, then starts
 * observation. Observation copies the repository's account list into `uiState` and maps repository
 * events to screen events. Selecting, removing and adding accounts are passed to the repository or
 * emitted as events, and failures become `ShowError` events.
 */
package ru.zalsavan.motiv.app.account

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.account.data.model.Account
import ru.zalsavan.motiv.app.account.data.repository.AccountRepository
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.onlyDigitsFromPhoneNumber

class AccountSwitcherViewModel @Inject constructor(
    private val repository: AccountRepository,
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences
) : ViewModel() {
    /**
     * Set after the first non-empty list arrives, so an empty list only maps to `Empty` after
     * accounts were once shown; before that the state stays Loading.
     */
    private var isInitialized = false
    /**
     * Ensures repository events are collected once, even if `loadAccounts` runs many times.
     */
    private var isObserving = false
    private var accountsJob: Job? = null
    private val _uiState = MutableStateFlow<AccountSwitcherState>(AccountSwitcherState.Loading)
    val uiState: StateFlow<AccountSwitcherState> = _uiState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<AccountSwitcherEvent>()
    val events: SharedFlow<AccountSwitcherEvent> = _events.asSharedFlow()

    fun loadAccounts(permissionGranted: Boolean = false) {
        viewModelScope.launch {
            _uiState.value = AccountSwitcherState.Loading
            try {
                repository.loadAccounts(permissionGranted)
                observeAccounts()
            } catch (e: Exception) {
                _uiState.value = AccountSwitcherState.Error("Ошибка загрузки аккаунтов")
                _events.emit(AccountSwitcherEvent.ShowError("Не удалось загрузить аккаунты: ${e.message}"))
            }
        }
    }

    private fun observeAccounts() {
        // Cancels the previous list collector so that repeated loads do not stack duplicate
        // collectors writing `uiState`.
        accountsJob?.cancel()
        accountsJob = viewModelScope.launch {
            repository.accounts.collect { accounts ->
                if (accounts.isNotEmpty()) {
                    _uiState.value = AccountSwitcherState.Success(accounts)
                    isInitialized = true
                } else if (isInitialized) {
                    _uiState.value = AccountSwitcherState.Empty
                }
            }
        }

        // The list collector is restarted on every call, but this guard launches the event
        // collector only on the first call.
        if (isObserving) return
        isObserving = true
        viewModelScope.launch {
            repository.events.collect { event ->
                when (event) {
                    is AccountRepository.AccountEvent.Error -> {
                        _events.emit(AccountSwitcherEvent.ShowError(event.message))
                    }

                    is AccountRepository.AccountEvent.AccountRemoved -> {
                        _events.emit(AccountSwitcherEvent.ShowMessage("Аккаунт удален"))
                    }

                    is AccountRepository.AccountEvent.AccountSwitched -> {
                        _events.emit(AccountSwitcherEvent.AccountSwitched(event.phoneNumber))
                    }
                }
            }
        }
    }

    fun onAccountSelected(account: Account) {
        viewModelScope.launch {
            // Waits 100 ms before switching. Success emits nothing here, and only a thrown
            // exception is reported.
            delay(100)
            try {
                repository.switchAccount(account.phoneNumber)
            } catch (e: Exception) {
                _events.emit(AccountSwitcherEvent.ShowError("Не удалось переключить аккаунт: ${e.message}"))
            }
        }
    }

    fun onRemoveAccount(phoneNumber: String, permissionGranted: Boolean) {
        viewModelScope.launch {
            try {
                // The phone number is reduced to digits before it is passed to the repository.
                repository.removeAdditionalAccount(phoneNumber.onlyDigitsFromPhoneNumber, permissionGranted)
            } catch (e: Exception) {
                _events.emit(AccountSwitcherEvent.ShowError("Не удалось удалить аккаунт: ${e.message}"))
            }
        }
    }

    fun onAddAccountClick() {
        viewModelScope.launch {
            // Launched because `emit` is a suspending call.
            _events.emit(AccountSwitcherEvent.NavigateToAddAccount)
        }
    }
}
