/*
 * Exposes the repository's list of MNP bonus offers as a flow, adding no filtering or mapping, and
 * is injected as one shared instance.
 */
package ru.zalsavan.motiv.app.bonus.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.repository.mnp.MnpRepository

@Singleton
class GetMnpUseCase @Inject constructor(
    private val repository : MnpRepository
){
    fun execute(): Flow<List<MnpBonus>> {
        return repository.getMnpOffer()
    }
}
