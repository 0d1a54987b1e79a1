/*
 * Renders the reboot-tariff screen inside a modal bottom sheet layout, and the sheet shows a fixed
 * service description. The caller owns the sheet state, the button enablement and the timer text.
 * This function only picks the button label and passes every callback on to the constraint-based
 * content or to the sheet's close action.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff
import ru.zalsavan.motiv.app.reusable.AboutServiceBottomSheetContent

@ExperimentalMaterialApi
@Composable
fun RebootTariffContent(
    data: RebootTariff,
    modalBottomSheetState: ModalBottomSheetState,
    buttonEnabledState: Boolean,
    timerText: String?,
    onOpenBottomSheetClicked: () -> Unit,
    onCloseBottomSheetClicked: () -> Unit,
    onRebootButtonClicked: () -> Unit,
    onDeferredPaymentClicked: () -> Unit,
    onRechargeBalanceClicked: () -> Unit,
) {
    // An enabled button reads reboot when data.buttonReboot is true, and replenish balance
    // otherwise. A disabled button shows timerText instead, so enabled=false with a null timerText
    // gives an empty label.
    val buttonText = when {
        buttonEnabledState && data.buttonReboot -> stringResource(id = R.string.reboot_tariff_button)
        buttonEnabledState && !data.buttonReboot -> stringResource(id = R.string.replenish_balance)
        else -> timerText.orEmpty()
    }
    // Sheet visibility follows modalBottomSheetState alone, and only the top two corners are
    // rounded by 8 dp.
    ModalBottomSheetLayout(
        sheetContent = {
            AboutServiceBottomSheetContent(
                topIconResId = R.drawable.ic_rectangle_dialog,
                aboutTitleResId = R.string.about_service,
                closeIconResId = R.drawable.ic_close_icon,
                titleText = stringResource(R.string.features_of_the_service_provision),
                descriptionText = stringResource(R.string.reboot_tariff_service_description),
                textAlign = TextAlign.Center,
            ) {
                // Closing only forwards to the caller, and this function never hides the sheet
                // itself, so hiding it is up to whoever owns modalBottomSheetState.
                onCloseBottomSheetClicked.invoke()
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
        sheetBackgroundColor = colorResource(R.color.color_background),
        scrimColor = colorResource(R.color.design_bottom_sheet_scrim_color),
    ) {
        // Fills the whole content area of the sheet layout with the same background colour as the
        // sheet.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_background))
        ) {
            // contentTracker is remembered, so the same state object survives recomposition. The
            // ConstraintLayout receiver is passed as scope, and the helpers callback does nothing.
            RebootTariffConstraintContent(
                contentTracker = remember { mutableStateOf(Unit) },
                scope = this,
                onHelpersChanged = {},
                data = data,
                buttonEnabledState = buttonEnabledState,
                buttonText = buttonText,
                onOpenBottomSheetClicked = onOpenBottomSheetClicked,
                onRebootButtonClicked = onRebootButtonClicked,
                onDeferredPaymentClicked = onDeferredPaymentClicked,
                onRechargeBalanceClicked = onRechargeBalanceClicked,
            ).Content()
        }
    }
}

@ExperimentalMaterialApi
@Preview
@Composable
fun RebootTariffContentPreview() {
    AppTheme {

    }
}
