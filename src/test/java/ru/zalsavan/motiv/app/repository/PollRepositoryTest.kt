/*
 * Reads the signed-in subscriber's polls, answers the single one by keeping only the first option
 * of each question, and sends it. The test then reads the recorded submission from the account's
 * sent_polls section and expects the poll id and question texts to match. Finally it expects the
 * poll list to be empty.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.polls.models.UserPoll

/** A poll answered: the operator records the answers and the poll is no longer offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun aSentPollIsRecordedAndNoLongerListed() {
        OperatorStandIn.signIn(context)
        // The repository also needs the bad-word check service from NetworkModule, alongside the
        // two service sets.
        val repository = RepositoryModule.providePollRepository(
            OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context), NetworkModule.provideCheckBadWordApiService()
        )
        // single() requires the account to offer exactly one poll.
        val poll = runBlocking { repository.getPolls().first() }.single()
        // copy changes only options and leaves every other question field as the poll supplied it.
        val answers = poll.questions.map { it.copy(options = it.options.take(1)) }

        // The arguments are positional. The poll's id, CRM category and name link the answers to
        // the poll that was read.
        runBlocking { repository.sendPoll(UserPoll("79501234567", "Pixel", "14", "3.0", poll.id, poll.categoryCrm, poll.pollName, false, answers)).first() }

        // single() also confirms that exactly one submission was recorded.
        val sent = server.account.section("sent_polls").jsonArray.single().jsonObject.getValue("survey").jsonObject
        // The id is compared as a string because the recorded survey_id is read as primitive
        // content.
        assertEquals("${poll.id}", sent.getValue("survey_id").jsonPrimitive.content)
        // The question texts must match one-to-one and in the same order as sent.
        assertEquals(answers.map { it.text }, sent.getValue("questions").jsonArray.map { it.jsonObject.getValue("text").jsonPrimitive.content })
        assertTrue(runBlocking { repository.getPolls().first() }.isEmpty())
    }
}
