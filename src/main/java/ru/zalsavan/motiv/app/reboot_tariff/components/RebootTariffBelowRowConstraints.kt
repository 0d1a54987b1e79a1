/*
 * Constrains a composable to sit below the given subscription row and centres it horizontally
 * within the parent.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RebootTariffBelowRowConstraints(
    private val subscriptionRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // No margin, so it touches the row's bottom edge.
            top.linkTo(subscriptionRow.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
