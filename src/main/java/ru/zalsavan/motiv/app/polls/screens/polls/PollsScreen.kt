/*
 * Shows the list of polls and a banner image from PollsViewModel. On first composition it sets the
 * top bar title and asks the view model for polls and the banner path. Each uiState change copies
 * the error, polls and banner into remembered local state. PollsContent draws that state, errors
 * appear in a dialog, and back presses and poll taps are passed to the view model.
 */
package ru.zalsavan.motiv.app.polls.screens.polls

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.reusable.AlertTextDialog

@Composable
fun PollsScreen(
    onSetTitle: (String) -> Unit,
    pollsViewModel: PollsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val topBarTitle = stringResource(id = R.string.polls_top_bar_title_text)

    val uiState by pollsViewModel.uiState.collectAsStateWithLifecycle()

    var polls by remember { mutableStateOf<List<Poll>>(emptyList()) }
    var imageUrl by remember { mutableStateOf("") }

    var showErrorDialog by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    // Keyed on Unit, so the title and both loads run once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        onSetTitle(topBarTitle)
        pollsViewModel.getPolls()
        pollsViewModel.getBannerPath()
    }

    // Always enabled, so system back is handled by the view model instead of the default back
    // behaviour.
    BackHandler(true) {
        pollsViewModel.navigateBack()
    }

    // Null fields in a new state leave the previous values in place, so what is shown is not
    // cleared.
    LaunchedEffect(uiState) {
        uiState.error?.let {
            errorMessage = it.errorDescription ?: ""
            showErrorDialog = true
        }

        // Sorted ascending by numberPoll, so polls numbered 3, 1, 2 are displayed as 1, 2, 3.
        uiState.polls?.let { polls = it.sortedBy { it.numberPoll } }
        uiState.bannerImagePath?.let { imageUrl = it }
    }

    if (showErrorDialog) {
        AlertTextDialog(
            text = errorMessage,
            confirmButtonText = stringResource(R.string.ok_text),
            onDismiss = {
                showErrorDialog = false
                pollsViewModel.errorShown()
            }
        )
    }

    PollsContent(context = context, polls = polls, imageUrl = imageUrl) { poll ->
        pollsViewModel.navigateToDetailScreen(poll)
    }
}
