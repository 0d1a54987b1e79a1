/*
 * Contract for MNP data as Flows: a banner path for an optional region, the available offers, and
 * cancelling by category.
 */
package ru.zalsavan.motiv.app.repository.mnp

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.bonus.models.MnpCancelled

interface MnpRepository {
    fun getBannerPath(regionId: Int?): Flow<String>
    fun getMnpOffer(): Flow<List<MnpBonus>>
    fun cancelMnp(category: String): Flow<MnpCancelled>
}
