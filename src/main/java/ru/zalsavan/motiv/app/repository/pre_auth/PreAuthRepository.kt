/*
 * Contract for obtaining pre-authorization parameters as a Flow of AuthParam.
 */
package ru.zalsavan.motiv.app.repository.pre_auth

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.preAuth.models.AuthParam

interface PreAuthRepository {
    fun getAuthParam(): Flow<AuthParam>
}
