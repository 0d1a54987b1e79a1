/*
 * When invoked, forces the measure policy that reads this boolean state to run again and flags the
 * constraint set as dirty.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Toggling changes the value on every call, so repeated requests are each observed.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
