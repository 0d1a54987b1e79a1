package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Placed below the info card and stretched between the parent edges
 *
 * @property infoCard is a reference to the info card to attach to it's bottom
 */
class InfoCardConstraint(private val infoCard: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The 32dp gap sits below the info card's bottom edge.
            top.linkTo(infoCard.bottom, 32.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // Stretches the width to the space between the 16dp side margins rather than wrapping
            // the content.
            width = Dimension.fillToConstraints
        }
    }
}
