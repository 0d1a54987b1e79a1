/*
 * Shows the reboot-tariff screen. It collects the view model's UI state and timer text, requests
 * the tariff once on entry, and shows a loading view, a success dialog or an error dialog
 * depending on the current state. The loaded tariff is kept in remembered state, so the main
 * content stays composed alongside those states. While the timer text is non-empty, the reboot
 * button is disabled.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reboot_tariff.components.RebootTariffContent
import ru.zalsavan.motiv.app.reboot_tariff.components.RebootTariffSuccessDialog
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff
import ru.zalsavan.motiv.app.reusable.InfoDialog
import ru.zalsavan.motiv.app.reusable.LoadingContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RebootTariffScreen(
    rebootTariffViewModel: RebootTariffViewModel = hiltViewModel(),
    onDeferredPaymentClicked: () -> Unit,
    onRechargeBalanceClicked: () -> Unit,
    onBackToMainClicked: () -> Unit
) {
    val uiState by rebootTariffViewModel.uiState.collectAsState()
    val timerState by rebootTariffViewModel.timerState.collectAsState()

    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ),
        skipHalfExpanded = false
    )
    // Bottom-sheet show and hide are suspend calls, so the click callbacks launch them in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    // Starts as null, so no tariff content is drawn until the first data state arrives.
    val rebootTariff = remember { mutableStateOf<RebootTariff?>(null) }
    val buttonEnabledState = remember { mutableStateOf(true) }

    // Keyed on Unit, so the tariff request runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        rebootTariffViewModel.getRebootTariff()
    }

    // The button stays disabled while the countdown timer is running
    LaunchedEffect(timerState) {
        // A null or empty timer text means no countdown is running, which enables the button. Any
        // other text disables it until the text empties again.
        buttonEnabledState.value = timerState.isNullOrEmpty()
    }

    when (val state = uiState) {
        is RebootTariffViewState.RebootTariffDataState -> {
            // Later states never reset this value, so the tariff stays available after loading,
            // error or success states replace the data state.
            rebootTariff.value = state.rebootTariff
        }

        is RebootTariffViewState.ServiceActivatedState -> {
            RebootTariffSuccessDialog(
                R.drawable.lovely_corgi,
                R.string.reboot_tariff_success_title,
                R.string.reboot_tariff_success_description,
                R.string.to_main_page
            ) {
                onBackToMainClicked.invoke()
            }
        }

        is RebootTariffViewState.ErrorState -> {
            InfoDialog(
                R.drawable.shocked_corgi,
                R.string.service_is_temporarily_unavailable,
                R.string.please_try_again_later,
                R.string.clear_text,
                onCloseButtonClicked = {
                    rebootTariffViewModel.clearErrorState()
                })
                {
                    // The close button and the dialog's main action both clear the error state,
                    // and either one dismisses the dialog.
                    rebootTariffViewModel.clearErrorState()
                }
        }

        is RebootTariffViewState.LoadingState -> LoadingContent()

        else -> {}
    }

    // Composed outside the when-block, so the content appears whenever a tariff exists, whatever
    // the current state. On reboot, the countdown starts first if the tariff has a disabling time,
    // and then the service is activated.
    rebootTariff.value?.let { tariff ->
        RebootTariffContent(
            data = tariff,
            modalBottomSheetState = modalBottomSheetState,
            buttonEnabledState = buttonEnabledState.value,
            timerText = timerState,
            onOpenBottomSheetClicked = { coroutineScope.launch { modalBottomSheetState.show() } },
            onCloseBottomSheetClicked = { coroutineScope.launch { modalBottomSheetState.hide() } },
            onRebootButtonClicked = {
                tariff.buttonDisablingTime?.toLong()?.let { time: Long ->
                    rebootTariffViewModel.startTimer(time)
                }
                rebootTariffViewModel.activateService(tariff.serviceId)
            },
            onDeferredPaymentClicked = onDeferredPaymentClicked,
            onRechargeBalanceClicked = onRechargeBalanceClicked,
        )
    }
}
