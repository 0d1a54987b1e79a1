/*
 * Sets the constraints for an element that starts at the bottom edge of the supplied reference and
 * spans the parent's width minus 16dp on each side.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ServiceDividerConstraints(
    private val serviceDivider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            serviceDivider.bottom,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
            16.dp,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
            16.dp,
        )

        // The width comes from the links rather than the content; for example, on a 400dp parent
        // it is 368dp.
        constrainScope.width = Dimension.fillToConstraints
    }
}
