/*
 * Asks the auth service for a username's user type and reports whether its id equals 1, with any
 * thrown error returned as a failed Result.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import ru.zalsavan.motiv.app.api.AuthServices

class CheckUserTypeUseCase @Inject constructor(
    private val authServices: AuthServices,
) {
    suspend operator fun invoke(username: String): Result<Boolean> = runCatching {
        val info = authServices.userTypeCheckSuspend(username)
        info.id == 1
    }
}
