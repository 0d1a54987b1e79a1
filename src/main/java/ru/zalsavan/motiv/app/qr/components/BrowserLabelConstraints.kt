/*
 * Aligns an element's top with the top of the given reference and sets its end 48 dp inside the
 * parent's end edge.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BrowserLabelConstraints(
    private val tvBrowserLabel: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(tvBrowserLabel.top)
        end.linkTo(parent.end, 48.dp)
    }
}
