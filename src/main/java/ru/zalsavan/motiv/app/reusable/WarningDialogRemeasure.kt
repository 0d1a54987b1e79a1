/*
 * Forces a new measure pass: toggling remeasureRequesterState changes a value the measure policy
 * reads, and knownDirty flags the constraint set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WarningDialogRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Toggling instead of assigning a fixed value means every call stores a value that differs
        // from the current one.
        remeasureRequesterState.run { value = !value }
        constraintSet.apply { knownDirty = true }
    }
}
