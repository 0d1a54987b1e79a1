/*
 * Places an element 24dp below the referenced error text and 32dp in from both parent edges; its
 * width is not set, so it keeps its own size between those links.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextErrorConstraint(
    private val textError: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(textError.bottom, margin = 24.dp)
            start.linkTo(parent.start, margin = 32.dp)
            end.linkTo(parent.end, margin = 32.dp)
        }
    }
}
