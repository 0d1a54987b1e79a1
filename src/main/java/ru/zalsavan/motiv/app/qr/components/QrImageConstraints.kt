/*
 * Places an element 16 dp below the given reference's bottom and links it to both parent edges
 * with no margin, which centres it horizontally.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QrImageConstraints(
    private val ivQr: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(ivQr.bottom, 16.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
