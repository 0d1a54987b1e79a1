/*
 * Switches the cashback service on and then off through the cashback repository, reading the
 * cashback state after each step. The repository is built from both the auth and the subscriber
 * service sets. The service id is taken from the account's cashback section, and the test expects
 * cashback to start out disabled.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The cashback screen's switch: connecting and disconnecting the cashback service shows in the next read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theCashbackServiceTurnedOnAndOffShowsInTheCashbackRead() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideCashbackRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        // toInt throws NumberFormatException if cashback_id is not a plain integer string.
        val id = server.account.section("cashback").jsonObject.getValue("cashback_id").jsonPrimitive.content.toInt()
        // The !! makes a null isCashbackEnabled fail the test as well, so the answer has to state
        // the flag explicitly.
        assertFalse(runBlocking { repository.getCashback().first() }.isCashbackEnabled!!)

        val activated = runBlocking { repository.activateService(id).first() }
        assertEquals(id, activated.serviceId)
        val on = runBlocking { repository.getCashback().first() }
        // After activation both isCashbackEnabled and turnOn must be true.
        assertTrue(on.isCashbackEnabled!! && on.turnOn)

        // The answer to the disable call is not checked. Only the next read's state is.
        runBlocking { repository.disableService(id).first() }
        assertFalse(runBlocking { repository.getCashback().first() }.isCashbackEnabled!!)
    }
}
