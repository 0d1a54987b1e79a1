/*
 * Immutable state of the poll detail screen: the loaded poll, Boolean flags keyed by Int, sent and
 * loading flags, and any error.
 */
package ru.zalsavan.motiv.app.polls.screens.poll

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.polls.models.Poll

data class PollsDetailViewState(
    val poll: Poll? = null,
    val answersCheckedForBadWords: Map<Int, Boolean>? = null,
    val isPollSent: Boolean = false,
    val isLoading: Boolean = false,
    val error: ErrorResponse? = null,
)
