/*
 * Pairs an optional code word, which defaults to null, with a required action.
 */
package ru.zalsavan.motiv.app.code_word.data.models

data class CodeWordParams(
    val codeword: String? = null,
    val action: CodeWordAction
)
