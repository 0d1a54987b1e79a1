/*
 * Declares the poll data operations: region banner path, poll list, word check and poll
 * submission, each returned as a Flow for collectors.
 */
package ru.zalsavan.motiv.app.repository.polls

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.models.main.ownTariff.isCorrect
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.PollSent
import ru.zalsavan.motiv.app.polls.models.UserPoll

interface PollRepository {
    fun getBannerPath(regionId: Int?): Flow<String>
    fun getPolls() : Flow<List<Poll>>
    fun checkBadWord(word: String): Flow<isCorrect>
    fun sendPoll(userPoll: UserPoll) : Flow<PollSent?>
}
