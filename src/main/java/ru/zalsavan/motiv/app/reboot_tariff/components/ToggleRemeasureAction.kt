package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Flips the remeasure flag and marks the constraint set as dirty so the layout is measured again.
 */
class ToggleRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Only the change matters, not the value; toggling always changes it and so always
        // invalidates readers.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the set dirty so the next measure re-applies constraints instead of reusing cached
        // ones.
        constraintSet.knownDirty = true
    }
}
