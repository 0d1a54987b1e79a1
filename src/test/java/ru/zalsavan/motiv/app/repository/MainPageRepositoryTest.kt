/*
 * Loads the main page's subscriber summary through the main-page repository, which is built from
 * both service sets, four DAOs from the Motiv database and the signed-in preferences. The test
 * checks that the region id, appeals link and full name from subscriber_info end up in those
 * preferences and that is_own_tariff is stored as false. It then checks the balance from a forced
 * refresh and again from a plain read.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.db.MotivDatabase
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The main page's subscriber summary and balance: read from the operator and kept in AUTH_PREFS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPageRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theSubscribersSummaryAndBalanceAreStoredForTheMainPage() {
        val prefs = OperatorStandIn.signIn(context)
        val database = MotivDatabase.getInstance(context)
        val repository = RepositoryModule.provideMainPageRepository(
            OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context),
            database.aboutTariffDao(), database.indicatorDao(), database.mediaDao(), database.iconDao(), prefs
        )

        // getMainInfo returns an RxJava source. test().awaitDone waits up to ten seconds for it to
        // finish, and assertValue(Unit) requires exactly one emitted value, equal to Unit.
        repository.getMainInfo().test().awaitDone(10, TimeUnit.SECONDS).assertValue(Unit)
        val info = server.account.section("subscriber_info").jsonObject
        val region = info.getValue("region").jsonObject
        // The defaults (0, and null below) are chosen so that a missing entry fails the comparison
        // and is not mistaken for a match.
        assertEquals(region.getValue("id").jsonPrimitive.content.toInt(), prefs.getInt("region", 0))
        assertEquals(region.getValue("link_appeals").jsonPrimitive.content, prefs.getString("link_appeals", null))
        assertEquals(info.getValue("full_name").jsonPrimitive.content, prefs.getString("user_full_name", null))
        // The default is true, so the check passes only if false was actually stored.
        assertFalse("the tariff has no constructor", prefs.getBoolean("is_own_tariff", true))

        val balance = server.account.section("balance").jsonObject.getValue("value").jsonPrimitive.content.toDouble()
        // A double needs a tolerance. 0.001 accepts rounding differences smaller than that between
        // the section's value and the parsed answer.
        assertEquals(balance, repository.getAccountBalance(forceRefresh = true).blockingFirst(), 0.001)
        // Without forceRefresh the read must still give the same balance, the one stored by the
        // refresh above.
        assertEquals("the stored balance is shown before the next refresh", balance, repository.getAccountBalance().blockingFirst(), 0.001)
    }
}
