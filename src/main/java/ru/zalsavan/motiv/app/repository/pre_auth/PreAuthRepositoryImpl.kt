/*
 * Gets pre-auth parameters by calling AuthServices once per collection, mapping the response
 * through toExternal and emitting the result on the IO dispatcher.
 */
package ru.zalsavan.motiv.app.repository.pre_auth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.auth.utils.toExternal
import ru.zalsavan.motiv.app.preAuth.models.AuthParam

@Singleton
class PreAuthRepositoryImpl @Inject constructor(
    private val authService: AuthServices
) : PreAuthRepository {

    override fun getAuthParam(): Flow<AuthParam> {
        // The flow is cold, so no request is made until something collects it, and each new
        // collector triggers a fresh call.
        return flow {
            val authParamResponse = authService.getAuthParam()

            val authData = authParamResponse.toExternal()

            this.emit(authData)
        }.flowOn(Dispatchers.IO)
    }
}
