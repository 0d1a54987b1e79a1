/*
 * Measures the layout's children through Measurer2 and then places them with
 * LoadingContentConstraintLayoutPlacement. performMeasure fills a new Measurable-to-Placeable map
 * and returns the layout size. That same map is handed to placement, so placement depends on this
 * measure call having run first.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class LoadingContentConstraintLayoutMeasurePolicy(
    @JvmField
    internal val contentTracker: MutableState<Unit>,
    @JvmField
    internal val measurer: Measurer2,
    @JvmField
    internal val constraintSet: ConstraintSetForInlineDsl,
    @JvmField
    internal val optimizationLevel: Int,
    @JvmField
    internal val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map on every pass keeps placeables from an earlier pass out of this pass's
        // placement.
        val map = mutableMapOf<Measurable, Placeable>()
        // Read only so that content changes trigger a remeasure
        this@LoadingContentConstraintLayoutMeasurePolicy.contentTracker.value
        // Solves constraintSet within the incoming constraints and layout direction at
        // optimizationLevel, recording each child's placeable in the map.
        val size =
            this@LoadingContentConstraintLayoutMeasurePolicy.measurer
                .performMeasure(
                    constraints,
                    layoutDirection,
                    this@LoadingContentConstraintLayoutMeasurePolicy.constraintSet,
                    measurables,
                    map,
                    this@LoadingContentConstraintLayoutMeasurePolicy.optimizationLevel,
                )
        // Read only so that remeasure requests trigger a remeasure
        this@LoadingContentConstraintLayoutMeasurePolicy.remeasureRequesterState.value
        // The layout takes exactly the width and height the measurer reported.
        return layout(size.width, size.height) {
            LoadingContentConstraintLayoutPlacement(
                measurer = this@LoadingContentConstraintLayoutMeasurePolicy.measurer,
                measurables = measurables,
                placeableMap = map,
            ).invoke(this)
        }
    }
}
