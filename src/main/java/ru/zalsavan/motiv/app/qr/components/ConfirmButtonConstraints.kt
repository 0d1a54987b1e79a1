/*
 * Places an element 24 dp below the given reference's bottom and stretches it across the parent
 * between 24 dp margins on both sides.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConfirmButtonConstraints(
    private val btnConfirm: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(btnConfirm.bottom, 24.dp)
        start.linkTo(parent.start, 24.dp)
        end.linkTo(parent.end, 24.dp)
        // fillToConstraints makes the width follow the start and end links instead of the content,
        // so the two margins decide it.
        width = Dimension.fillToConstraints
    }
}
