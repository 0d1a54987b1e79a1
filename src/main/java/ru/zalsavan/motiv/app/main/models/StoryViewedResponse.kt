/*
 * Gson form of StoryViewed, which reads the id from the stories_id key.
 */
package ru.zalsavan.motiv.app.main.models

import com.google.gson.annotations.SerializedName

data class StoryViewedResponse(
    @SerializedName("stories_id") val id: Int,
    val status: String
)
