/*
 * A poll with its questions, where `questions` defaults to an empty list and `infoText` to null.
 */
package ru.zalsavan.motiv.app.polls.models

data class Poll(
    val id: Int,
    val numberPoll: Int,
    val categoryCrm: String,
    val pollName: String,
    val infoText: String? = null,
    val questions: List<Question> = emptyList(),
)
