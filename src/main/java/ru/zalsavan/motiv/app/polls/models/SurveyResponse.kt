/*
 * Holds one survey as Gson parses it, mapping snake_case JSON keys through SerializedName.
 */
package ru.zalsavan.motiv.app.polls.models

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @SerializedName("category_crm")
    val categoryCrm: String,
    val id: Int,
    @SerializedName("info_text")
    val infoText: String,
    @SerializedName("number_survey")
    val numberSurvey: Int,
    val questions: List<QuestionResponse>? = null,
    @SerializedName("survey_subject")
    val surveySubject: String
)
