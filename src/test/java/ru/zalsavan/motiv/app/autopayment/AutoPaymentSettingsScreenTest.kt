/*
 * Drives the auto-payment settings screen under Robolectric through a real repository and view
 * model, built on the services of the account signed in with OperatorStandIn. Every test starts
 * from openScreen, which signs in, mounts the screen and waits for the current settings to be
 * rendered. The tests then type into the two labelled fields. They check either the state of the
 * save button or, after saving, the summary text on screen together with the autopayment section
 * the server now holds.
 */
package ru.zalsavan.motiv.app.autopayment

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel
import ru.zalsavan.motiv.app.di.RepositoryModule

/** Auto-payment settings: only whole sums above zero can be saved, and a saved edit shows on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoPaymentSettingsScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Created with the test instance, before openScreen signs in; the save test reads its account
     * back to see what was stored.
     */
    private val server = OperatorStandIn.fresh()

    /** Runs the main looper (where answers arrive) until [matcher] finds a node. */
    private fun waitFor(matcher: SemanticsMatcher) {
        // The message lambda only labels a timeout. fetchSemanticsNodes gives an empty list while
        // nothing matches, so the condition is simply false instead of throwing.
        awaitOnMain(what = { "No node $matcher" }) { composeRule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Matching on hasSetTextAction as well as the label makes input go to the editable field and
     * not to a caption with the same words.
     */
    private fun field(label: String) = composeRule.onNode(hasSetTextAction() and hasText(label))

    @Before
    fun openScreen() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideAutopaymentRepository(OperatorStandIn.subscriberServices(context))
        composeRule.setContent { AutoPaymentSettingsScreen(AutopaymentSettingsViewModel(repository)) }
        // Waiting for the loaded summary means each test starts after the settings have arrived,
        // with 300 and 50 as the starting values.
        waitFor(hasText("Пополнение на 300 ₽, когда баланс ниже 50 ₽"))
    }

    @Test
    fun aZeroOrNonNumericSumCannotBeSaved() {
        field("Сумма пополнения, ₽").performTextInput("500")
        // A threshold of 0 keeps Save disabled even though the sum of 500 is valid.
        field("Порог баланса, ₽").performTextInput("0")
        composeRule.onNodeWithText("Сохранить").assertIsNotEnabled()
        // A replacement rather than an input, so the field holds only the non-numeric text and not
        // that text appended to 0.
        field("Порог баланса, ₽").performTextReplacement("сто")
        composeRule.onNodeWithText("Сохранить").assertIsNotEnabled()
        // With 500 and 100 both fields are whole numbers above zero, and Save becomes enabled.
        field("Порог баланса, ₽").performTextReplacement("100")
        composeRule.onNodeWithText("Сохранить").assertIsEnabled()
    }

    @Test
    fun aSavedEditShowsItsValuesAndTheNumberWithoutAutopaymentStaysOff() {
        field("Сумма пополнения, ₽").performTextInput("500")
        field("Порог баланса, ₽").performTextInput("100")
        composeRule.onNodeWithText("Сохранить").performClick()

        // The summary moves from 300/50 to 500/100 only after the save call returns, so it is
        // awaited rather than asserted at once.
        waitFor(hasText("Пополнение на 500 ₽, когда баланс ниже 100 ₽"))
        composeRule.onNodeWithText("Автоплатёж не подключён").assertExists()
        // A plain string match, so it relies on the section printing the sum as a bare integer
        // with no space after the colon.
        check(server.account.section("autopayment").toString().contains("\"autopay_sum\":500"))
    }
}
