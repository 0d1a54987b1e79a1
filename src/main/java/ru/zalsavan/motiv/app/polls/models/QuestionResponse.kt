/*
 * Holds a question as Gson parses it, with its kind as a raw string.
 */
package ru.zalsavan.motiv.app.polls.models

import com.google.gson.annotations.SerializedName

data class QuestionResponse(
    val id: Int,
    val type: String,
    @SerializedName("question_number")
    val questionNumber: Int,
    val text: String,
    val options: List<OptionResponse>? = null,
)
