/*
 * Sends requests through AppNavigatorImpl and checks that they reach a real NavHost hosted in a
 * bare ComponentActivity under Robolectric. NavigationEffects collects the navigator's
 * navigationChannel and applies each request to the NavHostController, and the tests then read the
 * current route. launch() must run first, because only its composition assigns navController.
 * Every send() runs the suspend request and then settles the main looper, so the effect has
 * collected and applied the request before the assertion reads the route.
 */
package ru.zalsavan.motiv.app.navigation

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl
import ru.zalsavan.motiv.app.navigation.routes.CashbackRoute
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects

/** Requests sent through the navigator reach a real NavHost through NavigationEffects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppNavigatorTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own navigator
     * and channel, and no request carries over between tests.
     */
    private val navigator = AppNavigatorImpl()
    /**
     * Assigned inside setContent on the first composition; reading it before launch() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavHostController

    /**
     * The three destinations registered in launch() use these names as their routes, and route()
     * returns the same strings, so the assertions compare them directly.
     */
    private val main = CashbackRoute.CashbackMain.name
    private val cashback = CashbackRoute.Cashback.name
    private val faq = CashbackRoute.CashbackFAQ.name

    private fun launch() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            NavigationEffects(navigator.navigationChannel, navController)
            // cashback is the start destination, so right after launch() it is the current route
            // and nothing sits before it on the stack.
            NavHost(navController, startDestination = cashback) {
                composable(main) {}
                composable(cashback) {}
                composable(faq) {}
            }
        }
        // Settling here lets the first composition set the graph before any request is sent;
        // otherwise currentDestination could still be null.
        settle()
    }

    /**
     * Runs five passes of 20 ms each on the main looper's clock, 100 ms in total, so work posted
     * by one pass, such as a recomposition after a navigation, gets a later pass in which to run.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun send(block: suspend () -> Unit) {
        // runBlocking only waits for the suspend call itself; the NavHost shows its effect once
        // settle() has let NavigationEffects run on the main looper.
        runBlocking { block() }
        settle()
    }

    /**
     * Null while no destination is set, which would fail the equality checks rather than throw.
     */
    private fun route() = navController.currentDestination?.route

    @Test
    fun navigateToOpensTheRouteAndNavigateBackReturns() {
        launch()
        assertEquals(cashback, route())

        send { navigator.navigateTo(faq) }
        assertEquals(faq, route())

        send { navigator.navigateBack() }
        assertEquals(cashback, route())
    }

    @Test
    fun popUpToReturnsToTheScreenOnTheStackWithoutACopy() {
        launch()
        send { navigator.navigateTo(faq) }
        send { navigator.navigateTo(main) }

        // The stack is cashback, faq, main here; navigateBack(faq) pops down to faq and keeps it,
        // leaving cashback, faq.
        send { navigator.navigateBack(faq) }
        assertEquals(faq, route())

        // Navigating to cashback with popUpTo = cashback must reuse the bottom entry: the stack
        // becomes just cashback, so no entry remains before it.
        send { navigator.navigateTo(cashback, popUpTo = cashback) }
        assertEquals(cashback, route())
        assertNull(navController.previousBackStackEntry)
    }
}
