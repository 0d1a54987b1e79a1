/*
 * Places an element 16 dp below the bottom of the given reference, with its start 48 dp in from
 * the parent's start edge.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BrowserValueConstraints(
    private val tvBrowserLabel: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(tvBrowserLabel.bottom, 16.dp)
        start.linkTo(parent.start, 48.dp)
    }
}
