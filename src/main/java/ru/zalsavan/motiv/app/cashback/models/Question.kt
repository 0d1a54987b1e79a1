/*
 * One ranked FAQ question; of its fields only answerText may be null.
 */
package ru.zalsavan.motiv.app.cashback.models

data class Question(
    val questionId: Int,
    val questionRank: Int,
    val questionText: String,
    val answerText: String?
)
