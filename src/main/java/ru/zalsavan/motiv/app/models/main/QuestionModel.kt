/*
 * Holds one ranked question with its text and optional answer.
 */
package ru.zalsavan.motiv.app.models.main

data class QuestionModel(
    val question_id: Int,
    val question_rank: Int,
    val question_text: String,
    val answer_text: String?
)
