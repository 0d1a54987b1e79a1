/*
 * Wraps each poll-related service call in a cold single-value Flow. Every function builds a flow
 * that makes one call, converts the result where needed, and emits it. flowOn moves each call onto
 * Dispatchers.IO while collectors keep their own context. Nothing is cached or shared between
 * calls, so each collection calls its service again. The three injected services are held for the
 * singleton's lifetime.
 */
package ru.zalsavan.motiv.app.repository.polls

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.CheckBadWordService
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.models.main.ownTariff.isCorrect
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.PollSent
import ru.zalsavan.motiv.app.polls.models.UserPoll
import ru.zalsavan.motiv.app.polls.utils.toExternal
import ru.zalsavan.motiv.app.polls.utils.toNetwork

@Singleton
class PollRepositoryImpl @Inject constructor(
    private val authService: AuthServices,
    private val subService: SubscriberServices,
    private val checkBadWordService: CheckBadWordService
) : PollRepository {

    companion object {
        private const val SURVEY_TYPE = "survey"
    }

    override fun getBannerPath(regionId: Int?): Flow<String> =
        flow {
            // Requests media of the survey type for the region. A missing first entry or a null
            // media list both become an empty list, so the next step sees one shape.
            val x = (authService.getMedia(regionId, SURVEY_TYPE, true).firstOrNull()?.media ?: emptyList()).let {
                // An empty media list emits "" rather than failing. Otherwise only the first
                // item's path is emitted: with two items, the second is ignored.
                if (it.isEmpty()) {
                    ""
                } else {
                    it.first().path
                }
            }
            emit(x)
        }.flowOn(Dispatchers.IO)

    override fun getPolls(): Flow<List<Poll>> =
        flow {
            // The survey response is mapped to the app's Poll list before emitting, so collectors
            // never see the network model.
            val x = subService.getSurvey().toExternal()
            emit(x)
        }.flowOn(Dispatchers.IO)

    override fun checkBadWord(word: String): Flow<isCorrect> =
        flow {
            // Emits the service's result unchanged; no mapping layer sits between the service and
            // the caller here.
            val x = checkBadWordService.checkBadWord(word)
            emit(x)
        }.flowOn(Dispatchers.IO)

    override fun sendPoll(userPoll: UserPoll): Flow<PollSent?> =
        flow {
            // Converts the user's answers to the network form, sends them, then maps the reply
            // back; the nullable PollSent type lets collectors receive null.
            val x = subService.sendSurvey(userPoll.toNetwork()).toExternal()
            emit(x)
        }.flowOn(Dispatchers.IO)
}
