/*
 * Measures and places ConstraintLayout children by delegating both steps to the shared Measurer2.
 * performMeasure sizes the children under the constraint set and stores each result in a per-pass
 * map. performLayout then places them from that same map. Reading the two state holders during
 * measure subscribes this pass to them, so changing contentTracker or toggling
 * remeasureRequesterState schedules a new measure.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Any>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // This map is new on every pass and links the two measurer calls, so both must receive the
        // same instance.
        val placeables = mutableMapOf<Measurable, Placeable>()

        contentTracker.value // Read so that content changes trigger a remeasure

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel,
        )

        remeasureRequesterState.value // Read so that remeasure requests trigger a remeasure
        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
