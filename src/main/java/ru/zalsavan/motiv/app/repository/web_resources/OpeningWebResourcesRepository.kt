/*
 * Declares one token-exchange operation that takes six string arguments and returns a flow of
 * TokenExchange results.
 */
package ru.zalsavan.motiv.app.repository.web_resources

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.web_resources.models.TokenExchange

interface OpeningWebResourcesRepository {
    fun exchangeTokenForWebResources(
        authorization: String,
        grantType: String,
        audience: String,
        tokenFormat: String,
        subjectTokenType: String,
        subjectToken: String
    ): Flow<TokenExchange>
}
