/*
 * States of a password change: loading, a result text, validation errors, or internet
 * availability.
 */
package ru.zalsavan.motiv.app.states.main

sealed class ChangePassState {
    object Loading : ChangePassState()
    data class Processed(
        val result: String
    ) : ChangePassState()
    /**
     * A null field means that field has no error.
     */
    data class ValidationError(
        val errNewPass: String? = null,
        val errCurrPass: String? = null
    ) : ChangePassState()

    data class InternetState(
        val active: Boolean
    ) : ChangePassState()
}
