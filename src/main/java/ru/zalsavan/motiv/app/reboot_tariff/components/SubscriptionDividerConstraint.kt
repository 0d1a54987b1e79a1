package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Right after divider separates next section of info
 *
 * @property subscriptionDivider is a reference to [subscriptionDivider] to attach to it's bottom
 */
class SubscriptionDividerConstraint(private val subscriptionDivider: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Keeps a 24dp gap below the divider, so this section moves whenever the divider does.
            top.linkTo(subscriptionDivider.bottom, 24.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // fillToConstraints makes the width span exactly between the two 16dp margins,
            // ignoring the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
