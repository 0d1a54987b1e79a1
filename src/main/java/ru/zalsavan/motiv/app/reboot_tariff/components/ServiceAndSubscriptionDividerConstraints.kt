/*
 * Places an element flush under the given reference, with no gap, and stretches it across the
 * parent between 16dp insets on both sides.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ServiceAndSubscriptionDividerConstraints(
    private val serviceAndSubscriptionDivider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            serviceAndSubscriptionDivider.bottom,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
            16.dp,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
            16.dp,
        )

        // With fillToConstraints, a 360dp-wide parent yields a 328dp-wide element.
        constrainScope.width = Dimension.fillToConstraints
    }
}
