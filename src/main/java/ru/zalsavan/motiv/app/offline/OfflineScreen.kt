/*
 * Builds the offline screen by turning string resources into a list of USSD commands and a list of
 * help tips, keeping two expand/collapse flags and a refreshing flag as remembered state, and
 * passing everything to OfflineContent. Tapping a command dials it through dialUssd, except the
 * call-back code, which goes to onPickNumberClick. A refresh waits one second, reads
 * OfflineViewModel.checkOnline, clears the refreshing flag in both outcomes and calls onOnline
 * only when connected.
 */
package ru.zalsavan.motiv.app.offline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.offline.components.HelpItemUi
import ru.zalsavan.motiv.app.offline.components.OfflineContent
import ru.zalsavan.motiv.app.offline.components.UssdCommandUi
import ru.zalsavan.motiv.app.offline.utils.dialUssd

@Composable
fun OfflineScreen(
    viewModel: OfflineViewModel,
    onPickNumberClick: () -> Unit = {},
    onOnline: () -> Unit = {}
) {
    val context = LocalContext.current
    // Both expansion flags start collapsed and survive recomposition. They do not survive a
    // configuration change, because remember is used rather than rememberSaveable.
    var firstBlockExpanded by remember { mutableStateOf(false) }
    var secondBlockExpanded by remember { mutableStateOf(false) }
    // Drives the refresh indicator: it is set true when a refresh starts and cleared after the
    // connectivity check, whatever the result.
    var pullToRefreshTriggered by remember { mutableStateOf(false) }

    // This scope is tied to the composition, so leaving the screen during the delay cancels the
    // refresh coroutine and onOnline is never called.
    val scope = rememberCoroutineScope()

    // The strings are resolved here, outside remember, because stringResource is composable and
    // cannot run inside remember's calculation lambda.
    val checkBalanceText = stringResource(R.string.check_balance_text)
    val checkBalanceCode = stringResource(R.string.check_balance_code)
    val packageLeftoversText = stringResource(R.string.package_leftovers_text)
    val packageLeftoversCode = stringResource(R.string.package_leftovers_code)
    val deferredPaymentText = stringResource(R.string.eneble_deferred_payment_text)
    val deferredPaymentCode = stringResource(R.string.enable_deferred_payment_code)
    val rebootTariffText = stringResource(R.string.reboot_tariff_text)
    val rebootTariffCode = stringResource(R.string.reboot_tariff_code)
    val askToCallBackText = stringResource(R.string.ask_to_call_back_text)
    val askToCallBackCode = stringResource(R.string.ask_to_call_back_code)
    val phoneAndTariffText = stringResource(R.string.find_out_phone_and_tariff_text)
    val phoneAndTariffCode = stringResource(R.string.find_out_phone_and_tariff_code)
    val internetSettingsText = stringResource(R.string.order_internet_settings_text)
    val internetSettingsCode = stringResource(R.string.order_internet_settings_code)

    // Built once per composition. Since remember has no keys, strings resolved differently later,
    // such as after a locale change without recreation, will not reach these entries.
    val commonCodes = remember {
        listOf(
            UssdCommandUi(
                title = checkBalanceText,
                code = checkBalanceCode
            ),
            UssdCommandUi(
                title = packageLeftoversText,
                code = packageLeftoversCode
            ),
            UssdCommandUi(
                title = deferredPaymentText,
                code = deferredPaymentCode
            ),
            UssdCommandUi(
                title = rebootTariffText,
                code = rebootTariffCode
            ),
            UssdCommandUi(
                title = askToCallBackText,
                code = askToCallBackCode
            ),
            UssdCommandUi(
                title = phoneAndTariffText,
                code = phoneAndTariffCode
            ),
            UssdCommandUi(
                title = internetSettingsText,
                code = internetSettingsCode
            )
        )
    }

    // Unlike the command list, this list is rebuilt on every recomposition. Only the mobile-data
    // tip carries a code.
    val firstHelpItems: List<HelpItemUi> = listOf(
        HelpItemUi(
            title = stringResource(R.string.wi_fi_help_text),
            iconResId = R.drawable.ic_wifi
        ),
        HelpItemUi(
            title = stringResource(R.string.tariff_help_text),
            iconResId = R.drawable.ic_my_tariff
        ),
        HelpItemUi(
            title = stringResource(R.string.balance_help_text),
            iconResId = R.drawable.ic_balance
        ),
        HelpItemUi(
            title = stringResource(R.string.avia_mode_help_text),
            iconResId = R.drawable.ic_plane
        ),
        HelpItemUi(
            title = stringResource(R.string.roaming_help_text),
            iconResId = R.drawable.ic_earth
        ),
        HelpItemUi(
            title = stringResource(R.string.mobile_data_help_text),
            iconResId = R.drawable.ic_lte,
            code = stringResource(R.string.enable_mobile_data_code)
        )
    )

    OfflineContent(
        commands = commonCodes,
        helpItems = firstHelpItems,
        expandedCommands = firstBlockExpanded,
        onToggleCommands = { firstBlockExpanded = !firstBlockExpanded },
        helpExpanded = secondBlockExpanded,
        onToggleHelp = { secondBlockExpanded = !secondBlockExpanded },
        onUssdClick = { code ->
            // The call-back request opens the number picker instead of dialing
            if (code == askToCallBackCode) {
                onPickNumberClick()
            } else {
                dialUssd(context, code)
            }
        },
        onRefreshClick = {
            pullToRefreshTriggered = true
            scope.launch {
                // Keeps the refresh indicator visible for at least a second before checking.
                delay(1000)
                // Reads the last value held by the repository's connectivity flow rather than
                // probing the network again.
                val nowOnline = viewModel.checkOnline()
                if (nowOnline) {
                    pullToRefreshTriggered = false
                    onOnline()
                } else {
                    pullToRefreshTriggered = false
                }
            }
        },
        refreshing = pullToRefreshTriggered,
    )
}
