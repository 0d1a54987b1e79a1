/*
 * Carries a question's text and its options in request form.
 */
package ru.zalsavan.motiv.app.polls.models

data class QuestionRequest(
    val options: List<OptionRequest>,
    val text: String
)
