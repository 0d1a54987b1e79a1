/*
 * Pairs a question's numeric id with the answer given to it.
 */
package ru.zalsavan.motiv.app.polls.models

data class Answer(
    val questionId: Int,
    val answerType: AnswerType,
)
