/*
 * Snapshots the layout scope's current constraints and hands the snapshot either to the start and
 * end states or to a channel.
 */
package ru.zalsavan.motiv.app.qr.components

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

    // The first set becomes both start and end; later sets go through the channel.
    override fun invoke() {
        // Cloning keeps the snapshot from changing when the scope's container is edited later.
        val rawConstraintSet = with(scope) { RawConstraintSet(containerObject.clone()) }
        if (start.value != null && end.value != null) {
            // trySend never suspends, and its result is ignored, so a set the channel cannot take
            // is dropped.
            channel.trySend(rawConstraintSet)
            return
        }
        start.value = rawConstraintSet
        // Both states then hold the same object; if only one of them was null, both are reset
        // together.
        end.value = start.value
    }
}
