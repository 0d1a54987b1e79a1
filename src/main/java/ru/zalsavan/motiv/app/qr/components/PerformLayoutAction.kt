/*
 * Hands placement of the measured children to Measurer2 when Compose runs this placement block.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PerformLayoutAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) makes Measurer2's performLayout extension callable on the placement
        // scope, which receives the measurables and the placeable map.
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
