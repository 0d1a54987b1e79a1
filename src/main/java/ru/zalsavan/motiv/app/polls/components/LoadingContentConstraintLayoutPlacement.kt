/*
 * Placement step in which Measurer2 positions the measurables using the placeables recorded while
 * measuring; the map must come from the same measure pass as the list.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class LoadingContentConstraintLayoutPlacement(
    @JvmField
    internal val measurer: Measurer2,
    @JvmField
    internal val measurables: List<Measurable>,
    @JvmField
    internal val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        this.measurer.performLayout(
            placementScope,
            this.measurables,
            this.placeableMap,
        )
    }
}
