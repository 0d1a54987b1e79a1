/*
 * Drives a screen where the user confirms or refuses a QR login. At construction it reads the
 * requesting device's details from the navigation arguments into the UI state. The confirm and
 * refuse handlers send the code and access token to the repository. Each repository flow goes
 * through asResult, and every emission replaces the whole state, so loading, success and error
 * never overlap. Screen changes go through the injected navigator.
 */
package ru.zalsavan.motiv.app.qr.screens.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.arguments.LoginScreenArguments
import ru.zalsavan.motiv.app.navigation.destinations.QrDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository
import ru.zalsavan.motiv.app.states.main.Result

class QrLoginViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val repository: QrAuthRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(QrLoginState())
    val uiState: StateFlow<QrLoginState> get() = _uiState.asStateFlow()

    /**
     * Kept outside the state because each result emission replaces QrLoginState with a fresh one,
     * which drops qrParams; rpName stays readable after that.
     */
    private var _rpName = ""
    val rpName get() = _rpName

    init {
        initArgs(savedStateHandle)
    }

    @Suppress("SameParameterValue")
    private fun initArgs(savedStateHandle: SavedStateHandle) {
        // Missing arguments become empty strings, so QrAuthData is always built even when the
        // screen opens without them.
        val browser: String = savedStateHandle[LoginScreenArguments.ArgBrowser.name] ?: ""
        val device: String = savedStateHandle[LoginScreenArguments.ArgDevice.name] ?: ""
        val ip: String = savedStateHandle[LoginScreenArguments.ArgIp.name] ?: ""
        val os: String = savedStateHandle[LoginScreenArguments.ArgOs.name] ?: ""
        _rpName = savedStateHandle[LoginScreenArguments.ArgRpName.name] ?: ""
        // rpName reads _rpName, so the assignment just above must come first, or the name would be
        // empty.
        val deviceInfo = QrAuthData(browser, device, ip, os, rpName)

        _uiState.update {
            QrLoginState(
                qrParams = deviceInfo,
                isLoading = false,
                isConfirm = false,
                isRefuse = false
            )
        }
    }

    fun onConfirmButtonClicked() = viewModelScope.launch {
        // Code and token are read at click time, not kept from init; absent values are sent as
        // empty strings.
        val code: String = savedStateHandle[LoginScreenArguments.ArgCode.name] ?: ""
        val accessToken: String = savedStateHandle[LoginScreenArguments.ArgAccessToken.name] ?: ""
        // This starts its own coroutine, so the Job returned by the handler completes without
        // waiting for the request.
        doQrAuthConfirm(code, accessToken)
    }

    private fun doQrAuthConfirm(code: String, accessToken: String) = viewModelScope.launch {
        val resultFlow = repository.qrAuthConfirm(code, accessToken).asResult()

        resultFlow.collect {
            // Each emission builds a new state with defaults, e.g. Loading then Error leaves only
            // errorMessage set, and it stays null when the exception is null.
            _uiState.update { _ ->
                when (it) {
                    is Result.Loading -> QrLoginState(isLoading = true)
                    is Result.Success -> QrLoginState(isConfirm = true)
                    is Result.Error -> QrLoginState(errorMessage = it.exception?.errorDescription)
                }
            }
        }
    }

    fun onRefuseButtonClicked() = viewModelScope.launch {
        val code: String = savedStateHandle[LoginScreenArguments.ArgCode.name] ?: ""
        val accessToken: String = savedStateHandle[LoginScreenArguments.ArgAccessToken.name] ?: ""
        doQrAuthRefuse(code, accessToken)
    }

    private fun doQrAuthRefuse(code: String, accessToken: String) = viewModelScope.launch {
        val resultFlow = repository.qrAuthRefuse(code, accessToken).asResult()

        resultFlow.collect {
            // Same mapping as confirm, except Success sets isRefuse.
            _uiState.update { _ ->
                when (it) {
                    is Result.Loading -> QrLoginState(isLoading = true)
                    is Result.Success -> QrLoginState(isRefuse = true)
                    is Result.Error -> QrLoginState(errorMessage = it.exception?.errorDescription)
                }
            }
        }
    }

    /**
     * Launched in viewModelScope, so the navigation is cancelled if the ViewModel is cleared
     * first.
     */
    fun navigateToErrorScreen() = viewModelScope.launch {
        appNavigator.navigateTo(QrDestination.QrLoginErrorScreen())
    }

    fun navigateBackToMain() = viewModelScope.launch {
        appNavigator.navigateTo(
            QrDestination.QrMainScreen(),
            QrDestination.QrMainScreen()
        )
    }

}
