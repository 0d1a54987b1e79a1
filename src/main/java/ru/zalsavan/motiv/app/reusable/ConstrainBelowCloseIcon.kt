/*
 * Holds a reference to the close icon and, when applied to a ConstrainScope, places the element
 * just below that icon, centered between the parent's start and end edges.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowCloseIcon(
    private val closeIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(closeIcon.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
