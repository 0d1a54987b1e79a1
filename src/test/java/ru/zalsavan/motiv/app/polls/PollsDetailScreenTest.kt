/*
 * Drives PollsDetailScreen the way navigation opens it: show() serializes a Poll with the
 * destination's gson into a SavedStateHandle under the ArgPollsDetail argument name.
 * PollsDetailViewModel reads the poll from there and talks through a repository built from
 * RepositoryModule, OperatorStandIn services and the bad-word checker service. The tests check
 * three things through Compose semantics. Отправить stays disabled until the Accept question is
 * ticked. An option's nextQuestionNumber hides the questions it skips. Free text that the checker
 * refuses shows an error and keeps sending disabled.
 */
package ru.zalsavan.motiv.app.polls

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.navigation.arguments.PollsDetailScreenArguments
import ru.zalsavan.motiv.app.navigation.destinations.PollsDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailScreen
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel
import ru.zalsavan.motiv.app.polls.usecases.SendPollUseCase
import ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase
import ru.zalsavan.motiv.app.utils.PreferenceHelper

/** A poll being answered: consent gates sending, answers branch the questions, bad words are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollsDetailScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Appended as the last question in the polls that need consent; it is of type Accept, and
     * ticking it is what enables Отправить.
     */
    private val consent = Question(9, QuestionType.Accept, 9, "Согласен на обработку персональных данных *")

    /** The poll's screen as the NavHost opens it: the poll travels as the route's JSON argument. */
    private fun show(vararg questions: Question) {
        // Resets the server state first; the returned value is not needed here.
        OperatorStandIn.fresh()
        val repository = RepositoryModule.providePollRepository(
            OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context), NetworkModule.provideCheckBadWordApiService()
        )
        val poll = Poll(7, 1, "quality", "Качество связи", questions = questions.toList())
        val model = PollsDetailViewModel(
            AppNavigatorImpl(),
            CheckBadWordUseCase(repository),
            SendPollUseCase(repository),
            SavedStateHandle(mapOf(PollsDetailScreenArguments.ArgPollsDetail.name to PollsDestination.PollsDetailScreen.gson.toJson(poll))),
            PreferenceHelper.customPrefs(context, "AUTH_PREFS")
        )
        compose.setContent { PollsDetailScreen(onSetTitle = {}, model = model) }
    }

    @Test
    fun sendingWaitsForConsentToPersonalData() {
        show(Question(1, QuestionType.RadioButton, 1, "Порекомендуете Мотив друзьям?", listOf(Option(1, "Да"), Option(2, "Нет"))), consent)

        compose.onNodeWithText("Да").performClick()
        // An answered question alone is not enough while the Accept question is still unticked.
        compose.onNodeWithText("Отправить").assertIsNotEnabled()
        compose.onNodeWithText("Согласен на обработку", substring = true).performClick()
        // With the only question answered and consent given, sending becomes possible.
        compose.onNodeWithText("Отправить").assertIsEnabled()
    }

    @Test
    fun anAnswerSkipsToItsNextQuestionNumber() {
        show(
            Question(1, QuestionType.RadioButton, 1, "Пользуетесь мобильным интернетом?", listOf(Option(1, "Да"), Option(2, "Нет", nextQuestionNumber = 3))),
            Question(2, QuestionType.RadioButton, 2, "Какая скорость вас устраивает?", listOf(Option(3, "Любая"))),
            Question(3, QuestionType.RadioButton, 3, "Чем вы пользуетесь чаще?", listOf(Option(4, "Звонками"))),
        )

        // Before any answer, question 2 is on screen, because no option has yet picked a next
        // question.
        compose.onNodeWithText("Какая скорость вас устраивает?").assertExists()
        // Нет carries nextQuestionNumber = 3, so choosing it skips question 2 and goes to question
        // 3.
        compose.onNodeWithText("Нет").performClick()
        compose.onNodeWithText("Какая скорость вас устраивает?").assertDoesNotExist()
        compose.onNodeWithText("Чем вы пользуетесь чаще?").assertExists()
    }

    @Test
    fun freeTextWithABadWordIsRefused() {
        show(Question(1, QuestionType.Free, 1, "Что нам улучшить?"), consent)

        compose.onNode(hasSetTextAction()).performTextInput("Оператор дурак")
        compose.onNodeWithText("Согласен на обработку", substring = true).performClick()
        compose.onNodeWithText("Отправить").performClick()

        // Both waits allow up to 10 s because the bad-word check goes out over the network before
        // the error text can appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Текст содержит недопустимые слова").fetchSemanticsNodes().isNotEmpty() }
        // The message under the poll says why.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("В ответе есть недопустимые слова", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Even with consent ticked, the refused text keeps sending disabled.
        compose.onNodeWithText("Отправить").assertIsNotEnabled()
    }
}
