/*
 * Gathers one user's poll result: device and app details, poll identity, feedback flag and
 * answered questions.
 */
package ru.zalsavan.motiv.app.polls.models

data class UserPoll(
    val abonNumber: String,
    val deviceModel: String,
    val versionOs: String,
    val versionApp: String,
    val pollId: Int,
    val categoryCrm: String,
    val pollName: String,
    val feedback: Boolean,
    val answeredQuestions: List<Question>
)
