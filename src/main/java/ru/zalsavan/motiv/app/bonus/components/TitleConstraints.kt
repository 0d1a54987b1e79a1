/*
 * Constrains an element to sit 8 dp below the parent's top and 16 dp in from the parent's end.
 */
package ru.zalsavan.motiv.app.bonus.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            top.linkTo(parent.top, 8.dp)
            // The bottom is tied to the title reference's bottom edge, and no start link is set.
            bottom.linkTo(title.bottom)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
