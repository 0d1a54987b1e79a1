/*
 * Pins an element 24dp above its parent's bottom edge with 24dp start and end insets; being an
 * object, every caller shares this single stateless instance.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ButtonBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom,
            24.dp,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
            24.dp,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
            24.dp,
        )
    }
}
