/*
 * Holds one question: its kind, position, text and options, which default to empty.
 */
package ru.zalsavan.motiv.app.polls.models

data class Question(
    val id: Int,
    val type: QuestionType,
    val questionNumber: Int,
    val text: String,
    val options: List<Option> = emptyList()
)
