package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Links layout top to the parent top, along with layout start and end
 * to the parent start and end respectively. */
internal object TopStartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(
                anchor = parent.top,
                margin = 32.dp
            )
            start.linkTo(anchor = parent.start)
            // Linking both start and end with no margin centres the layout horizontally.
            end.linkTo(anchor = parent.end)
        }
    }
}
