/*
 * Status of a code-word action: Idle before or after a run, Loading during it, Error holding the
 * failure.
 */
package ru.zalsavan.motiv.app.code_word.management

import ru.zalsavan.motiv.app.models.ErrorResponse

sealed class CodeWordUiState {
    data object Idle : CodeWordUiState()
    data object Loading : CodeWordUiState()
    data class Error(val error: ErrorResponse) : CodeWordUiState()
}
