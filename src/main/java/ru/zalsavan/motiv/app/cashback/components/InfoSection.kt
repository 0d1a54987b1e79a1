/*
 * Builds the cashback info column from a possibly null Cashback, showing sections by which fields
 * are set. With no charge remainder it shows the tariff and activation status, with one it shows
 * the bonus section, and with a rest amount it adds received packages.
 */
package ru.zalsavan.motiv.app.cashback.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun InfoSection(
    modifier: Modifier = Modifier,
    cashback: Cashback?,
    onChangeTariffButtonClicked: () -> Unit,
    onActivateButtonClicked: (Int?) -> Unit
) {
    Column(modifier = modifier) {
        // A null cashback fails the middle check, so the status section is skipped. Passing that
        // check also lets cashback be used as non-null below.
        if (cashback?.chargeRest == null &&
            cashback?.isCashbackEnabledButNotFound != null &&
            cashback.isCashbackAvailable != null
        )
            CashbackStatusSection(
                cashback.isCashbackEnabledButNotFound,
                cashback.isCashbackAvailable,
                onChangeTariffButtonClicked,
                { onActivateButtonClicked(cashback.cashbackId) }
            )
        if (cashback?.chargeRest != null) {
            CashbackBonusSection(cashback)
        }

        // The spacer is always added, even when cashback is null.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
        if (cashback?.restAmount != null) {
            ReceivedPackagesSection(cashback = cashback)
        }
    }
}

@Preview
@Composable
fun InfoSectionPreview() {
    // The preview wraps nothing in the theme, so it renders empty.
    AppTheme {
    }
}
