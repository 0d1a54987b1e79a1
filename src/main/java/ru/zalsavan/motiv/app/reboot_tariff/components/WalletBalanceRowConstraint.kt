package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Right after wallet balance row (in the center)
 *
 * @property walletBalanceRow is a reference to {@link #WalletBalanceRowConstraint WalletBalanceRow}
 * to attach to it's bottom
 */
class WalletBalanceRowConstraint(private val walletBalanceRow: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(walletBalanceRow.bottom, 24.dp)
            // Start and end are linked with no width set, so the element keeps its content width
            // and is centred horizontally.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
