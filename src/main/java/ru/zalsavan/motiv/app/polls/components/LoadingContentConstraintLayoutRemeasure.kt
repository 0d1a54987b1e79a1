/*
 * Forces a fresh measure by changing state the measure policy reads and marking the constraint set
 * as dirty.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class LoadingContentConstraintLayoutRemeasure(
    @JvmField
    internal val remeasureRequesterState: MutableState<Boolean>,
    @JvmField
    internal val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Toggling guarantees a different value on every call: false becomes true, then false
        // again.
        this.remeasureRequesterState.value = !this.remeasureRequesterState.value
        this.constraintSet.knownDirty = true
    }
}
