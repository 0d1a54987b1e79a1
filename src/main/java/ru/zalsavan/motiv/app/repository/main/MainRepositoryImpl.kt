/*
 * Builds a cold flow that asks the auth service for update info for this platform, maps it with
 * toExternal and emits one value, with the upstream work on Dispatchers.IO.
 */
package ru.zalsavan.motiv.app.repository.main

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfo
import ru.zalsavan.motiv.app.main.utils.toExternal

@Singleton
class MainRepositoryImpl @Inject constructor(
  private val authService: AuthServices
) : MainRepository {
  companion object {
    private const val PLATFORM_NAME = "Android" // Платформа
  }

  override fun getMobileAppUpdateInfo(): Flow<MobileAppUpdateInfo> {
    return flow {
      // The version sent is a fixed literal, and the platform comes from the constant above, so
      // neither is read at runtime.
      val response = authService.getMobileAppUpdateInfo("1.9.2", PLATFORM_NAME)
      val info = response.toExternal()
      emit(info)
    }.flowOn(Dispatchers.IO)
  }
}
