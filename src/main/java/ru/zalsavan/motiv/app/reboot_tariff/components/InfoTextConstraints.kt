/*
 * Positions an element 32dp below the supplied reference. Its start and end are both linked to the
 * parent edges with no margin, so it is centred between them.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class InfoTextConstraints(
    private val infoText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            infoText.bottom,
            32.dp,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
        )
    }
}
