/*
 * Reads the number-porting bonus offers, cancels the single offered bonus by its category, and
 * expects the offer list to come back empty afterwards. The repository is built from both service
 * sets. The first read must list the serv_id values from the account's mnp_offer section in the
 * same order.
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
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The number-porting bonus screen: a cancelled bonus is no longer offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MnpRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun aCancelledBonusLeavesTheOffer() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideMnpRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        val offered = runBlocking { repository.getMnpOffer().first() }
        // Comparing two lists checks order as well, so the offers must come back in the same order
        // as the section lists them.
        assertEquals(server.account.section("mnp_offer").jsonArray.map { it.jsonObject.getValue("serv_id").jsonPrimitive.content.toInt() }, offered.map { it.servId })

        // single() fails unless exactly one bonus is offered. Its category, not its serv_id, is
        // what cancelMnp sends.
        runBlocking { repository.cancelMnp(offered.single().category).first() }

        assertTrue(runBlocking { repository.getMnpOffer().first() }.isEmpty())
    }
}
