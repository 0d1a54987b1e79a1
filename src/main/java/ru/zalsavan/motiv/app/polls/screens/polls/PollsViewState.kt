package ru.zalsavan.motiv.app.polls.screens.polls

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.polls.models.Poll

/**
 * The state of UI available to the Polls screen.
 */
data class PollsViewState(
    val polls: List<Poll>? = null,
    val bannerImagePath: String? = null,
    val error: ErrorResponse? = null
)
