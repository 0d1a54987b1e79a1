/*
 * Drives the SMS confirmation screen in a Compose test rule with a real SmsConfirmationViewModel,
 * wired to repositories that call the local OperatorServer. The test signs in first, since the
 * subscriber services read their tokens from the stored auth prefs, then has a code requested and
 * types a wrong one. It checks the refusal on screen and in the view model, and on the server that
 * the number is not among the account's additional numbers while its pending code is kept. waitFor
 * pumps Compose between polls because the view model's answers arrive on the main looper.
 */
package ru.zalsavan.motiv.app.add_number

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationScreen
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel
import ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase
import ru.zalsavan.motiv.app.add_number.usecases.SendVerificationCodeUseCase
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.navigation.arguments.NumberSmsConfirmationScreenArguments
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl

/** The SMS confirmation step of adding a number, with its view model on the operator stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsConfirmationScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server is shared by the whole JVM; fresh() gives each test the same starting account.
     */
    private val server = OperatorStandIn.fresh()

    @Test
    fun aWrongSmsCodeIsRefusedAndTheNumberIsNotAdded() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideAddNumberRepository(OperatorStandIn.subscriberServices(context))
        // Navigation arguments reach the view model through SavedStateHandle as strings, the
        // boolean flag included.
        val viewModel = SmsConfirmationViewModel(
            AppNavigatorImpl(),
            SendVerificationCodeUseCase(repository),
            AddPhoneNumberUseCase(repository),
            SavedStateHandle(mapOf(
                NumberSmsConfirmationScreenArguments.ArgPhoneNumber.name to "79001112233",
                NumberSmsConfirmationScreenArguments.ArgIsInSmartDevice.name to "false"
            ))
        )
        composeRule.setContent { SmsConfirmationScreen(viewModel) }
        // The code is sent as the screen's resend button asks for it.
        viewModel.addPhoneNumber()
        // Re-reads the account on each call; the pending entry is null until a code has been
        // requested for the number.
        fun pending() = server.account.section("sms_code").jsonObject["additional_number"]
        waitFor { pending() != null }

        // The stand-in's codes have four digits, so six zeros are never the one sent.
        composeRule.onNode(hasSetTextAction()).performTextInput("000000")
        // The view model's error is set once the server has refused the code.
        waitFor { viewModel.uiState.value.error != null }

        composeRule.onNodeWithText("Неверный код подтверждения").assertExists()
        assertFalse(viewModel.uiState.value.isNumberAdded)
        assertFalse(server.account.section("additional_numbers").toString().contains("79001112233"))
        assertNotNull(pending())
    }

    /** Lets the main looper run (the view model's answers arrive there) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
    }
}
