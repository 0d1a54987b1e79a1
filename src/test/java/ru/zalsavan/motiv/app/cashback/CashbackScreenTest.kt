/*
 * Exercises the cashback screen and its repository against the account held by OperatorStandIn,
 * building CashbackViewModel from the real use cases each time. The first test edits the server's
 * cashback section before the screen loads. It then looks up the remains entry whose service id
 * equals remains_id, to know which package name and due date the screen should show. The second
 * test switches cashback on through the repository first. It then drives the refuse link and the
 * confirmation, and checks the result by reading back from the repository.
 */
package ru.zalsavan.motiv.app.cashback

import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackScreen
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel
import ru.zalsavan.motiv.app.cashback.usecases.ActivateServiceUseCase
import ru.zalsavan.motiv.app.cashback.usecases.DisableServiceUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackBannerPathUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetFAQListUseCase
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl
import stubs.operator.with

/**
 * The cashback screen with money counted towards the next gigabytes: the bonus section shows what
 * is left to the credit, the received package shows its name and end date, and no activate button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun aChargedCashbackShowsTheBonusAndTheReceivedPackage() {
        val prefs = OperatorStandIn.signIn(context)
        // Sets charge_rest to 35.5 before any request, so the screen's first load already sees it.
        // JsonObject is immutable, so the edited copy has to be set back into the account.
        server.account.set("cashback", server.account.section("cashback").jsonObject.with("charge_rest", JsonPrimitive(35.5)))
        // Read again after the set, so rest_info and remains_id come from the edited section.
        val cashback = server.account.section("cashback").jsonObject
        val remainsId = cashback.getValue("remains_id").jsonPrimitive.content
        val remain = server.account.section("remains").jsonArray.map { it.jsonObject }
            .first { it.getValue("services").jsonObject.getValue("id").jsonPrimitive.content == remainsId }
        val repository = RepositoryModule.provideCashbackRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        val viewModel = CashbackViewModel(
            AppNavigatorImpl(), prefs,
            GetCashbackBannerPathUseCase(repository), GetCashbackUseCase(repository),
            ActivateServiceUseCase(repository), DisableServiceUseCase(repository), GetFAQListUseCase(repository)
        )

        // The tariff-change callback is ignored because this test never leaves the screen.
        composeRule.setContent { CashbackScreen(viewModel = viewModel, onChangeTariffButtonClicked = {}) }

        // The value 35.5 is expected in the template as the text "35.5".
        val leftToCredit = context.getString(R.string.cashback_charge_rest_text, "35.5")
        composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText(leftToCredit).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(cashback.getValue("rest_info").jsonPrimitive.content).assertExists()
        composeRule.onNodeWithText(remain.getValue("services").jsonObject.getValue("name").jsonPrimitive.content).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.cashback_due_date_text, remain.getValue("due_date").jsonPrimitive.content)).assertExists()
        // A package that has already been received shows no activate button, so the activate text
        // must be absent.
        composeRule.onNodeWithText(context.getString(R.string.activate_text)).assertDoesNotExist()
    }

    @Test
    fun refusingTheCashbackAsksFirstThenTurnsItOff() {
        val prefs = OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideCashbackRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        // cashback_id is read as text and converted to the Int that activateService takes; toInt
        // throws on non-numeric content.
        val id = server.account.section("cashback").jsonObject.getValue("cashback_id").jsonPrimitive.content.toInt()
        // Activating before the view model exists means the screen's first load already reports
        // cashback as enabled.
        runBlocking { repository.activateService(id).first() }
        val viewModel = CashbackViewModel(
            AppNavigatorImpl(), prefs,
            GetCashbackBannerPathUseCase(repository), GetCashbackUseCase(repository),
            ActivateServiceUseCase(repository), DisableServiceUseCase(repository), GetFAQListUseCase(repository)
        )
        composeRule.setContent { CashbackScreen(viewModel = viewModel, onChangeTariffButtonClicked = {}) }

        val refuse = context.getString(R.string.refuse_cashback_text)
        // The link closes the list, below the questions, so the list is scrolled to it.
        composeRule.waitUntil(20_000) {
            // runCatching turns a failed scroll, while the list or the link is not composed yet,
            // into another try on the next poll.
            runCatching { composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(refuse)) }.isSuccess
        }
        composeRule.onNodeWithText(refuse).performClick()
        // The tap only opens the confirmation; the next line shows that the repository still
        // reports cashback on.
        composeRule.onNodeWithText(context.getString(R.string.cashback_disabling_title_text)).assertExists()
        // The !! fails with a NullPointerException if the flag is missing from the answer.
        assertTrue(runBlocking { repository.getCashback().first() }.isCashbackEnabled!!)

        composeRule.onNodeWithText(context.getString(R.string.yes_text)).performClick()
        // Polls the repository rather than the screen, so the test passes only once the server
        // side reports cashback off; waitUntil fails if the timeout runs out first.
        composeRule.waitUntil(20_000) { !runBlocking { repository.getCashback().first() }.isCashbackEnabled!! }
    }
}
