/*
 * Places an element 24dp below the given reference and centres it horizontally, with the default
 * bias, by linking both its start and its end to the parent without margins.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionTextConstraints(
    private val descriptionText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            descriptionText.bottom,
            24.dp,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
        )
    }
}
