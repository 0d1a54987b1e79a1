/*
 * Loads auth parameters from PreAuthRepository and exposes the outcome as one StateFlow of
 * SplashUiState. getAuthParam folds each result into the state, and getAuthParamDone resets it
 * once the result has been handled.
 */
package ru.zalsavan.motiv.app.preAuth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.auth.utils.AuthStorage
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.repository.pre_auth.PreAuthRepository
import ru.zalsavan.motiv.app.states.main.Result
import android.content.SharedPreferences
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val repository: PreAuthRepository,
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SplashUiState())
    val uiState: StateFlow<SplashUiState>
        get() = _uiState.asStateFlow()

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared. A Loading result leaves the state unchanged, so any earlier params or error
     * stays visible until a result arrives.
     */
    fun getAuthParam() = viewModelScope.launch {
        repository.getAuthParam().asResult().collect { result ->
            _uiState.update { state ->
                when (result) {
                    is Result.Error -> state.copy(errorState = result.exception.errorDescription, params = null)
                    is Result.Loading -> state
                    is Result.Success -> {
                        // Both AuthStorage writes happen before the copied state is returned, so
                        // observers that see the new params find the storage already filled.
                        AuthStorage.setPrimaryMarker(result.data.primaryMarker)
                        AuthStorage.setSoftwareStatementParam(result.data.softwareStatement)
                        state.copy(errorState = null, params = result.data)
                    }
                }
            }
        }
    }

    /**
     * Puts back the default state, clearing both errorState and params, so later collectors don't
     * see the previous result.
     */
    fun getAuthParamDone() {
        _uiState.value = SplashUiState()
    }
}
