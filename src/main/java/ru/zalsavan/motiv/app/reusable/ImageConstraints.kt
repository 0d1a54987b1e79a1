package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Links layout top to the bottom of [image], along with layout start and end to the respective parent edges. */
internal class ImageConstraints(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Places the layout 32dp below the image bottom, spanning the parent width minus 16dp per
     * side.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(
                anchor = image.bottom,
                margin = 32.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 16.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 16.dp
            )
            // fillToConstraints stretches width between the 16dp start and end margins instead of
            // wrapping content.
            width = Dimension.fillToConstraints
        }
    }
}
