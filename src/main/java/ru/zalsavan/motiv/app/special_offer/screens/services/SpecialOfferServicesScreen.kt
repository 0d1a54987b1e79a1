/*
 * Shows the special-offer services list from the view model's state flow, with a banner, a loading
 * indicator and an error dialog. On first composition it sets the top bar title and asks the view
 * model to load data. After that, each new state runs three effects: one remembers the banner, one
 * opens a preselected service once, and one raises the error dialog. A service click finds the
 * service by id in the current content and hands it to the view model for navigation.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.AlertTextDialog
import ru.zalsavan.motiv.app.reusable.LoadingContent

@Composable
fun SpecialOfferServicesScreen(
    onSetTitle: (title: String) -> Unit,
    selectedServiceId: Int? = null,
    specialOfferServicesViewModel: SpecialOfferServicesViewModel,
) {
    val context = LocalContext.current
    val topBarTitle = stringResource(id = R.string.special_offer_title)
    val uiState by specialOfferServicesViewModel.uiState.collectAsState()

    // Set by the error effect below and cleared on dismiss or when content arrives, so each error
    // state raises the dialog once.
    var showErrorDialog by remember { mutableStateOf(false) }
    var lastContentState by remember { mutableStateOf<SpecialOfferServicesViewState.ContentState?>(null) }
    var lastBannerImageUrl by remember { mutableStateOf<String?>(null) }
    // rememberSaveable keeps this flag across configuration changes, so the preselected service is
    // not opened again after, for example, a rotation.
    var selectedServiceHandled by rememberSaveable { mutableStateOf(false) }

    // Keep the last banner so it can still be shown when the state is no longer content
    LaunchedEffect(uiState) {
        if (uiState is SpecialOfferServicesViewState.ContentState) {
            val state = uiState as SpecialOfferServicesViewState.ContentState
            lastBannerImageUrl = state.bannerImagePath
        }
    }

    // Example: content with path X, then loading. The cast gives null, so the X stored by the
    // effect above is used.
    val bannerImagePath = (uiState as? SpecialOfferServicesViewState.ContentState)?.bannerImagePath
        ?: lastBannerImageUrl
    val title = stringResource(R.string.special_offer_services_title)
    val description = stringResource(R.string.special_offer_services_description)

    // Keyed on Unit, so the title and the load run once per entry into composition, not on every
    // state change.
    LaunchedEffect(key1 = Unit) {
        onSetTitle(topBarTitle)
        specialOfferServicesViewModel.loadSpecialOfferServicesScreenData()
    }

    // An id with no match in the current content, or a click outside content state, does nothing.
    val onServiceClick: (Int) -> Unit = { serviceId ->
        val offerServices = (uiState as? SpecialOfferServicesViewState.ContentState)
            ?.offerServices

        offerServices?.find { it.serviceId == serviceId }?.let {
            specialOfferServicesViewModel.navigateToDetailScreen(it)
        }
    }

    LaunchedEffect(uiState) {
        if (uiState is SpecialOfferServicesViewState.ContentState && !selectedServiceHandled) {
            // The flag is set before the lookup, so an id with no matching service still counts as
            // handled and is not retried on later content.
            selectedServiceHandled = true
            selectedServiceId?.let(onServiceClick)
        }
    }

    val contentState = when (val state = uiState) {
        is SpecialOfferServicesViewState.ContentState -> {
            // The selected service is opened once, from the effect above, when content first arrives.
            // Clearing the flag on content lets a later error open the dialog again.
            showErrorDialog = false
            state
        }

        is SpecialOfferServicesViewState.ErrorState -> lastContentState

        else -> null
    }

    // A null state draws no list, which is the case for loading and for other non-content states.
    contentState?.let {
        SpecialOfferServicesContent(
            context = context,
            offerServices = it.offerServices,
            bannerImagePath = bannerImagePath,
            title = title,
            description = description,
            onServiceClick = onServiceClick
        )
    }

    LaunchedEffect(uiState) {
        if (uiState is SpecialOfferServicesViewState.ErrorState) {
            showErrorDialog = true
        }
    }

    when (val state = uiState) {
        is SpecialOfferServicesViewState.ErrorState -> {
            if (showErrorDialog) {
                // A null error description shows empty dialog text.
                AlertTextDialog(
                    text = state.error.errorDescription.orEmpty(),
                    confirmButtonText = stringResource(R.string.ok_text),
                    onDismiss = { showErrorDialog = false },
                )
            }
        }

        is SpecialOfferServicesViewState.LoadingState -> LoadingContent()
        else -> Unit
    }
}
