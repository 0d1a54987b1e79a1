/*
 * Measures a constraint-based layout in Compose. The measure step hands the children, the
 * constraint set and the incoming constraints to the Measurer2, which fills a placeable map and
 * returns the overall size. The placement step then reuses that same measurer and map.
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

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Created fresh on each measure pass; performMeasure fills it and the placement block
        // later looks each child up in it.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Reading a state value during measure subscribes this pass to it, so any change to the
        // flag schedules another measure.
        contentTracker.value // access state to force remeasure on each recomposition
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        remeasureRequesterState.value // used to force a remeasure on demand

        return layout(
            size.width,
            size.height,
            placementBlock = ConstraintPlacementBlock(
                measurer,
                measurables,
                placeableMap
            )
        )
    }
}
