/*
 * Wraps the poll repository's banner path lookup in an injectable singleton, so callers need not
 * hold the repository.
 */
package ru.zalsavan.motiv.app.polls.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.repository.polls.PollRepository

@Singleton
class GetBannerPathUseCase @Inject constructor(
    private val repository: PollRepository
) {

    /**
     * regionId is passed through unchanged, null included.
     */
    fun execute(regionId: Int?): Flow<String> = repository.getBannerPath(regionId)
}
