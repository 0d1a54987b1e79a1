/*
 * Holds a pop-up message parsed by Gson, mapping snake_case JSON keys onto camelCase properties.
 */
package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

/**
 * Only link is optional; every other field is non-null in Kotlin.
 */
data class PopUpResponse(
    @SerializedName("message_id") val messageId: Int,
    val system: String,
    val header: String,
    val text: String,
    @SerializedName("button_show") val isButtonShow: Boolean,
    @SerializedName("button_text") val buttonText: String,
    val link: String? = null
)
