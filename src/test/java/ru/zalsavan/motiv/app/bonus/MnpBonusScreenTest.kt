/*
 * Checks the MnpBonusScreen flow under Robolectric, with the real repository and use cases wired
 * to OperatorStandIn. chooseTheBonus is the shared path: it signs in, mounts the screen, waits for
 * the offered bonus, confirms that cancel starts disabled, picks the bonus and presses cancel. An
 * optional hook runs between picking and cancelling, so a test can break the server first. One
 * test then expects the thanks text and an emptied offer list. The other expects the error text
 * and a dial intent from the call button.
 */
package ru.zalsavan.motiv.app.bonus

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusScreen
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel
import ru.zalsavan.motiv.app.bonus.usecases.CancelMnpUseCase
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpBannerPathUseCase
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpUseCase
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The keep-the-number screen: a bonus is chosen and the porting request cancelled, or the hotline offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MnpBonusScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()
    /**
     * The offer section must hold exactly one entry, because single() throws otherwise and the
     * test fails while the instance is being built.
     */
    private val bonusName = server.account.section("mnp_offer").jsonArray.single().jsonObject.getValue("name").jsonPrimitive.content

    /** Signs in, shows the screen on the real use cases and chooses the offered bonus. */
    private fun chooseTheBonus(beforeCancelling: () -> Unit = {}) {
        val prefs = OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideMnpRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        val viewModel = MnpBonusViewModel(prefs, GetMnpBannerPathUseCase(repository), GetMnpUseCase(repository), CancelMnpUseCase(repository))
        compose.setContent { AppTheme { MnpBonusScreen(viewModel = viewModel, onBackToMainClicked = {}) } }
        waitFor(bonusName)
        val cancel = context.getString(R.string.mnp_cancel_porting)
        // Cancel stays disabled until a bonus is chosen, which is why the bonus is clicked before
        // cancel.
        compose.onNodeWithText(cancel).assertIsNotEnabled()
        compose.onNodeWithText(bonusName).performClick()
        // Runs after the choice and before the cancel request, so anything done here affects only
        // the cancellation call.
        beforeCancelling()
        compose.onNodeWithText(cancel).performClick()
    }

    /**
     * The first argument is the waitUntil timeout in milliseconds. An empty match gives an empty
     * list, so the wait keeps polling instead of failing early.
     */
    private fun waitFor(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theChosenBonusCancelsThePortingAndIsNamedInTheThanks() {
        chooseTheBonus()

        // The thanks string is formatted with the bonus name, so it matches only if the screen
        // names the bonus that was chosen.
        waitFor(context.getString(R.string.mnp_cancellation_description, bonusName))
        // The server's offer list is emptied once the cancellation has gone through.
        assertTrue(server.account.section("mnp_offer").jsonArray.isEmpty())
    }

    @Test
    fun aFailedCancellationDialsTheHotline() {
        // The stand-in stops taking the app's tokens, so the cancel call fails.
        chooseTheBonus { server.expireTokens(); server.revokeClients() }

        waitFor(context.getString(R.string.error_occured_when_submitting_application))
        // Drops any intents started earlier, so nextStartedActivity returns the one sent by the
        // call button.
        shadowOf(context).clearNextStartedActivities()
        compose.onNodeWithText(context.getString(R.string.to_call)).performClick()

        // Robolectric records the intent the button asked the context to start; nothing is
        // actually dialled.
        val dial = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:88000000000", dial.dataString)
    }
}
