/*
 * Passes a category straight to the repository's MNP cancellation and returns its flow of
 * MnpCancelled results unchanged, as one shared instance.
 */
package ru.zalsavan.motiv.app.bonus.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.bonus.models.MnpCancelled
import ru.zalsavan.motiv.app.repository.mnp.MnpRepository

@Singleton
class CancelMnpUseCase @Inject constructor(
    private val repository: MnpRepository
){
    fun execute(category: String): Flow<MnpCancelled> {
        return repository.cancelMnp(category)
    }
}
