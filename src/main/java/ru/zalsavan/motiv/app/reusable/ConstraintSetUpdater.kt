/*
 * Each call clones the layout scope's container into a RawConstraintSet. The first call stores it
 * in start and end alike; once both hold a value, later snapshots are offered to the channel and
 * neither state changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val temp = RawConstraintSet(scope.containerObject.clone())
        // Once both states are initialized, further updates go through the channel
        if (start.value != null && end.value != null) {
            channel.trySend(temp)
            return
        }
        start.value = temp
        // Both states then share one snapshot object.
        end.value = start.value
    }
}
