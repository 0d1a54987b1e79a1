/*
 * Builds PaymentScreen from the real payments use cases, PaymentsRepositoryImpl and the subscriber
 * services, signed in against OperatorStandIn. It also uses a web-resources view model, and then
 * drives the form through Compose semantics. The tall w411dp-h1600dp screen keeps the form's
 * controls laid out at once. Requests complete on other threads, so every step after a click polls
 * with waitFor() until the expected text appears or 20 s pass. One test checks that a sum over the
 * monthly limit is refused and the balance stays the same. The other switches the payment method
 * in the sheet and expects exactly one http link to reach onLinkClicked.
 */
package ru.zalsavan.motiv.app.payments

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepositoryImpl
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel
import ru.zalsavan.motiv.app.payments.usecases.CheckUserTypeUseCase
import ru.zalsavan.motiv.app.payments.usecases.GetAcquiringLimitsUseCase
import ru.zalsavan.motiv.app.payments.usecases.GetAdditionalNumbersUseCase
import ru.zalsavan.motiv.app.payments.usecases.GetRecommendedAmountUseCase
import ru.zalsavan.motiv.app.payments.usecases.MakePaymentUseCase
import ru.zalsavan.motiv.app.payments.usecases.ValidatePaymentInputUseCase
import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepositoryImpl
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

/** The top-up screen: the limits refuse a sum, and the chosen payment method decides where the form opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1600dp")
class PaymentScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    /**
     * Polls check() about every 10 ms, letting Compose go idle between tries, and fails with
     * "Timed out" after 20 s. Inside the loop, check(Boolean, lazyMessage) resolves to Kotlin's
     * standard check, not to the parameter, because the two take different arguments.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            compose.waitForIdle()
            Thread.sleep(10)
        }
    }

    /**
     * fetchSemanticsNodes does not assert, so it returns false for absent text instead of failing,
     * which lets it serve as a polling condition.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * lazy delays building the service until first use. In these tests that is inside showScreen,
     * after signIn, or in the test body after showScreen has signed in.
     */
    private val services by lazy { OperatorStandIn.subscriberServices(context) }
    /**
     * Keeps the last ten digits of the subscriber's msisdn, so an 11-digit number loses its first
     * digit before it is handed to the screen.
     */
    private val phone = server.account.section("subscriber_info").jsonObject.getValue("msisdn").jsonPrimitive.content.takeLast(10)

    /** Signs in and shows the screen on the real use cases for the subscriber's own number. */
    private fun showScreen(onLinkClicked: (String) -> Unit = {}) {
        val prefs = OperatorStandIn.signIn(context)
        val repository = PaymentsRepositoryImpl(services)
        val viewModel = PaymentsViewModel(
            GetAcquiringLimitsUseCase(repository), GetRecommendedAmountUseCase(repository), GetAdditionalNumbersUseCase(repository),
            MakePaymentUseCase(repository), ValidatePaymentInputUseCase(), CheckUserTypeUseCase(OperatorStandIn.authServices(context)), SavedStateHandle()
        )
        // The blitz service comes straight from NetworkModule's provider functions, with the JSON
        // content-type interceptor.
        val webResources = OpeningWebResourcesViewModel(
            OpeningWebResourcesRepositoryImpl(NetworkModule.provideBlitzService(NetworkModule.provideJsonContentTypeInterceptor())),
            context, prefs, SavedStateHandle()
        )
        compose.setContent { AppTheme { PaymentScreen(66, phone, onLinkClicked, {}, viewModel, webResources) } }
        // The sum label appearing is the sign that the screen has loaded its data and the form can
        // be used.
        waitFor { shown(context.getString(R.string.sum_text)) }
    }

    @Test
    fun aSumOverTheMonthlyLimitIsRefused() {
        // Read from the server's own payment_limits section, so the test follows whatever limit
        // the account carries.
        val maxSum = server.account.section("payment_limits").jsonObject.getValue("payment_total_max_sum").jsonPrimitive.int
        showScreen()
        // Captured so the test can prove afterwards that the refused payment left the balance
        // unchanged.
        val before = services.getSubBalance().blockingFirst().value

        // Under the limit on its own, over it with the monthly fee.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("${maxSum - 100}")
        // The sum is maxSum − 100, for example 14900 against a limit of 15000. Matching on both
        // the text and a click action picks the button rather than any other node with the same
        // label.
        compose.onNode(hasText(context.getString(R.string.replenish_balance)) and hasClickAction()).performClick()

        // The refusal text embeds maxSum itself, so it only matches when the limit from the server
        // reached the message.
        waitFor { shown("Вы превысили лимит суммы пополнения за месяц — $maxSum ₽. Мы не сможем принять этот платёж") }
        // Equal within 0.001, so no money was credited for the refused sum.
        assertEquals(before, services.getSubBalance().blockingFirst().value, 0.001)
    }

    @Test
    fun sbpChosenInTheSheetOpensThePaymentFormInTheApp() {
        val opened = mutableListOf<String>()
        showScreen { opened += it }

        // The limits offer the card first; the sheet switches to SBP.
        compose.onNodeWithText(context.getString(R.string.payment_method_card)).performClick()
        // Waits for the sheet to show the vendor_name option before clicking it.
        waitFor { shown(context.getString(R.string.vendor_name)) }
        compose.onNodeWithText(context.getString(R.string.vendor_name)).performClick()
        // Waits until the card label is gone, so the choice has replaced it before the button is
        // pressed.
        waitFor { !shown(context.getString(R.string.payment_method_card)) }
        compose.onNode(hasText(context.getString(R.string.replenish_balance)) and hasClickAction()).performClick()

        waitFor { opened.isNotEmpty() }
        // single() also fails if more than one link was opened, so exactly one http link must
        // reach onLinkClicked.
        assertTrue(opened.single().startsWith("http"))
    }
}
