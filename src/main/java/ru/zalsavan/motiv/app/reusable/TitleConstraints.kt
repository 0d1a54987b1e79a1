package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Links layout top to the bottom of [title], along with layout start and end to the respective parent edges. */
internal class TitleConstraints(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Places the layout 32dp below the title bottom, spanning the parent width minus 16dp per
     * side.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(
                anchor = title.bottom,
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
            // Without fillToConstraints the text would wrap to its own width and ignore the side
            // margins.
            width = Dimension.fillToConstraints
        }
    }
}
