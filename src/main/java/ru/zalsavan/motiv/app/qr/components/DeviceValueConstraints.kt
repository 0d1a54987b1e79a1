/*
 * Places an element 72 dp below the given reference's bottom, spanning the parent between 24 dp
 * margins on each side.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DeviceValueConstraints(
    private val tvDeviceValue: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(tvDeviceValue.bottom, 72.dp)
        start.linkTo(parent.start, 24.dp)
        end.linkTo(parent.end, 24.dp)
        // The width follows the start and end links, so the two 24 dp margins decide it.
        width = Dimension.fillToConstraints
    }
}
