package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Links layout top to the bottom of [message], along with layout start and end to the respective parent edges;
 * without a cancel button the bottom is linked to the parent bottom as well. */
internal class MessageConstraints(
    private val message: ConstrainedLayoutReference,
    private val buttonCancelText: String?
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(
                anchor = message.bottom,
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
            // With no cancel button this layout is the last one, so it anchors the chain 32dp
            // above the parent bottom.
            if (buttonCancelText == null) {
                bottom.linkTo(
                    anchor = parent.bottom,
                    margin = 32.dp
                )
            }
            // Width spans the parent minus 16dp on each side.
            width = Dimension.fillToConstraints
        }
    }
}
