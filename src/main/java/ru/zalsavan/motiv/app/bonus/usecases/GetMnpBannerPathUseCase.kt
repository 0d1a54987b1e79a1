/*
 * Returns the repository's banner-path flow for a region, passing the nullable region id through
 * untouched, so any null handling lies with the repository.
 */
package ru.zalsavan.motiv.app.bonus.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.repository.mnp.MnpRepository

@Singleton
class GetMnpBannerPathUseCase @Inject constructor(
    private val repository: MnpRepository
){
    fun execute(regionId: Int?): Flow<String> {
        return repository.getBannerPath(regionId)
    }
}
