package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Links layout top to the parent top, along with layout end to the parent end. */
internal object TopEndConstraints : (ConstrainScope) -> Unit {
    /**
     * Pins the layout 16dp from the parent's top and end edges.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(
                anchor = parent.top,
                margin = 16.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 16.dp
            )
        }
    }
}
