/*
 * Turns a scanned QR code into login parameters for the QR login screen and publishes the outcome
 * as a UI state flow. A scan saves the code in the SavedStateHandle, then asks AppAuth for a
 * client-credentials token using the client id and secret stored in the auth preferences. When a
 * token arrives it is saved beside the code, and the repository's parameter flow is collected into
 * uiState. The navigation methods read the code and token back from the handle and reset uiState
 * before leaving. The code must be saved before the token request, because the later parameter
 * fetch reads it only from the handle.
 */
package ru.zalsavan.motiv.app.qr.screens.scan

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.destinations.QrDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.utils.PreferenceHelper

class QrScannerViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val qrAuthRepository: QrAuthRepository,
    private val application: Application,
    @AuthSharedPreferences
    private val sharedPrefs: SharedPreferences,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Each update replaces the whole state with a new QrScannerState instead of copying fields, so
     * anything not set again falls back to its default.
     */
    private val _uiState: MutableStateFlow<QrScannerState> = MutableStateFlow(
        QrScannerState()
    )
    val uiState: StateFlow<QrScannerState> get() = _uiState.asStateFlow()

    /**
     * The coroutine ends once the token request is sent, and the result arrives later through the
     * AppAuth callback.
     */
    fun onQrCodeScanned(code: String) = viewModelScope.launch {
        saveCode(code)
        attemptGetToken()
    }

    private fun saveCode(code: String) {
        savedStateHandle[CODE_VALUE] = code
    }

    private fun attemptGetToken() {
        performTokenRequest(createTokenRequest())
    }

    private fun createTokenRequest(): TokenRequest {
        // If no client id is stored, an empty id is used and the request is still sent.
        val clientId = PreferenceHelper.get<String>(sharedPrefs, "CLIENT_ID").orEmpty()
        return TokenRequest.Builder(AppAuthConfiguration.authServiceConfig, clientId)
            .setGrantType("client_credentials") // AppAuth 0.11.1 has no GrantTypeValues.CLIENT_CREDENTIALS
            .setScopes("blitz_qr_auth")
            .build()
    }

    private fun performTokenRequest(tokenRequest: TokenRequest) {
        // ClientSecretBasic sends the client id and this secret in an HTTP Basic Authorization
        // header, and a missing secret becomes an empty string.
        val secret = PreferenceHelper.get<String>(sharedPrefs, "CLIENT_SECRET").orEmpty()
        AppAuthConfiguration.getAuthService(application).performTokenRequest(
            tokenRequest,
            getClientAuthentication(secret)
        ) { response, exception ->
            handleTokenResponse(exception, response)
        }
    }

    private fun getClientAuthentication(clientSecret: String): ClientAuthentication {
        return ClientSecretBasic(clientSecret)
    }

    private fun handleTokenResponse(
        exception: AuthorizationException?,
        response: TokenResponse?
    ) {
        // Errors are logged and published to uiState so the screen can show them.
        if (exception != null) {
            // Only errors with a description are logged.
            exception.errorDescription?.let {
                Log.d("QrScanner", "handleTokenResponse: $it")
            }
            // The message falls back to the exception's string form when the error has no
            // description.
            _uiState.update {
                QrScannerState(
                    data = null,
                    isLoading = false,
                    errorMessage = exception.errorDescription ?: exception.toString()
                )
            }
        } else if (response != null) {
            val accessToken = response.accessToken
            // A successful response with no access token leaves uiState as it was.
            accessToken?.let {
                savedStateHandle[ACCESS_TOKEN] = it
                getQrAuthParams(token = it)
            }
        }
    }

    /**
     * Language defaults to the device locale's language code, for example "ru" on a Russian-locale
     * device.
     */
    private fun getQrAuthParams(
        language: String = Locale.getDefault().language,
        token: String
    ) = viewModelScope.launch {
        // If no code was saved, an empty code is sent.
        val code: String = savedStateHandle[CODE_VALUE] ?: ""
        qrAuthRepository.getQrAuthParams(code, language, token)
            .asResult()
            .collect { result ->
                _uiState.update {
                    // Loading clears data and error; an error clears data and shows only the
                    // description, which may be null.
                    when (result) {
                        is Result.Loading -> QrScannerState(data = null, isLoading = true, errorMessage = null)
                        is Result.Success -> QrScannerState(data = result.data, isLoading = false, errorMessage = null)
                        is Result.Error -> QrScannerState(data = null, isLoading = false, errorMessage = result.exception.errorDescription)
                    }
                }
            }
    }

    fun navigateToQrLoginScreen(qrAuthData: QrAuthData) = viewModelScope.launch {
        // Clears data, loading and error before leaving the screen.
        _uiState.value = QrScannerState()
        // Both values default to empty strings if the scan or token was never stored.
        val accessToken: String = savedStateHandle[ACCESS_TOKEN] ?: ""
        val code: String = savedStateHandle[CODE_VALUE] ?: ""
        appNavigator.navigateTo(
            QrDestination.QrLoginScreen(
                qrAuthData.browser,
                qrAuthData.device,
                qrAuthData.ip,
                qrAuthData.os,
                qrAuthData.rpName,
                code,
                accessToken
            )
        )
    }

    fun navigateToErrorScreen() = viewModelScope.launch {
        _uiState.value = QrScannerState()
        appNavigator.navigateTo(QrDestination.QrLoginErrorScreen())
    }

    companion object {
        /**
         * Handle key for the token; the code uses the top-level CODE_VALUE key.
         */
        private const val ACCESS_TOKEN = "access_token"
    }
}
