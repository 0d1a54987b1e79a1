/*
 * Each call captures the scope's current constraints as a new set built from a clone of its
 * container object. The two states are filled on the first call and only the channel receives sets
 * afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.bonus.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = set
            // end gets start's value, so both states hold the same set instance.
            end.value = start.value
        } else {
            // trySend never suspends and its result is ignored, so a set the channel cannot take
            // is dropped.
            channel.trySend(set)
        }
    }
}
