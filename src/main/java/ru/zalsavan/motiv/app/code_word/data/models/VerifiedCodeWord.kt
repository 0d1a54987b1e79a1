/*
 * Holds a title and a details text; both are required non-null Strings.
 */
package ru.zalsavan.motiv.app.code_word.data.models

data class VerifiedCodeWord(
    val title: String,
    val details: String
)
