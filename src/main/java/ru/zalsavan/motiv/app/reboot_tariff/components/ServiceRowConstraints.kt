/*
 * Stacks an element directly beneath the supplied reference with no spacing and centres it
 * horizontally, since both side links go to the parent edges with no margins or width setting.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ServiceRowConstraints(
    private val serviceRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            serviceRow.bottom,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
        )
    }
}
