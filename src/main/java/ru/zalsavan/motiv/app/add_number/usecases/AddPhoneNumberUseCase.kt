/*
 * A single shared entry point. It passes the number as typed, with the smart-device flag, to the
 * add-number repository and returns the repository's response flow.
 */
package ru.zalsavan.motiv.app.add_number.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.autopayment.models.AddNumberResponse
import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository

/**
 * Asks to add an additional number; the server then sends a confirmation code to it by SMS.
 */
@Singleton
class AddPhoneNumberUseCase @Inject constructor(
    private val repository: AddNumberRepository
) {
    /**
     * Returns the repository flow unchanged; nothing is sent until it is collected.
     */
    fun execute(phoneNumber: String, isInSmartDevice: Boolean): Flow<AddNumberResponse> {
        // The number is neither checked nor formatted here, so an empty string reaches the
        // repository as is.
        return repository.addPhoneNumber(phoneNumber, isInSmartDevice)
    }
}
