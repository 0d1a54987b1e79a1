/*
 * Passes the SMS code to the repository's verification call and returns its flow of VerifyCode.
 * Since VerifyCode holds no data, an emission only means the code was accepted.
 */
package ru.zalsavan.motiv.app.add_number.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.add_number.models.VerifyCode
import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository

/**
 * Confirms an added number with the code received by SMS.
 */
@Singleton
class SendVerificationCodeUseCase @Inject constructor(
    private val repository: AddNumberRepository
) {
    /**
     * Returns the repository flow unchanged; nothing is sent until it is collected.
     */
    fun execute(verificationCode: String): Flow<VerifyCode> {
        // The code is passed on unchecked, so an empty or short code still reaches the repository.
        return repository.sendVerifyCode(verificationCode)
    }
}
