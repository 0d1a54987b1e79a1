/*
 * Places an element 32 dp below the bottom of the given reference, with its start 48 dp in from
 * the parent's start edge.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SiteLoginTitleConstraints(
    private val tvSiteLoginTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(tvSiteLoginTitle.bottom, 32.dp)
        start.linkTo(parent.start, 48.dp)
    }
}
