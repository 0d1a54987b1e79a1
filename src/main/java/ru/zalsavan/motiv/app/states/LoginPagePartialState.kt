package ru.zalsavan.motiv.app.states

/**
 * State Of Display Partial State
 */
sealed class LoginPagePartialState {

    /**
     * Default State of Page
     */
    object DefaultState : LoginPagePartialState()

    /**
     * Loading State
     */
    object Loading : LoginPagePartialState()

    /**
     * Authorized Partial State
     */
    object Authorized : LoginPagePartialState()

    /**
     * Error Partial State ,Shows Error Message
     */
    data class ErrorState(val error: String) : LoginPagePartialState()
}
