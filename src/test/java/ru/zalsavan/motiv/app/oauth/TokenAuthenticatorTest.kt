/*
 * Covers how the subscriber API client handles a 401 using OperatorStandIn. signIn stores the
 * tokens in shared preferences, expireTokens makes the server reject them, and getSubBalance then
 * runs off the main thread. When refreshing works, the balance read equals the value in the
 * server's account JSON and a new access token replaces the stored one. When revokeClients also
 * blocks the refresh, the call fails, ACCESS_TOKEN and CLIENT_ID are cleared and SplashScreen is
 * the next activity started.
 */
package ru.zalsavan.motiv.app.oauth

import android.app.Application
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen

/** A 401 from the subscriber API: the token is refreshed and the call repeated, or the sign-in is cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenAuthenticatorTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Field initializers run in declaration order, so fresh() has run before services is built on
     * the next line.
     */
    private val server = OperatorStandIn.fresh()
    private val services = OperatorStandIn.subscriberServices(context)

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() {
        val prefs = OperatorStandIn.signIn(context)
        // Kept to prove afterwards that the refresh stored a different token.
        val expired = prefs.getString("ACCESS_TOKEN", null)
        server.expireTokens()

        // blockingFirst waits for the first emitted balance and rethrows a stream error as an
        // exception.
        val balance = OperatorStandIn.offMain { services.getSubBalance().blockingFirst() }

        // The expected value is parsed from the server's own balance section, so the test does not
        // depend on a fixed number; 0.001 is the tolerance for comparing doubles.
        assertEquals(server.account.section("balance").jsonObject.getValue("value").jsonPrimitive.content.toDouble(), balance.value, 0.001)
        assertNotEquals(expired, prefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun aTokenThatCannotBeRefreshedClearsTheSignInAndGoesBackToTheStart() {
        val prefs = OperatorStandIn.signIn(context)
        server.expireTokens()
        server.revokeClients()

        // runCatching turns the exception that blockingFirst rethrows into a failed Result, so the
        // test can go on to check what the failure left behind.
        assertTrue(runCatching { OperatorStandIn.offMain { services.getSubBalance().blockingFirst() } }.isFailure)

        assertNull(prefs.getString("ACCESS_TOKEN", null))
        assertNull(prefs.getString("CLIENT_ID", null))
        // nextStartedActivity is null if nothing was started, and component!! then throws, so a
        // missing redirect to the start screen also fails the test.
        assertEquals(SplashScreen::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }
}
