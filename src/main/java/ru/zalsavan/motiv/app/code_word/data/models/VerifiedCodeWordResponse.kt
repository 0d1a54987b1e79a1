/*
 * Has the same two fields as VerifiedCodeWord, with no serialization annotations on either.
 */
package ru.zalsavan.motiv.app.code_word.data.models

data class VerifiedCodeWordResponse(
    val title: String,
    val details: String
)
