/*
 * Same shape as CodeWordParams, but the action is a plain String rather than the sealed type.
 */
package ru.zalsavan.motiv.app.code_word.data.models

data class CodeWordRequest(
    val codeword: String? = null,

    val action: String
)
