/*
 * An option as read by Gson, where `id` is non-null and JSON `next_question_number` fills
 * `nextQuestionNumber`.
 */
package ru.zalsavan.motiv.app.polls.models

import com.google.gson.annotations.SerializedName

data class OptionResponse(
    val id: Int,
    val option: String,
    @SerializedName("next_question_number") val nextQuestionNumber: Int? = null
)
