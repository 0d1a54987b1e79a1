/*
 * Contract for fetching mobile app update info as a Flow.
 */
package ru.zalsavan.motiv.app.repository.main

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfo

interface MainRepository {
  fun getMobileAppUpdateInfo(): Flow<MobileAppUpdateInfo>
}
