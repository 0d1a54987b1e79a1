/*
 * Lines an element's top up with the given reference's top and keeps its end 48 dp from the
 * parent's end edge.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DeviceLabelConstraints(
    private val tvDeviceLabel: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(tvDeviceLabel.top)
        end.linkTo(parent.end, 48.dp)
    }
}
