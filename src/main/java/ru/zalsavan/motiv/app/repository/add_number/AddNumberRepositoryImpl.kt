/*
 * Adds numbers through the SubscriberServices API. Each call is wrapped in a cold flow that runs
 * on the IO dispatcher and starts only when collected.
 */
package ru.zalsavan.motiv.app.repository.add_number

import java.math.BigInteger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import ru.zalsavan.motiv.app.add_number.models.AddPhoneNumberRequest
import ru.zalsavan.motiv.app.add_number.models.VerifyCode
import ru.zalsavan.motiv.app.add_number.utils.toExternal
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.autopayment.models.AddNumberResponse
import ru.zalsavan.motiv.app.reusable.VerifyCodeRequest

class AddNumberRepositoryImpl @Inject constructor(
    private val service: SubscriberServices,
) : AddNumberRepository {

    override fun addPhoneNumber(phoneNumber: String, isInSmartDevice: Boolean): Flow<AddNumberResponse> {
        return flow {
            // An empty number, or one with spaces or dashes, makes BigInteger throw
            // NumberFormatException inside the flow, so the collector receives the error.
            val request = AddPhoneNumberRequest(BigInteger(phoneNumber), isInSmartDevice)
            val response = service.addPhoneNumber(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    override fun sendVerifyCode(verificationCode: String): Flow<VerifyCode> {
        return flow {
            val request = VerifyCodeRequest(verificationCode)
            // Unlike addPhoneNumber, this maps the response to the VerifyCode model before
            // emitting it.
            service.sendVerifyCode(request).toExternal().let { emit(it) }
        }.flowOn(Dispatchers.IO)
    }
}
