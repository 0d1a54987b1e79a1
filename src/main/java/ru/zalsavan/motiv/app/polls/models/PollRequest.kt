/*
 * Outgoing poll body for Gson, carrying the CRM category, a feedback flag and a list of
 * `QuestionRequest`.
 */
package ru.zalsavan.motiv.app.polls.models

import com.google.gson.annotations.SerializedName

data class PollRequest(
    @SerializedName("category_crm") val categoryCrm: String,
    val feedback: Boolean,
    val questions: List<QuestionRequest>,
    @SerializedName("survey_id") val pollId: Int,
    @SerializedName("survey_subject") val pollName: String,
)
