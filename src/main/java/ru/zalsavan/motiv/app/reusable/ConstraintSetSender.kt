/*
 * Snapshots a ConstraintLayout scope's constraints: the first snapshot seeds both start and end
 * states, later ones go to a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloning the container gives the snapshot its own object.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            // Both states hold the same snapshot at first.
            end.value = start.value
        } else {
            // trySend never suspends; a rejected snapshot is dropped.
            channel.trySend(constraintSet)
        }
    }
}
