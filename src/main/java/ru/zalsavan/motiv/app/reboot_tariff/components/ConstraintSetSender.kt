/*
 * Each call snapshots the scope's current constraints and routes the snapshot: the first one seeds
 * both the start and end states, and later ones are queued on the channel.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Wraps a clone of the container object, so every call yields a new set.
        val set = RawConstraintSet(scope.containerObject.clone())
        // Once both states hold a set, further updates go through the channel
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel cannot take the set, the result is ignored
            // and the set is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // Both states now hold the same first snapshot.
            end.value = start.value
        }
    }
}
