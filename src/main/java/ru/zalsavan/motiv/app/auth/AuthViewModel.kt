/*
 * Drives the sign-in flow for the auth screen and reports its progress through one StateFlow of
 * AuthUiState. Registration sends a software statement from AuthStorage to MainAuthRepository and
 * keeps the returned client parameters in AuthStorage. A later call to saveRegisterParameters
 * copies those parameters into the injected SharedPreferences. completeAuth then exchanges a token
 * for access and refresh tokens and writes them to the same preferences. Connectivity changes,
 * loading, reset and every repository result all overwrite the same state value, so the screen
 * sees only the latest event.
 */
package ru.zalsavan.motiv.app.auth

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.auth.models.OAuthModel
import ru.zalsavan.motiv.app.auth.models.Register
import ru.zalsavan.motiv.app.auth.models.RegisterParam
import ru.zalsavan.motiv.app.auth.utils.AuthStorage
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepository
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.utils.PreferenceHelper

/**
 * Built by dependency injection, with the preferences taken from the AuthSharedPreferences
 * qualifier. The connectivity repository is read once, only to keep its isConnected source.
 */
class AuthViewModel @Inject constructor(
    private val repository: MainAuthRepository,
    connectivityRepository: ConnectivityRepository,
    @AuthSharedPreferences
    private val sharedPrefs: SharedPreferences,
) : ViewModel() {

    /**
     * Starts as Idle, and each update below replaces the value outright without looking at the
     * previous one.
     */
    private val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)
    val uiState = _uiState.asStateFlow()

    private val isOnline = connectivityRepository.isConnected

    /**
     * Отслеживание состояния соединения.
     */
    fun checkInternetConnection() = viewModelScope.launch {
        // Collection lasts until viewModelScope is cancelled, so each call adds another collector.
        // A connectivity change can also overwrite a Loading, success or error state set by other
        // calls.
        isOnline.collect { isConnected ->
            _uiState.update {
                AuthUiState.NetworkState(isOnline = isConnected)
            }
        }
    }

    /**
     * Регистрация клиента по software statement из AuthStorage.
     */
    fun doRegister() = viewModelScope.launch {
        // When AuthStorage holds no software statement, the repository is never called and the
        // state stays unchanged.
        AuthStorage.getSoftwareStatementParam()?.let { softwareStatementParam ->
            val register = Register(
                softwareStatementParam = softwareStatementParam
            )
            // Without a primary marker in AuthStorage, an empty string is sent as the token.
            repository.doRegister(
                token = AuthStorage.getPrimaryMarker() ?: "",
                register = register
            )
                .asResult()
                .collect { result ->
                    _uiState.update {
                        // Loading, Success and Error from asResult each map to exactly one state.
                        when (result) {
                            is Result.Loading -> AuthUiState.Loading
                            is Result.Success -> {
                                // Runs in its own coroutine, so the storage writes may finish
                                // after RegistrationSuccess has been emitted.
                                temporarilySaveRegisterParameters(param = result.data)
                                AuthUiState.RegistrationSuccess(registerParam = result.data)
                            }
                            is Result.Error -> AuthUiState.Error(result.exception)
                        }
                    }
                }
        }
    }

    /**
     * Установить состояние loading
     */
    fun setLoadingState() = viewModelScope.launch {
        _uiState.update {
            AuthUiState.Loading
        }
    }

    /**
     * Очистить состояние
     */
    fun clearUiState() = viewModelScope.launch {
        _uiState.update {
            AuthUiState.Idle
        }
    }

    /**
     * Временное сохранение параметров регистрации в AuthStorage
     */
    private fun temporarilySaveRegisterParameters(param: RegisterParam) = viewModelScope.launch {
        // These values stay in AuthStorage only until saveRegisterParameters persists them.
        AuthStorage.apply {
            setClientId(param.clientId)
            setClientSecret(param.clientSecret)
            setRegistrationAccessToken(param.registrationAccessToken)
            setRedirectUri(param.redirectUri)
            setScope(param.scope)
        }
    }

    /**
     * Сохранить параметры регистрации в постоянное хранилище
     */
    fun saveRegisterParameters() = viewModelScope.launch {
        // Expects doRegister to have succeeded first, since it reads back what
        // temporarilySaveRegisterParameters stored. Any value that is null is skipped, which
        // leaves an earlier preference under that key as it was. The redirect URI is not written
        // here.
        AuthStorage.apply {
            getClientId()?.let {
                PreferenceHelper.set(
                    prefs = sharedPrefs,
                    key = "CLIENT_ID",
                    value = it
                )
            }
            getClientSecret()?.let {
                PreferenceHelper.set(
                    prefs = sharedPrefs,
                    key = "CLIENT_SECRET",
                    value = it
                )
            }
            getRegistrationAccessToken()?.let {
                PreferenceHelper.set(
                    prefs = sharedPrefs,
                    key = "REGISTRATION_ACCESS_TOKEN",
                    value = it
                )
            }
            getScope()?.let {
                PreferenceHelper.set(
                    prefs = sharedPrefs,
                    key = "SCOPE",
                    value = it
                )
            }
        }
    }

    /**
     * Получение access_token и refresh_token
     */
    fun completeAuth(token: String, grantType: String) = viewModelScope.launch {
        // Uses the same Loading, Success and Error mapping as doRegister. On success the tokens
        // are saved and the state becomes AuthCompleted.
        repository.completeAuth(token, grantType)
            .asResult()
            .collect { result ->
                _uiState.update {
                    when (result) {
                        is Result.Loading -> AuthUiState.Loading
                        is Result.Success -> {
                            // Launched separately, so AuthCompleted can be observed before the
                            // tokens reach preferences.
                            saveAccessAndRefreshToken(result.data)
                            AuthUiState.AuthCompleted
                        }
                        is Result.Error -> AuthUiState.Error(result.exception)
                    }
                }
            }
    }

    /**
     * Сохранить в постоянное хранилище access_token и refresh_token
     */
    private fun saveAccessAndRefreshToken(data: OAuthModel) = viewModelScope.launch {
        // All three fields must be non-blank or nothing is stored, and jti is only checked, never
        // saved. For example, accessToken "a", refreshToken " " and jti "j" write no keys, while
        // completeAuth still reports AuthCompleted.
        if(data.accessToken.isNotBlank()
            && data.refreshToken.isNotBlank()
            && data.jti.isNotBlank()
        ) {
            PreferenceHelper.set(
                prefs = sharedPrefs,
                key = "ACCESS_TOKEN",
                value = data.accessToken
            )
            PreferenceHelper.set(
                prefs = sharedPrefs,
                key = "REFRESH_TOKEN",
                value = data.refreshToken
            )
        }
    }
}
