/*
 * Converts code word models between network request and response shapes and the types the rest of
 * the app uses.
 */
package ru.zalsavan.motiv.app.code_word.utils

import ru.zalsavan.motiv.app.code_word.data.models.CodeWord
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordRequest
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordResponse
import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWord
import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWordResponse

/**
 * Reads none of the response's fields, so every response maps to CodeWord itself.
 */
fun CodeWordResponse.toExternal() = CodeWord

/**
 * Each action becomes a lowercase string, so Change gives "change"; the when has no else branch,
 * so a new CodeWordAction will not compile until it gets a branch here.
 */
fun CodeWordParams.toNetwork() = CodeWordRequest(
    codeword,
    when (action) {
        CodeWordAction.Add -> "add"
        CodeWordAction.Change -> "change"
        CodeWordAction.Delete -> "delete"
    }
)

fun VerifiedCodeWordResponse.toExternal() = VerifiedCodeWord(title, details)
