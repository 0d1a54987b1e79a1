/*
 * Measures the confirmation dialog's children with the constraint solver and returns a layout that
 * places them. Each measure pass reads contentTracker and remeasureRequesterState, so a write to
 * either one schedules a new pass. performMeasure fills a fresh placeable map on every pass, and
 * ConfirmationDialogPlacementBlock then uses that map during placement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConfirmationDialogConstraintLayoutPolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Creating a new map on each pass keeps placeables from an earlier measurement out of
        // placement.
        val placeables: MutableMap<Measurable, Placeable> = mutableMapOf()
        // Reading the state subscribes this measure pass to content changes
        contentTracker.value

        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            placeableMap = placeables,
            optimizationLevel = optimizationLevel
        )
        // Reading the state subscribes this measure pass to remeasure requests
        remeasureRequesterState.value
        // The layout takes the size from the solver; placement is handed to the placement block
        // along with this pass's measurables and map.
        return layout(size.width, size.height) {
            ConfirmationDialogPlacementBlock(
                measurer = measurer,
                measurables = measurables,
                placeableMap = placeables
            ).invoke(this)
        }
    }
}
