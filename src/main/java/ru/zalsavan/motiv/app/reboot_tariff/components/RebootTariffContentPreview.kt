/*
 * Renders RebootTariffContent in the Compose preview with a fixed RebootTariff, a hidden modal
 * bottom sheet and do-nothing callbacks for the reboot, deferred payment and recharge actions. The
 * open and close lambdas launch show and hide on a remembered coroutine scope, so the sheet can be
 * toggled in interactive preview.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

@ExperimentalMaterialApi
@Preview(widthDp = 360, showBackground = true)
@Composable
private fun RebootTariffContentPreview() {
    val tariff = RebootTariff(
        "Для подключения услуги Ваш баланс должен быть не ниже 5000.01 ₽\nПожалуйста, пополните баланс или подключите отложенный платёж",
        0.2,
        null,
        true,
        null,
        true,
        9885,
        "Неизрасходованные остатки пакетов не \"сгорают\"",
        4381,
        2554,
        "31 марта",
        9767
    )
    // The sheet starts hidden, and show and hide animate over 500 ms with FastOutSlowInEasing.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        )
    )
    val coroutineScope = rememberCoroutineScope()
    // The lambda is keyed on the scope and the sheet state, so the same instance is kept across
    // recompositions while both stay the same. show() suspends, which is why it runs inside
    // launch.
    val openBottomSheet: () -> Unit = remember(coroutineScope, sheetState) {
        {
            coroutineScope.launch { sheetState.show() }
        }
    }
    val closeBottomSheet: () -> Unit = remember(coroutineScope, sheetState) {
        {
            coroutineScope.launch { sheetState.hide() }
        }
    }
    // These are empty lambdas, each remembered as one instance, so clicking reboot, deferred
    // payment or recharge does nothing in the preview.
    val openActivateServiceDialog = remember { {} }
    val void = remember { {} }
    val openRequestPaymentDialog = remember { {} }

    // The timer text is empty while the button stays enabled.
    RebootTariffContent(
        data = tariff,
        modalBottomSheetState = sheetState,
        buttonEnabledState = true,
        timerText = "",
        onOpenBottomSheetClicked = openBottomSheet,
        onCloseBottomSheetClicked = closeBottomSheet,
        onRebootButtonClicked = openActivateServiceDialog,
        onDeferredPaymentClicked = openRequestPaymentDialog,
        onRechargeBalanceClicked = void
    )
}
