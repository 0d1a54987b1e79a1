/*
 * One-off outcomes of code-word actions; Success carries the action that finished.
 */
package ru.zalsavan.motiv.app.code_word.management

import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction

sealed class CodeWordUiEvent {

    data class Success(val action: CodeWordAction) : CodeWordUiEvent()
}
