/*
 * Constrains a layout 16 dp below the allow button and 24 dp above the parent bottom, and centers
 * it horizontally in the parent.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Links layout top to the bottom of [allowButton]. */
internal class AllowButtonConstraints(
    private val allowButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(
                anchor = allowButton.bottom,
                margin = 16.dp
            )
            // With both horizontal edges linked to the parent and no width set, the layout is
            // centered rather than stretched.
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            bottom.linkTo(
                anchor = parent.bottom,
                margin = 24.dp
            )
        }
    }
}
