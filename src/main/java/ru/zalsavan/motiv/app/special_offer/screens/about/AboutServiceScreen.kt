/*
 * Renders the special-offer about-service screen. It first reports a localized title to the host.
 * It then shows a loading placeholder while the view model is Idle, and the service title and text
 * once ContentState arrives. Taps on links are routed to the web-resources view model.
 */
package ru.zalsavan.motiv.app.special_offer.screens.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.AboutServiceContent
import ru.zalsavan.motiv.app.reusable.LoadingContent
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

@Composable
fun SpecialOfferAboutServiceScreen(
    onSetTitle: (String) -> Unit,
    aboutServiceViewModel: AboutServiceViewModel = hiltViewModel(),
    webResourcesViewModel: OpeningWebResourcesViewModel = hiltViewModel()
) {
    val title = stringResource(R.string.learn_more_about_service)
    // Keyed on Unit, so the title is sent once when this enters composition, not again on each
    // recomposition.
    LaunchedEffect(Unit) { onSetTitle(title) }

    val state = aboutServiceViewModel.uiState.collectAsState().value
    when (state) {
        is AboutServiceViewState.ContentState -> {
            // Destructures the Pair in order: the first value is the title, the second is the
            // decoded description text.
            val (aboutServiceTitle, aboutServiceText) = state.aboutServiceInfo
            AboutServiceContent(
                serviceTitle = aboutServiceTitle,
                serviceDescription = aboutServiceText,
                onUrlClicked = {
                    webResourcesViewModel.onResourceClicked(link = it)
                }
            )
        }

        is AboutServiceViewState.Idle -> LoadingContent()
    }
}
