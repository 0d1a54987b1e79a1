/*
 * Carries stories, a loading flag and any load error; starts empty, not loading.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.main.models.Story
import ru.zalsavan.motiv.app.models.ErrorResponse

data class StoriesUiState(
    val isLoading: Boolean = false,
    val items: List<Story>? = null,
    val error: ErrorResponse? = null
)
