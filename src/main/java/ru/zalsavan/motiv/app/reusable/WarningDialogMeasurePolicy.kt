/*
 * Measures the dialog's children with Measurer2 and sizes the layout to the result, then hands
 * placement to WarningDialogPlacement. The suppression lets it reach library members that are not
 * otherwise visible. It reads contentTracker and remeasureRequesterState inside measure, so writes
 * from WarningDialogConstraintContent and WarningDialogRemeasure make it run again.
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
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class WarningDialogMeasurePolicy(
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
        val layoutSize: IntSize
        // A new map is made on each pass. performMeasure fills it, and the placement block reads
        // it, so measure and placement share the same placeables.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Read so that content recomposition triggers a remeasure
        contentTracker.value
        // The size returned here becomes the width and height passed to layout below.
        layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Read so that an explicit remeasure request triggers a remeasure
        remeasureRequesterState.value
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = WarningDialogPlacement(measurer, measurables, placeableMap)
        )
    }
}
