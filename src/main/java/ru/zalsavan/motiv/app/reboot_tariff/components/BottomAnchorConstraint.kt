package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

/**
 * If info about bill exist - attach to bottom of [BalanceInfoCard], if no - to [InfoCardConstraint]
 *
 * @param tariff is an entity that has all the necessary data
 * @param balanceInfoCard is a reference to {@link #BalanceInfoCardConstraint BalanceInfoCard}
 * @param infoCard is a reference to {@link #InfoCardConstraint InfoCard}
 */
class BottomAnchorConstraint(
    private val tariff: RebootTariff,
    private val balanceInfoCard: ConstrainedLayoutReference,
    private val infoCard: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // A null balanceInfo moves the anchor to the info card, so the balance card's position
            // is then ignored.
            top.linkTo(if (tariff.balanceInfo != null) balanceInfoCard.bottom
            else infoCard.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With top and bottom both linked and no height set, the element is centred vertically
            // between its anchor and the parent's bottom.
            bottom.linkTo(parent.bottom)
        }
    }
}
