/*
 * Puts CodeWordSmsVerificationScreen in front of a pending code-word request and types a code that
 * was not sent. The request is made through the repository before the view model is built. The
 * view model gets the word through a SavedStateHandle keyed by the navigation argument's name. The
 * test waits on the main looper for the refusal text, then confirms that the server's code_word
 * section is still JsonNull.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase
import ru.zalsavan.motiv.app.code_word.usecases.VerifyCodeWordUseCase
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.navigation.arguments.CodeWordSmsConfirmationScreenArguments
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl

/** The SMS step of setting a code word: a code the operator did not send is refused on screen and nothing is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodeWordSmsVerificationScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun aWrongSmsCodeIsRefusedOnScreen() {
        val prefs = OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideCodeWordRepository(OperatorStandIn.subscriberServices(context))
        // Creates the pending request whose SMS code the typed digits must fail to match.
        runBlocking { repository.manageCodeWord(CodeWordParams("ромашка", CodeWordAction.Add)).first() }
        val viewModel = CodeWordSmsVerificationViewModel(
            AppNavigatorImpl(),
            ManageCodeWordUseCase(repository),
            VerifyCodeWordUseCase(repository),
            prefs,
            SavedStateHandle(mapOf(CodeWordSmsConfirmationScreenArguments.ArgCodeWord.name to "ромашка"))
        )
        composeRule.setContent { CodeWordSmsVerificationScreen(CodeWordAction.Add, {}, viewModel) }

        // The screen has a single text field, so the bare hasSetTextAction matcher finds the code
        // input; six zeros are entered as the wrong code.
        composeRule.onNode(hasSetTextAction()).performTextInput("000000")

        // The answer comes back through the main looper, which compose's own waitUntil does not run here.
        awaitOnMain(what = { "Still ${viewModel.uiState.value}" }) {
            composeRule.onAllNodesWithText("Неверный код подтверждения").fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText("Неверный код подтверждения").assertExists()
        // JsonNull shows that the refused attempt saved no code word.
        assertEquals(JsonNull, server.account.section("code_word"))
    }
}
