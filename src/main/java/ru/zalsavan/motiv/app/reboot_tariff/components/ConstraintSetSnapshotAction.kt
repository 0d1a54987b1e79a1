/*
 * Snapshots the scope's container into a RawConstraintSet on each call. While start or end is
 * still unset, the snapshot seeds both of them. After that, each snapshot is offered to the
 * channel for a consumer to receive.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())

        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            end.value = newConstraintSet
            return
        }

        // trySend never suspends, so a snapshot the channel cannot accept is dropped.
        channel.trySend(newConstraintSet)
    }
}
