package ru.zalsavan.motiv.app.presenters.main

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.states.main.AnswerFAQState
import ru.zalsavan.motiv.app.states.main.FAQState
import ru.zalsavan.motiv.app.views.main.AnswerFAQView
import ru.zalsavan.motiv.app.views.main.FAQView

/** The FAQ list's and a FAQ answer's presenters against the operator stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FAQPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class ListView : FAQView {
        val states = mutableListOf<FAQState>()
        val load = PublishSubject.create<Int>()
        override fun render(state: FAQState) { states += state }
        // Never emits, so the presenters react only to the load and answer subjects.
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun getFAQIntent(): Observable<Int> = load
    }

    private class AnswerView : AnswerFAQView {
        val states = mutableListOf<AnswerFAQState>()
        val answer = PublishSubject.create<Int>()
        override fun render(state: AnswerFAQState) { states += state }
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun getAnswerIntent(): Observable<Int> = answer
    }

    @Before
    fun online() {
        OperatorStandIn.network(context, online = true)
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
    }

    @Test
    fun rendersTheCategoriesAndAQuestionsAnswer() {
        val list = ListView()
        FAQPresenter(context).attachView(list)
        list.load.onNext(1)
        // Waits up to 10_000 until the latest state is the loaded list; the message lambda shows
        // what was rendered on failure.
        awaitOnMain(10_000, { "rendered: ${list.states}" }) { list.states.lastOrNull() is FAQState.QuestionsLoaded }
        assertEquals(FAQState.Loading, list.states.first())
        val faq = (list.states.last() as FAQState.QuestionsLoaded).faq
        // Categories come with their ranks, 1 and 2, in rank order.
        assertEquals(listOf("Баланс и платежи" to 1, "Тарифы" to 2), faq.map { it.categoryName to it.categoryRank })
        // The first category's questions have ids 11 and 12, and 12 is asked for below.
        assertEquals(listOf(11, 12), faq.first().questions.map { it.question_id })

        val answer = AnswerView()
        AnswerFAQPresenter(context).attachView(answer)
        // The answer presenter is attached separately and needs only the question id, not the
        // loaded list.
        answer.answer.onNext(12)
        awaitOnMain(10_000, { "rendered: ${answer.states}" }) { answer.states.lastOrNull() is AnswerFAQState.QuestionsLoaded }
        assertEquals(AnswerFAQState.Loading, answer.states.first())
        assertEquals(
            AnswerFAQState.QuestionsLoaded("Что такое отложенный платёж?", "Услуга позволяет пользоваться связью при нулевом балансе до 3 дней."),
            answer.states.last()
        )
    }

    @Test
    fun rendersTheOperatorsErrorForAnUnknownQuestion() {
        val answer = AnswerView()
        AnswerFAQPresenter(context).attachView(answer)
        answer.answer.onNext(99)
        awaitOnMain(10_000, { "rendered: ${answer.states}" }) { answer.states.lastOrNull() is AnswerFAQState.ShowErrorMessage }
        assertEquals(AnswerFAQState.ShowErrorMessage("Нет такого вопроса"), answer.states.last())
    }
}
