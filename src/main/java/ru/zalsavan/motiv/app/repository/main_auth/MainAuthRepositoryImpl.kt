/*
 * Implements the auth steps over two services: registration goes to BlitzService and completion
 * goes to AuthServices. Each method builds a cold flow that makes one call per collection, maps
 * the response with toExternal and emits one value, running upstream on Dispatchers.IO.
 */
package ru.zalsavan.motiv.app.repository.main_auth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.BlitzService
import ru.zalsavan.motiv.app.auth.models.OAuthModel
import ru.zalsavan.motiv.app.auth.models.Register
import ru.zalsavan.motiv.app.auth.models.RegisterParam
import ru.zalsavan.motiv.app.auth.utils.toExternal
import ru.zalsavan.motiv.app.auth.utils.toNetwork

@Singleton
class MainAuthRepositoryImpl @Inject constructor(
  private val authService: AuthServices,
  private val blitzService: BlitzService
) : MainAuthRepository {
  override fun doRegister(token: String, register: Register): Flow<RegisterParam> {
    return flow {
      // The Bearer prefix is added here, so callers pass the raw token, and register is converted
      // with toNetwork before sending.
      val response = blitzService.blitzRegister("Bearer $token", register.toNetwork())

      val param = response.toExternal()
      emit(param)
    }.flowOn(Dispatchers.IO)
  }

  override fun completeAuth(token: String, grantType: String): Flow<OAuthModel> {
    return flow {
      // Token and grant type are each wrapped as a text/plain RequestBody before the call, not
      // passed as plain strings.
      val response = authService.auth(
        token.toRequestBody("text/plain".toMediaTypeOrNull()),
        grantType.toRequestBody("text/plain".toMediaTypeOrNull())
      )

      val model = response.toExternal()
      emit(model)
    }.flowOn(Dispatchers.IO)
  }
}
