package ru.zalsavan.motiv.app.start

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.fragments.main.MinToGbFragment
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

/** The app from its launcher: sign-in, the main page, a start with saved tokens, the update gate, log out, a link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @After
    fun closeTheApp() = AppHost.closeAll()

    private val app = RuntimeEnvironment.getApplication()

    /** The start command: signs in, prints what the main page shows and saves a screenshot. */
    @Test
    fun firstStartSignsInInTheBrowserAndShowsTheMainPage() {
        OperatorStandIn.fresh()
        val host = AppHost()
        host.launch()
        // The launcher hands over to the sign-in host. Its close button and then enter must be
        // tapped before the browser step.
        host.follow("the sign-in host")
        host.tap(R.id.btn_close)
        host.tap(R.id.btnEnter)
        host.signInInBrowser()
        assertTrue(host.follow("the main page") is MainPageActivity)
        // The first start offers a PIN; the user skips it.
        host.tap(R.id.skip)
        // Passes once any shown text contains 245, the balance expected on the main page.
        awaitOnMain(20_000, { "no balance on the main page: ${host.texts()}" }) { host.texts().any { "245" in it } }
        // The bar and the tabs are back after the PIN offer hid them.
        assertEquals(app.getString(R.string.main_page_title), (host.view(R.id.tvTitle) as android.widget.TextView).text)
        host.view(R.id.nav_view)
        println("The main page shows: ${host.texts()}")
        // The relative file lands in the working directory; its path is printed.
        println("Screenshot: ${host.screenshot(java.io.File("main-page.png"))}")
        // The periodic widget update is enqueued once, however often the app's process starts.
        app.onCreate()
        // onCreate runs a second time just above; the unique work name still holds a single entry.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("widgetUpdateWork").get().size)
    }

    @Test
    fun startWithSavedTokensGoesStraightInAndLogOutReturnsToTheLauncher() {
        OperatorStandIn.fresh()
        val host = AppHost()
        assertTrue(host.launchSignedIn() is MainPageActivity)
        host.tap(R.id.btnProfile)
        host.tap(R.id.viewExit)
        assertTrue(host.follow("the launcher") is SplashScreen)
        // Logging out removes the access token from AUTH_PREFS and returns to the splash screen.
        assertFalse(PreferenceHelper.customPrefs(app, "AUTH_PREFS").contains("ACCESS_TOKEN"))
    }

    @Test
    fun anOutdatedAppIsStoppedAtTheUpdateNotice() {
        OperatorStandIn.fresh().account.set("app_version", JsonPrimitive("1.10.0"))
        val host = AppHost()
        host.launch()
        val gate = host.follow("the sign-in host") as FragmentActivity
        host.tap(R.id.btn_update)
        // The update button opens the store page for the app's id; it is read from the shadow
        // application's queue.
        assertEquals(Uri.parse("market://details?id=ru.zalsavan.motiv.app"), shadowOf(app).nextStartedActivity.data)
        // The close button is hidden, so the notice cannot be dismissed.
        assertFalse(gate.findViewById<android.view.View>(R.id.btn_close).isShown)
    }

    /** A link that starts the app of a user who must sign in again (the PIN offer answered before). */
    @Test
    fun aLinkOpensTheScreenItNamesAfterSigningIn() {
        OperatorStandIn.fresh()
        // Written before launch, so no PIN offer appears between sign-in and the screen the link
        // names.
        PreferenceHelper.customPrefs(app, "ALTERNATIVE_AUTHORIZATION").edit().putBoolean("WAS_PIN_CODE_REQUESTED", false).apply()
        val host = AppHost()
        host.launch(Uri.parse("https://motiv.me/page-exchange"))
        host.follow("the sign-in host")
        host.tap(R.id.btn_close)
        host.tap(R.id.btnEnter)
        host.signInInBrowser()
        val main = host.follow("the main page") as FragmentActivity
        awaitOnMain(20_000, { "the exchange did not open: ${host.texts()}" }) {
            // The page-exchange path ends with MinToGbFragment in the main page's container.
            main.supportFragmentManager.findFragmentById(R.id.container) is MinToGbFragment
        }
    }
}
