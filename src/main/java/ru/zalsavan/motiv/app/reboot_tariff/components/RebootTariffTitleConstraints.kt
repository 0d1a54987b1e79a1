/*
 * Constrains the title 24 dp below the parent's top and centres it horizontally; as a singleton
 * object it keeps no per-use state.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object RebootTariffTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top, 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
