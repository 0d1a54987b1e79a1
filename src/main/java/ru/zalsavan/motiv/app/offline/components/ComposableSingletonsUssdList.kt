/*
 * Renders the USSD command list on its own with sample data. The same seven text/code string pairs
 * as the offline screen sample are resolved, kept in a remembered list and passed to UssdList
 * inside a padded, background-colored Box. canCallUssd is false and both callbacks are empty, so
 * it shows the list with calls off and ignores clicks.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.R

/**
 * Being an object, it builds the lambda below once and shares it. Its key -1927793872 differs from
 * the offline screen sample's key.
 */
object `ComposableSingletons$UssdListKt` {
    // Preview content: USSD command list with sample commands
    internal val `lambda$-1927793872` = composableLambdaInstance(
        key = -1927793872,
        tracked = false,
        block = @Composable {
          val checkBalanceText = stringResource(R.string.check_balance_text)
          val checkBalanceCode = stringResource(R.string.check_balance_code)
          val packageLeftoversText = stringResource(R.string.package_leftovers_text)
          val packageLeftoversCode = stringResource(R.string.package_leftovers_code)
          val enableDeferredPaymentText =
              stringResource(R.string.eneble_deferred_payment_text)
          val enableDeferredPaymentCode =
              stringResource(R.string.enable_deferred_payment_code)
          val rebootTariffText = stringResource(R.string.reboot_tariff_text)
          val rebootTariffCode = stringResource(R.string.reboot_tariff_code)
          val askToCallBackText = stringResource(R.string.ask_to_call_back_text)
          val askToCallBackCode = stringResource(R.string.ask_to_call_back_code)
          val findOutPhoneAndTariffText =
              stringResource(R.string.find_out_phone_and_tariff_text)
          val findOutPhoneAndTariffCode =
              stringResource(R.string.find_out_phone_and_tariff_code)
          val orderInternetSettingsText =
              stringResource(R.string.order_internet_settings_text)
          val orderInternetSettingsCode =
              stringResource(R.string.order_internet_settings_code)
          // This remember has no keys, so the list from the first composition stays fixed even if
          // the resolved strings above change later.
          val ussdCommands = remember {
            listOf(
              UssdCommandUi(checkBalanceText, checkBalanceCode),
              UssdCommandUi(packageLeftoversText, packageLeftoversCode),
              UssdCommandUi(enableDeferredPaymentText, enableDeferredPaymentCode),
              UssdCommandUi(rebootTariffText, rebootTariffCode),
              UssdCommandUi(askToCallBackText, askToCallBackCode),
              UssdCommandUi(findOutPhoneAndTariffText, findOutPhoneAndTariffCode),
              UssdCommandUi(orderInternetSettingsText, orderInternetSettingsCode)
            )
          }
          // background comes before padding in the chain, so the color fills the whole Box,
          // including the 16dp inset around UssdList.
          Box(
              modifier = Modifier
                  .background(colorResource(R.color.basic_background_color))
                  .padding(16.dp)
          ) {
            // Unlike OfflineContent, this takes no helpItems; only the commands and the
            // call-center and command-click callbacks are wired.
            UssdList(
              ussdCommands = ussdCommands,
              canCallUssd = false,
              onToCallCenterScreenClicked = {
              },
              onUssdCommandClicked = {
              }
            )
          }}
        )
}
