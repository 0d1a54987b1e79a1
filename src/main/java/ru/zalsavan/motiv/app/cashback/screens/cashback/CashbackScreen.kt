/*
 * Shows the cashback screen, loading its data once on entry and mirroring each view-model state
 * into local remembered values that drive the content and four dialogs. Data goes from uiState
 * through the effect below into those values, which the content and dialogs read. Dialog buttons
 * either call back into the view model or reset the local flag, and the result dialogs also reload
 * the data.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.reusable.ConfirmationDialog
import ru.zalsavan.motiv.app.reusable.InfoDialog
import ru.zalsavan.motiv.app.reusable.LoadingContent

@Composable
fun CashbackScreen(
    viewModel: CashbackViewModel = hiltViewModel(),
    onChangeTariffButtonClicked: () -> Unit,
) {

    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val bannerImageUrl = remember { mutableStateOf<String?>("") }
    val cashback = remember { mutableStateOf<Cashback?>(null) }
    val faqList = remember { mutableStateOf<List<Question>>(emptyList()) }

    val isCashbackEnabled = remember { mutableStateOf(false) }
    val isCashbackDisabled = remember { mutableStateOf(false) }
    val showDisableConfirmation = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }

    // Keyed on Unit, so the load starts once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadCashbackScreenData()
    }
    // Back presses go to the view model instead of the default back behaviour.
    BackHandler {
        viewModel.navigateBack()
    }
    // Restarts each time uiState emits a different value. Content fields change only on
    // ContentState, so the last loaded banner, cashback and FAQ stay in place while other states
    // are shown.
    LaunchedEffect(uiState) {

        Log.d("CashbackScreen", "FAQ list loaded: ${uiState}")
        // All three flags are recomputed from every state, so a new state clears an earlier one;
        // for example, going from CashbackEnabled to LoadingState hides the enabled dialog.
        isLoading.value = uiState is CashbackViewState.LoadingState
        isCashbackEnabled.value = uiState is CashbackViewState.CashbackEnabled
        isCashbackDisabled.value = uiState is CashbackViewState.CashbackDisabled

        when (uiState) {
            is CashbackViewState.ContentState -> {
                // The explicit cast is needed because uiState is a delegated property, which
                // Kotlin does not smart-cast.
                val contentState = uiState as CashbackViewState.ContentState
                bannerImageUrl.value = contentState.bannerImagePath
                cashback.value = contentState.cashback
                faqList.value = contentState.faqList

            }
            is CashbackViewState.ErrorState -> {
                val errorState = uiState as CashbackViewState.ErrorState
                // Only ErrorState sets this and only the dialog's button clears it, so the error
                // dialog stays open through later state changes.
                errorMessage.value = errorState.error.errorDescription
            }
            else -> {}
        }
    }
    // Only the content is swapped for the loading view, so the dialogs below can still appear over
    // it.
    if (isLoading.value) {
        LoadingContent()
    } else {
        CashbackContent(
            context = context,
            bannerImageUrl = bannerImageUrl.value,
            cashback = cashback.value,
            faqList = faqList.value,
            onChangeTariffButtonClicked = onChangeTariffButtonClicked,
            onActivateButtonClicked = {
              viewModel.activateService(it)

            },
            onFAQItemClicked = {
                viewModel.navigateToCashbackFAQScreen(questionId = it)
            },
            onRefuseCashbackButtonClicked = { showDisableConfirmation.value = true },

        )
    }
    // Both resets are needed: clearState clears the view-model side, and the local null closes the
    // dialog.
    if (errorMessage.value != null) {
        InfoDialog(
            imageResId = R.drawable.shocked_corgi,
            infoTitle = R.string.service_is_temporarily_unavailable,
            infoMessage = R.string.please_try_again_later,
            buttonTextResId = R.string.clear_text,
            false,
            onDialogButtonClicked = {
                viewModel.clearState()
                errorMessage.value = null
            },
        )
    }
    // Confirming clears the state and reloads, so the screen shows the data after activation.
    if (isCashbackEnabled.value) {
        InfoDialog(
            imageResId = R.drawable.like_corgi,
            infoTitle = R.string.cashback_enabled_title_text,
            infoMessage = R.string.cashback_enabled_description_text,
            buttonTextResId = R.string.great_text,
            false,
            onDialogButtonClicked = {
                viewModel.clearState()

                viewModel.loadCashbackScreenData()  // Перезапуск загрузки данных
                isCashbackEnabled.value = false

            },


        )
    }

    // Both buttons close the dialog, but disabling is requested only on the yes answer (it is
    // true) and only when a cashback has been loaded.
    if (showDisableConfirmation.value) {
        ConfirmationDialog(
            imageResId = R.color.orange_text_color,
            title = R.string.cashback_disabling_title_text,
            message = R.string.cashback_disabling_description_text,
            buttonYesTextResId = R.string.yes_text,
            buttonNoTextResId = R.string.no_text,
            onActionButtonClicked = {
                if (it) cashback.value?.let { cashback -> viewModel.disableService(cashback.cashbackId) }
                showDisableConfirmation.value = false
            },
            onCloseButtonClicked = { showDisableConfirmation.value = false },

        )
    }

    // Works like the enabled dialog: it clears the state and reloads, so the screen shows the
    // disabled service.
    if (isCashbackDisabled.value) {
        InfoDialog(
            imageResId = R.drawable.ic_crying_corgi,
            infoTitle = R.string.cashback_disabled_text,
            infoMessage = null,
            buttonTextResId = R.string.clear_text,
            false,
            onDialogButtonClicked = {
                viewModel.clearState()

                viewModel.loadCashbackScreenData()  // Перезапуск загрузки данных
                isCashbackDisabled.value = false

            },


        )
    }
}
