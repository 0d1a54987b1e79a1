/*
 * Gives callers a single injectable entry point to the repository's poll list flow, adding no
 * filtering or mapping of its own.
 */
package ru.zalsavan.motiv.app.polls.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.repository.polls.PollRepository

@Singleton
class GetPollsUseCase @Inject constructor(
    private val repository: PollRepository
) {
    /**
     * Загрузка данных об опросах
     */
    fun execute(): Flow<List<Poll>> = repository.getPolls()
}
