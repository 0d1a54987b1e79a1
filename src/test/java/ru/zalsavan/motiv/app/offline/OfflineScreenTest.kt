/*
 * Shows OfflineScreen on a real OfflineViewModel, built on ConnectivityRepository with an
 * Unconfined scope, and checks where each quick command leads. A USSD command must start an
 * ACTION_DIAL intent, which the shadow application records. The call-back command must call the
 * onPickNumberClick lambda, setting pickNumberOpened, and start no activity. showTheScreen()
 * clears the recorded activities, so nextStartedActivity only sees what a click starts.
 */
package ru.zalsavan.motiv.app.offline

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository

/** The offline screen: a USSD quick command goes to the phone's dialer, the call-back one to the number picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Starts false in every test because each test method gets a new instance; only the
     * onPickNumberClick callback sets it.
     */
    private var pickNumberOpened = false

    private fun showTheScreen() {
        // Dispatchers.Unconfined runs the repository's coroutines on the caller's thread until
        // their first suspension, so no extra dispatcher has to be advanced in the test.
        val viewModel = OfflineViewModel(ConnectivityRepository(context, CoroutineScope(Dispatchers.Unconfined)))
        compose.setContent { AppTheme { OfflineScreen(viewModel, onPickNumberClick = { pickNumberOpened = true }) } }
        // Drops any activity recorded while showing the screen, so the later nextStartedActivity
        // reads only what the click started.
        shadowOf(context).clearNextStartedActivities()
    }

    @Test
    fun aQuickCommandOpensTheDialerWithItsUssdCode() {
        showTheScreen()

        compose.onNodeWithText(context.getString(R.string.check_balance_text)).performClick()

        // nextStartedActivity takes the oldest recorded intent off the queue, or returns null if
        // there is none.
        val dial = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // The tel URI must carry the command exactly as its scheme-specific part, with the hash
        // unencoded in the parsed value.
        assertEquals("*102#", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun askingToCallBackOpensTheNumberPickerInsteadOfDialing() {
        showTheScreen()

        // The call-back command is past the first three: the list's arrow row (the first clickable without text) shows it.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true))[0].performScrollTo().performClick()
        // Waits for the list to recompose after the arrow row is clicked, so the hidden commands
        // exist before they are searched for by text.
        compose.waitForIdle()
        // performScrollTo brings the revealed row into view first, because a click on a node
        // outside the viewport may not land.
        compose.onNodeWithText(context.getString(R.string.ask_to_call_back_text)).performScrollTo().performClick()

        assertTrue(pickNumberOpened)
        // Null here shows that the call-back command recorded no activity, in particular no dialer
        // intent.
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
