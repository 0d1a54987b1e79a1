/*
 * Contract for two auth steps, registering with a token and finishing authentication with a grant
 * type, each returned as a Flow.
 */
package ru.zalsavan.motiv.app.repository.main_auth

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.auth.models.OAuthModel
import ru.zalsavan.motiv.app.auth.models.Register
import ru.zalsavan.motiv.app.auth.models.RegisterParam

interface MainAuthRepository {
  fun doRegister(token: String, register: Register): Flow<RegisterParam>

  fun completeAuth(token: String, grantType: String): Flow<OAuthModel>
}
