/*
 * Keeps the state of the login settings screen and, while the timer runs, fetches a CSS attribute
 * from the repository every five minutes. startTimer collects a never-ending flow whose ticks call
 * getTokenWithCss. That call reads the client credentials from shared preferences, builds a Basic
 * Authorization header and turns each repository result into a new state in _uiState.
 */
package ru.zalsavan.motiv.app.login_settings

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.repository.login_settings.LoginSettingsRepository
import ru.zalsavan.motiv.app.states.main.Result

class LoginSettingsViewModel @Inject constructor(
    private val repository: LoginSettingsRepository,
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences,
) : ViewModel() {

    private var timerJob: Job? = null

    private val _uiState = MutableStateFlow(LoginSettingsState())

    val uiState: StateFlow<LoginSettingsState>
        get() = _uiState.asStateFlow()
    private val timerInterval = TimeUnit.MINUTES.toMillis(5) // 5 минут
    private val timerFlow = timerFlow(timerInterval)

    /**
     * Each collector gets its own loop, which waits before every emission, so the first tick comes
     * five minutes after collection starts.
     */
    private fun timerFlow(intervalMillis: Long): Flow<Unit> = kotlinx.coroutines.flow.flow {
        while (true) {
            delay(intervalMillis)
            emit(Unit)
        }
    }

    fun startTimer() {
        timerJob = viewModelScope.launch {
            timerFlow.collect {
                Log.d("LoginSettingsViewModel", "startTimer: ")
                // This launches in viewModelScope rather than as a child of timerJob, so
                // cancelling the timer does not stop a request already under way.
                getTokenWithCss()
            }
        }
    }

    fun resetTimer() {
        timerJob?.cancel()
    }

    fun getTokenWithCss() = viewModelScope.launch {

        // A missing id or secret becomes an empty string, and the request is still sent.
        val clientSecretFromSharedPreferences =
            sharedPrefs.getString("CLIENT_SECRET", null) ?: ""
        val clientIdFromSharedPreferences = sharedPrefs.getString("CLIENT_ID", null) ?: ""
        val clientAuthentication = getClientAuthentication(clientSecretFromSharedPreferences)
        // ClientSecretBasic puts the client id and secret into a Basic Authorization header.
        val tokenHeader: Map<String, String> =
            clientAuthentication.getRequestHeaders(clientIdFromSharedPreferences)
        val token = tokenHeader["Authorization"] ?: ""
        val grantType = "client_credentials"
        val application = "native"

        repository.getBlitzCssAttribute(token, grantType, application)
            .asResult()
            .collect { result ->
                _uiState.value = when (result) {
                    is Result.Loading -> LoginSettingsState(isLoading = true)
                    is Result.Success -> LoginSettingsState(data = result.data)
                    is Result.Error -> LoginSettingsState(errorMessage = result.exception?.errorDescription)
                }
            }
    }

    private fun getClientAuthentication(clientSecret: String): ClientAuthentication {
        return ClientSecretBasic(clientSecret)
    }

    fun clearUiState() = viewModelScope.launch {
        _uiState.value = LoginSettingsState()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the timer needs an explicit cancel here, since the ViewModel cancels viewModelScope
        // itself.
        resetTimer()
    }

}
