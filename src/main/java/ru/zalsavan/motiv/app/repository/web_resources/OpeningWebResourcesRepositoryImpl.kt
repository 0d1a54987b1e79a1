/*
 * Exchanges a subject token through BlitzService. The response is mapped with toExternal and
 * emitted as a single TokenExchange from a cold flow that runs on the IO dispatcher.
 */
package ru.zalsavan.motiv.app.repository.web_resources

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.BlitzService
import ru.zalsavan.motiv.app.web_resources.models.TokenExchange
import ru.zalsavan.motiv.app.web_resources.utils.toExternal

@Singleton
class OpeningWebResourcesRepositoryImpl @Inject constructor(
    private val service: BlitzService
) : OpeningWebResourcesRepository {

    override fun exchangeTokenForWebResources(
        authorization: String,
        grantType: String,
        audience: String,
        tokenFormat: String,
        subjectTokenType: String,
        subjectToken: String
    ): Flow<TokenExchange> = flow {
        // Arguments are forwarded by name without any checks, so empty values reach the service as
        // given. Each new collection repeats the request.
        val blitzTokenExchangeExternal = service.blitzExchangeToken(
            authorization = authorization,
            grantType = grantType,
            audience = audience,
            tokenFormat = tokenFormat,
            subjectTokenType = subjectTokenType,
            subjectToken = subjectToken
        ).toExternal()
        // flowOn moves only this upstream block to IO, while the collector still receives the
        // value in its own context.
        emit(blitzTokenExchangeExternal)
    }.flowOn(Dispatchers.IO)
}
