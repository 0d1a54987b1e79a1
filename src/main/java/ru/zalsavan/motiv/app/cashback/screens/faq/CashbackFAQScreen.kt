/*
 * Shows the cashback FAQ answer. On first composition it asks the view model to load the answer,
 * then copies each emitted view state into remembered local values, and renders the content once a
 * question has arrived. Back presses go to the view model's navigation, and link clicks go to the
 * web-resources view model.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

@Composable
fun CashbackFAQScreen(
    viewModel: CashbackFAQViewModel = hiltViewModel(),
    webResourcesViewModel: OpeningWebResourcesViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var question by remember { mutableStateOf<Question?>(null) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    // Keyed on Unit, so the load request runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getFAQAnswer()
    }
    BackHandler {
        viewModel.navigateBack()
    }
    // Restarts for each distinct uiState value; states other than error and FAQ leave the stored
    // question and message unchanged.
    LaunchedEffect(key1 = uiState) {
        isLoading = uiState is CashbackFAQViewState.LoadingState
        when (uiState) {
            is CashbackFAQViewState.ErrorState -> {
                // The explicit cast is needed because uiState is a delegated property, which
                // Kotlin cannot smart-cast after the is check.
                val error = (uiState as CashbackFAQViewState.ErrorState).error
                errorMessage = error.errorDescription
            }
            is CashbackFAQViewState.FAQState -> {
                question = (uiState as CashbackFAQViewState.FAQState).question
            }
            else -> Unit
        }
    }

    // Nothing is drawn until a FAQState arrives; after that, the last question stays on screen
    // even if a later state is loading or error.
    question?.let {
        CashbackFAQContent(question = it, onUrlClicked = { link ->
            webResourcesViewModel.onResourceClicked(link)
        })
    }
}
