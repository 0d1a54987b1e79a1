/*
 * A sealed set of screen states. Only the two error cases carry data: one holds a string resource
 * ID, the other an ErrorResponse.
 */
package ru.zalsavan.motiv.app.code_word.screens.code

import androidx.annotation.StringRes

import ru.zalsavan.motiv.app.models.ErrorResponse

sealed class CodeWordState {
    data object Idle : CodeWordState()
    data object Loading : CodeWordState()
    data object BadWord : CodeWordState()
    data class ValidationError(@StringRes val messageRes: Int) : CodeWordState()
    data class Error(val error: ErrorResponse) : CodeWordState()
}
