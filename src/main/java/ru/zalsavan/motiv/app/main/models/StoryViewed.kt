/*
 * Pairs a story id with a status string, without annotations.
 */
package ru.zalsavan.motiv.app.main.models

data class StoryViewed(
    val id: Int,
    val status: String
)
