/*
 * Shows the detail screen for one special-offer service, driven by the view model's UI state and
 * started by a one-time initArgs call. Each content state sets the title from the service name and
 * is remembered, so error and activation-status states keep drawing that last content beneath
 * their dialogs. Connect and details clicks are handed back to the view model. An error opens a
 * dismissible alert, while dismissing the status dialog navigates back.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.AlertTextDialog
import ru.zalsavan.motiv.app.reusable.LoadingContent
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

@Composable
fun SpecialOfferServicesDetailScreen(
    onSetTitle: (String) -> Unit,
    specialOfferServicesDetailViewModel: SpecialOfferServicesDetailViewModel
) {
    val viewState by specialOfferServicesDetailViewModel.uiState.collectAsState()
    var showAlert by remember { mutableStateOf(false) }
    var previousContentState by remember {
        mutableStateOf<SpecialOfferServicesDetailViewState.ContentState?>(null)
    }

    LaunchedEffect(Unit) {
        specialOfferServicesDetailViewModel.initArgs()
    }

    (viewState as? SpecialOfferServicesDetailViewState.ContentState)?.let { contentState ->
        contentState.offerService?.name?.let(onSetTitle)
        // This assignment runs during composition on every content state, so the copy kept for
        // later error or status states is always the latest loaded content.
        previousContentState = contentState
        // Clearing the flag on fresh content means a later error starts from false until the
        // effect below sets it.
        showAlert = false
    }

    // Error and status dialogs are shown over the last loaded content
    val contentState = (viewState as? SpecialOfferServicesDetailViewState.ContentState)
        ?: (viewState as? SpecialOfferServicesDetailViewState.ErrorState)?.let { previousContentState }
        ?: (viewState as? SpecialOfferServicesDetailViewState.OfferServiceEnabled)?.let { previousContentState }

    // If an error or status state arrives before any content has loaded, nothing is drawn under
    // the dialog.
    contentState?.offerService?.let { service ->
        SpecialOfferServicesDetailContent(
            infoIconColorResId = if (isSystemInDarkTheme()) R.color.blue_color else R.color.dark_blue_color,
            infoBackgroundColorResId = if (isSystemInDarkTheme()) R.color.costs else R.color.sky_blue_card_background,
            connectButtonTextResId = R.string.activate_text,
            aboutButtonTextResId = R.string.learn_more_about_service,
            offer = service,
            onConnectClick = { offerService: OfferService ->
                offerService.serviceId?.let {
                    // A service with a null serviceId ignores the connect click.
                    specialOfferServicesDetailViewModel.activateOfferService(it)
                }
            },
            onDetailsClick = { offerService: OfferService ->
                val titleText = offerService.param.orEmpty()
                val bottomText = offerService.value.orEmpty()
                specialOfferServicesDetailViewModel.navigateToAboutService(titleText, bottomText)
            }
        )
    }

    // The effect is keyed on the state, so each new error state raises the alert again after an
    // earlier one was dismissed.
    LaunchedEffect(viewState) {
        if (viewState is SpecialOfferServicesDetailViewState.ErrorState) {
            showAlert = true
        }
    }

    when (val state = viewState) {
        is SpecialOfferServicesDetailViewState.ErrorState -> {
            // On the first frame of an error the flag is still false, so the dialog appears only
            // after the effect above has run.
            if (showAlert) {
                AlertTextDialog(
                    text = state.error.errorDescription ?: "",
                    confirmButtonText = stringResource(R.string.ok_text),
                    onDismiss = { showAlert = false }
                )
            }
        }

        is SpecialOfferServicesDetailViewState.LoadingState -> {
            LoadingContent()
        }

        is SpecialOfferServicesDetailViewState.OfferServiceEnabled -> {
            // This dialog has no plain close: dismissing it always leaves the screen through
            // navigateBack.
            AlertTextDialog(
                text = state.status,
                confirmButtonText = stringResource(R.string.ok_text),
                onDismiss = { specialOfferServicesDetailViewModel.navigateBack() }
            )
        }

        else -> {}
    }
}
