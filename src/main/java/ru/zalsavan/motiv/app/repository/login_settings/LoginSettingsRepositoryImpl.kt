/*
 * Implements that contract as a cold flow: each collection makes one blitzExchangeToken call, maps
 * the response with toExternal and emits exactly one value.
 */
package ru.zalsavan.motiv.app.repository.login_settings

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.BlitzService
import ru.zalsavan.motiv.app.login_settings.models.TokenWithCss
import ru.zalsavan.motiv.app.login_settings.utils.toExternal

@Singleton
class LoginSettingsRepositoryImpl @Inject constructor(
  private val service: BlitzService
): LoginSettingsRepository {
  override fun getBlitzCssAttribute(authorization: String, grantType: String, scope: String): Flow<TokenWithCss> {
    return flow {
      val response = service.blitzExchangeToken(authorization, grantType, scope)
      val css = response.toExternal()
      // flowOn(Dispatchers.IO) runs the call and mapping off the collector's dispatcher; an
      // exception from the call reaches the collector and nothing is emitted.
      emit(css)
    }.flowOn(Dispatchers.IO)
  }
}
