/*
 * Constrains an element to sit 24dp below the referenced image and 32dp above the parent's bottom,
 * aligned to the image's start and end; fillToConstraints makes its width exactly the image's
 * width.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ImageConstraint(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(image.bottom, margin = 24.dp)
            start.linkTo(image.start)
            end.linkTo(image.end)
            bottom.linkTo(parent.bottom, margin = 32.dp)
            width = Dimension.fillToConstraints
        }
    }  
}
