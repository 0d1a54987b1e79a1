/*
 * An answer choice whose id and next-question number default to null; only the text is required.
 */
package ru.zalsavan.motiv.app.polls.models

data class Option(
    val id: Int? = null,
    val option: String,
    val nextQuestionNumber: Int? = null
)
