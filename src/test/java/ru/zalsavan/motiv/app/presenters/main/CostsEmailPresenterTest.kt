package ru.zalsavan.motiv.app.presenters.main

import android.app.Application
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.models.EmailDetalModel
import ru.zalsavan.motiv.app.states.main.CostsEmailState
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.views.main.CostsEmailView

/** The detailed bill by e-mail against the operator stand-in: the order accepted, and refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CostsEmailPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : CostsEmailView {
        val states = mutableListOf<CostsEmailState>()
        val msisdn = PublishSubject.create<Int>()
        val send = PublishSubject.create<EmailDetalModel>()
        override fun render(state: CostsEmailState) { states += state }
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun msisdnLoadIntent(): Observable<Int> = msisdn
        override fun sendEmailIntent(): Observable<EmailDetalModel> = send
    }

    private fun View.await(check: (CostsEmailState) -> Boolean): CostsEmailState {
        // Only the latest rendered state is tested, so a matching state that has already been
        // followed by another is not seen.
        awaitOnMain(10_000, { "no such state; rendered: $states" }) { states.lastOrNull()?.let(check) == true }
        return states.last()
    }

    @Test
    fun sendsTheLastMonthsBillToTheAddress() {
        val server = OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = View()
        CostsEmailPresenter(context).attachView(view)

        view.msisdn.onNext(1)
        // The default period offered after loading the number equals TimeUtils.getPeriod("Месяц").
        val period = (view.await { it is CostsEmailState.MsisdnShown } as CostsEmailState.MsisdnShown).defPeriod
        assertEquals(TimeUtils.getPeriod("Месяц"), period)

        // The address carries a trailing space; the stored order below holds it without one.
        view.send.onNext(EmailDetalModel("ivanov@example.com ", period))
        view.await { it == CostsEmailState.EmailSent }
        assertTrue(CostsEmailState.Loading in view.states)
        // Exactly one order was stored, as a JSON object with date_from, date_to and emails.
        val sent = server.account.section("costs_emails").jsonArray.single().jsonObject
        // The month period runs from a month before today up to today, as ISO dates.
        assertEquals(LocalDate.now().minusMonths(1).toString(), sent.getValue("date_from").jsonPrimitive.content)
        assertEquals(LocalDate.now().toString(), sent.getValue("date_to").jsonPrimitive.content)
        assertEquals("ivanov@example.com", sent.getValue("emails").jsonArray.single().jsonPrimitive.content)
    }

    @Test
    fun showsTheOperatorsRefusalOfABadAddress() {
        val server = OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = View()
        CostsEmailPresenter(context).attachView(view)

        // This test skips the number load and sends a period from "Неделю" directly.
        view.send.onNext(EmailDetalModel("ivanov@", TimeUtils.getPeriod("Неделю")))
        assertEquals(CostsEmailState.ErrorShown("Неверный адрес электронной почты"), view.await { it is CostsEmailState.ErrorShown })
        // The refused address stores no order.
        assertTrue(server.account.section("costs_emails").jsonArray.isEmpty())
    }
}
