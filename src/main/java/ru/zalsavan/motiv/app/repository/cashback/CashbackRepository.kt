/*
 * Declares cashback data access as flows: the cashback itself, a banner path for an optional
 * region, service activation and disabling by id, and FAQ entries filtered by optional keys.
 */
package ru.zalsavan.motiv.app.repository.cashback

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.FAQ
import ru.zalsavan.motiv.app.cashback.models.ServiceStatus

interface CashbackRepository {
    fun getCashback(): Flow<Cashback>
    fun getBannerPath(regionId: Int?): Flow<String>
    fun activateService(serviceId: Int): Flow<ServiceStatus>
    fun disableService(serviceId: Int): Flow<ServiceStatus>
    fun getFAQList(
        regionId: Int? = null,
        questionId: Int? = null,
        systemName: String? = null
    ): Flow<List<FAQ>>
}
