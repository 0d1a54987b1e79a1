/*
 * Declares the calls for adding a phone number and sending a verification code, each returning a
 * flow of the result.
 */
package ru.zalsavan.motiv.app.repository.add_number

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.add_number.models.VerifyCode
import ru.zalsavan.motiv.app.autopayment.models.AddNumberResponse

interface AddNumberRepository {
    fun addPhoneNumber(phoneNumber: String, isInSmartDevice: Boolean): Flow<AddNumberResponse>

    fun sendVerifyCode(verificationCode: String): Flow<VerifyCode>
}
