/*
 * Snapshots the constraints of a ConstraintLayout scope into a RawConstraintSet. The snapshot goes
 * either into two shared states or into a channel. The file-level suppression allows access to
 * internal library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.polls.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlin.Unit

import kotlinx.coroutines.channels.Channel

@Suppress("FunctionName", "ObjectPropertyName", "PrivatePropertyName")
public class `ComposableSingletons$LoadingContentKt$lambda__1250561922$lambda$3$$inlined$ConstraintLayout$1$1`(
    @JvmField
    internal val `$scope`: ConstraintLayoutScope,
    @JvmField
    internal val `$start`: MutableState<RawConstraintSet?>,
    @JvmField
    internal val `$end`: MutableState<RawConstraintSet?>,
    @JvmField
    internal val `$channel`: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloning means later edits to the scope leave stored or sent snapshots unchanged.
        val set = RawConstraintSet(`$scope`.containerObject.clone())
        // The first snapshot seeds both states; later ones are pushed through the channel.
        if (`$start`.value !== null && `$end`.value !== null) {
            // trySend never suspends, and if the channel refuses the value, the snapshot is
            // dropped.
            `$channel`.trySend(set)
        } else {
            `$start`.value = set
            // Both states now hold the same snapshot object.
            `$end`.value = `$start`.value
        }
    }
}
