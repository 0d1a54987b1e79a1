/*
 * Receives the token-exchange results and turns a successful exchange into the link carrying the
 * new access token.
 */
package ru.zalsavan.motiv.app.web_resources

import kotlinx.coroutines.flow.FlowCollector

import ru.zalsavan.motiv.app.extensions.appendAccessToken
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.web_resources.models.TokenExchange

internal class TokenExchangeCollector(
    private val onComplete: ((String) -> Unit)?,
    private val link: String,
    private val viewModel: OpeningWebResourcesViewModel
) : FlowCollector<Result<TokenExchange>> {

    override suspend fun emit(result: Result<TokenExchange>) {
        when (result) {
            is Result.Loading -> Unit
            is Result.Success -> {
                val access = result.data.accessToken
                // invoke returns Unit, which is never null, so the elvis branch runs only when no
                // callback exists; in that case the view model opens the browser.
                onComplete?.invoke(link.appendAccessToken(access)) ?: viewModel.openLinkWithTokenInBrowser(access, link)
            }

            is Result.Error -> {
                viewModel.apply {
                    // A callback still receives the untouched link after an error.
                    _errorState.value = result.exception.errorDescription
                    onComplete?.invoke(link)
                }
            }

        }
    }
}
