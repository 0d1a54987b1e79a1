/*
 * Places the measured children by handing their placeables to the measurer, which positions each
 * child from the solved constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer2

internal class ConfirmationDialogPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            // Receives the map filled by the measure pass that created this block.
            scope.performLayout(
                measurables = measurables,
                placeableMap = placeableMap
            )
        }
    }
}
