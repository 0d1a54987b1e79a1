/*
 * Gson form of Story with the same fields; only requiresToken maps from a renamed key,
 * requires_token.
 */
package ru.zalsavan.motiv.app.main.models

import com.google.gson.annotations.SerializedName

data class StoryResponse(
    val id: Int,
    val name: String,
    val rank: Int,
    val path: String,
    val looked: Boolean? = null,
    val link: String,
    @SerializedName("requires_token") val requiresToken: Boolean? = null
)
