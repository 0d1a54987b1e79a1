/*
 * Submits a user's poll answers through the repository and returns its flow unchanged; the emitted
 * PollSent value may be null.
 */
package ru.zalsavan.motiv.app.polls.usecases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.polls.models.PollSent
import ru.zalsavan.motiv.app.polls.models.UserPoll
import ru.zalsavan.motiv.app.repository.polls.PollRepository

@Singleton
class SendPollUseCase @Inject constructor(
    private val repository: PollRepository
) {
    fun execute(userPoll: UserPoll): Flow<PollSent?> = repository.sendPoll(userPoll)
}
