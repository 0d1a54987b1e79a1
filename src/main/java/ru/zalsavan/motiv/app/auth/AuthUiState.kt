/*
 * Closed set of states for the sign-in flow, so a `when` over it can cover every case; only Error,
 * NetworkState and RegistrationSuccess carry data.
 */
package ru.zalsavan.motiv.app.auth

import ru.zalsavan.motiv.app.auth.models.RegisterParam
import ru.zalsavan.motiv.app.models.ErrorResponse

sealed class AuthUiState {
    object Idle : AuthUiState()
    object Loading : AuthUiState()
    data class Error(val error: ErrorResponse) : AuthUiState()
    data class NetworkState(val isOnline: Boolean) : AuthUiState()
    /**
     * registerParam defaults to null, so success can be reported without the registration details.
     */
    data class RegistrationSuccess(val registerParam: RegisterParam? = null) : AuthUiState()
    object AuthCompleted : AuthUiState()
}
