/*
 * Sets an element 16 dp under the given reference's bottom edge and 48 dp in from the parent's
 * start edge.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IpValueConstraints(
    private val tvIpLabel: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(tvIpLabel.bottom, 16.dp)
        start.linkTo(parent.start, 48.dp)
    }
}
