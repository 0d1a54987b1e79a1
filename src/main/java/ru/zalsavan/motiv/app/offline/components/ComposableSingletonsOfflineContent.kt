/*
 * Builds sample data for the offline screen and renders it once. String resources are resolved
 * into text/code pairs. Seven of them become UssdCommandUi entries, and six help texts with icons
 * become HelpItemUi entries. Both lists go to OfflineContent inside a background-colored Box. All
 * callbacks are empty and the flags are fixed (canCallUssd on, location permission not off, no
 * USSD action needed), so the output shows one static state and clicks do nothing.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ru.zalsavan.motiv.app.R

/**
 * Being an object, it creates the lambda below once, and every reader shares that single instance.
 */
object `ComposableSingletons$OfflineContentKt` {
    // Preview content: offline screen with sample USSD commands and help items
    internal val `lambda$-1504449840` = composableLambdaInstance(
        key = -1504449840,
        tracked = false,
        block = @Composable {
          // Each pair is resolved here, outside remember, because stringResource is composable and
          // cannot be called inside remember's calculation block.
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
          // remember has no keys, so the seven-entry list built on first composition is kept
          // across recompositions, and later values of the strings above do not replace it. The
          // order here is the order handed to OfflineContent.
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
          // This list is not remembered, so it is rebuilt on every recomposition. Only the last
          // item passes a code; the first five leave it at the default null.
          val helpItems = listOf(
            HelpItemUi(stringResource(R.string.wi_fi_help_text), R.drawable.ic_wifi),
            HelpItemUi(stringResource(R.string.tariff_help_text), R.drawable.ic_my_tariff),
            HelpItemUi(stringResource(R.string.balance_help_text), R.drawable.ic_balance),
            HelpItemUi(stringResource(R.string.avia_mode_help_text), R.drawable.ic_plane),
            HelpItemUi(stringResource(R.string.roaming_help_text), R.drawable.ic_earth),
            HelpItemUi(
              title = stringResource(R.string.mobile_data_help_text),
              iconResId = R.drawable.ic_lte,
              code = stringResource(R.string.enable_mobile_data_code)
            )
          )
          Box(
              modifier = Modifier
                  .background(colorResource(R.color.basic_background_color))
          ) {
            // canCallUssd is true here, unlike the USSD list sample, so this renders the enabled
            // variant.
            OfflineContent(
              ussdCommands = ussdCommands,
              helpItems = helpItems,
              canCallUssd = true,
              onToCallCenterScreenClicked = {
              },
              isLocationPermissionOff = false,
              onOpenLocationSettingsClick = {
              },
              onUssdCommandClicked = {
              },
              onOpenBluetoothSettingsClick = {
              },
              ussdActionNeeded = false
            )
          }}
        )
}
