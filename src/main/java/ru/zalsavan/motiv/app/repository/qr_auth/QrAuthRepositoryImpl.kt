/*
 * Runs the QR sign-in calls against BlitzService, putting each network call in a cold flow on the
 * IO dispatcher and sending the token as a Bearer Authorization header. getQrAuthParams maps its
 * response into QrAuthData, while confirm and refuse emit only Unit. Nothing is sent until the
 * flow is collected.
 */
package ru.zalsavan.motiv.app.repository.qr_auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.BlitzService
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.auth.models.RefuseRequest
import ru.zalsavan.motiv.app.auth.utils.toExternal

class QrAuthRepositoryImpl(private val service: BlitzService) : QrAuthRepository {

    override fun getQrAuthParams(code: String, language: String, token: String): Flow<QrAuthData> {
        return flow {
            val response = service.blitzAuthQr(
                code = code,
                language = language,
                authorization = "Bearer $token"
            )
            val result = response.toExternal()

            emit(result)
        }
            .flowOn(Dispatchers.IO)
    }

    override fun qrAuthConfirm(code: String, token: String): Flow<Unit> {
        return flow {
            val response = service.blitzAuthQrConfirm(code = code, authorization = "Bearer $token")
            // The success branch emits Unit without reading the response body.
            if (response.isSuccessful) {
                emit(Unit)
            } else {
                emit(response.body()!!)
            }
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * This override declares no default of its own, so Kotlin uses the interface's RefuseRequest
     * whenever the caller leaves the argument out.
     */
    override fun qrAuthRefuse(
        code: String,
        token: String,
        refuseRequest: RefuseRequest
    ): Flow<Unit> {
        return flow {
            val response = service.blitzAuthQrRefuse(
                code = code,
                authorization = "Bearer $token",
                request = refuseRequest
            )
            if (response.isSuccessful) {
                emit(Unit)
            } else {
                emit(response.body()!!)
            }
        }
            .flowOn(Dispatchers.IO)
    }
}
