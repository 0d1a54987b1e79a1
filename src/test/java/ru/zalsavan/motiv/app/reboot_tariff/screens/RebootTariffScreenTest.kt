/*
 * Drives the reboot-tariff Compose screen under Robolectric against the OperatorStandIn account,
 * after first setting that account's reboot_tariff section to a three-second
 * button_disabling_time. WorkManager is set up with a factory that hands TimerWorker the same
 * TEMP_VALUE preferences the view model receives, so the worker and the screen share those
 * preferences. The test clicks the button, waits for a label containing "00:0" and checks that
 * node is disabled, then waits for the original label to come back and checks it is enabled. Every
 * wait goes through waitFor, which runs the main looper, because answers and preference changes
 * arrive there.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.reboot_tariff.usecases.ActivateServiceUseCase
import ru.zalsavan.motiv.app.reboot_tariff.usecases.GetRebootTariffUseCase
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TimerWorker
import stubs.operator.with

/** Connecting the reboot: the button stays disabled, showing the countdown, for the tariff's buttonDisablingTime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RebootTariffScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test starts from a
     * newly made account.
     */
    private val server = OperatorStandIn.fresh()

    /** Runs the main looper (where answers and preference changes arrive) until [matcher] finds a node. */
    private fun waitFor(matcher: SemanticsMatcher) {
        // onAllNodes(...).fetchSemanticsNodes() returns an empty list when nothing matches instead
        // of failing the way onNode does, so it can be checked over and over until at least one
        // node appears.
        awaitOnMain(what = { "No node $matcher" }) { composeRule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun afterConnectingTheButtonIsDisabledForTheDisablingTime() {
        OperatorStandIn.signIn(context)
        // The value is written as a string primitive. Three seconds is short enough for the label
        // to return while the test waits, and any minutes:seconds countdown under ten seconds,
        // such as 00:03, 00:02 or 00:01, contains "00:0".
        server.account.update("reboot_tariff") { it.jsonObject.with("button_disabling_time", JsonPrimitive("3")) }
        val tempPrefs = PreferenceHelper.customPrefs(context, "TEMP_VALUE")
        // As the app's Hilt worker factory does: the timer gets the temporary-values preferences.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // workerClassName is ignored, so every worker WorkManager asks for becomes a
            // TimerWorker.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                TimerWorker(appContext, workerParameters, tempPrefs)
        }).build())
        val repository = RepositoryModule.provideRebootTariffRepository(OperatorStandIn.subscriberServices(context))
        // This is the same tempPrefs instance the worker factory captured, and it is what ties the
        // countdown to the button state.
        val viewModel = RebootTariffViewModel(GetRebootTariffUseCase(repository), ActivateServiceUseCase(repository), context, tempPrefs)
        composeRule.setContent { RebootTariffScreen(viewModel, {}, {}, {}) }

        // The label only appears after the tariff answer has been processed, so the click has to
        // wait for it.
        waitFor(hasText("Перезапустить тариф"))
        composeRule.onNodeWithText("Перезапустить тариф").performClick()

        // The match is by substring because the seconds part of the label changes while the timer
        // runs.
        waitFor(hasText("00:0", substring = true))
        composeRule.onNodeWithText("00:0", substring = true).assertIsNotEnabled()
        // This wait has to outlast the whole disabling time. It succeeds only once the countdown
        // label has been replaced by the original one again.
        waitFor(hasText("Перезапустить тариф"))
        composeRule.onNodeWithText("Перезапустить тариф").assertIsEnabled()
    }
}
