/*
 * Contract for the QR sign-in steps: loading the details for a scanned code, then confirming or
 * refusing that code with the user's token.
 */
package ru.zalsavan.motiv.app.repository.qr_auth

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.auth.models.RefuseRequest

interface QrAuthRepository {
    fun getQrAuthParams(
        code: String,
        language: String,
        token: String
    ): Flow<QrAuthData>

    fun qrAuthConfirm(
        code: String,
        token: String
    ): Flow<Unit>

    /**
     * A caller that passes no reason refuses with the fixed "mistake" cause and its description.
     */
    fun qrAuthRefuse(
        code: String,
        token: String,
        refuseRequest: RefuseRequest = RefuseRequest(
            causeId = "mistake",
            desc = "Вход вызван по ошибке"
        )
    ): Flow<Unit>
}
