/*
 * Places an element 16dp below the referenced error title with 32dp margins to both parent edges;
 * fillToConstraints stretches it across that span, so in a 360dp-wide parent it is 296dp wide.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleErrorConstraint(
    private val titleError: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleError.bottom, margin = 16.dp)
            start.linkTo(parent.start, margin = 32.dp)
            end.linkTo(parent.end, margin = 32.dp)
            width = Dimension.fillToConstraints
        }
    }
}
