/*
 * Runs the top-up, promised payment and auto-pay presenters against OperatorStandIn through views
 * that record renders in order, checking whole sequences of states by position. awaitCount waits
 * for a number of renders and returns a snapshot. The tests compare lists such as Loading followed
 * by a result, and use drop to look past earlier renders. Each test starts with fresh and signs in
 * only where the operator should accept; the refused cases compare the rendered error text.
 */
package ru.zalsavan.motiv.app.presenters.main

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.models.PaymentSum
import ru.zalsavan.motiv.app.models.main.replenish.AcquiringLimitsResponse
import ru.zalsavan.motiv.app.models.main.replenish.PaymentMethod
import ru.zalsavan.motiv.app.models.main.replenish.ReplenishFilledData
import ru.zalsavan.motiv.app.states.main.AutoPaymentState
import ru.zalsavan.motiv.app.states.main.DeferredPaymentState
import ru.zalsavan.motiv.app.states.main.ReplenishPageState
import ru.zalsavan.motiv.app.views.main.AutoPaymentView
import ru.zalsavan.motiv.app.views.main.DeferredPaymentView
import ru.zalsavan.motiv.app.views.main.ReplenishPageView

/**
 * The legacy top-up, promised payment and auto-pay presenters against the operator stand-in: the
 * states their screens render for the answer and for a refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplenishmentPresentersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The top-up data carries these limits. The 10 and 15000 in the expected check state further
     * down are the values passed here.
     */
    private val limits = AcquiringLimitsResponse(listOf(100, 300), 15000, 300, 10, 450.0, listOf("CARD", "GPAY"))

    private class ReplenishView : ReplenishPageView {
        val states = mutableListOf<ReplenishPageState>()
        val preLoad = PublishSubject.create<Int>()
        val check = PublishSubject.create<ReplenishFilledData>()
        val gPay = PublishSubject.create<ReplenishFilledData>()
        val temp = PublishSubject.create<Int>()
        override fun render(state: ReplenishPageState) { states += state }
        override fun tempIntent(): Observable<Int> = temp
        override fun preLoadIntent(): Observable<Int> = preLoad
        override fun checkDataIntent(): Observable<ReplenishFilledData> = check
        override fun replenishCardGPayIntent(): Observable<ReplenishFilledData> = gPay
    }

    /**
     * Waits until at least count states exist, then returns a copy, so renders arriving later do
     * not change the list being compared.
     */
    private fun <S> MutableList<S>.awaitCount(count: Int): List<S> {
        awaitOnMain(10_000, { "rendered: $this" }) { size >= count }
        return toList()
    }

    @Test
    fun aRefusedTopUpShowsTheOperatorsTextAndARefusedLoadTheRawMessage() {
        // Not signed in, so the top-up is refused.
        OperatorStandIn.fresh()
        val view = ReplenishView()
        ReplenishPagePresenter(context).attachView(view)

        view.gPay.onNext(ReplenishFilledData("79501234567", "250", PaymentMethod.GPAY, limits, "gpay-token"))
        // observeOn lets the error overtake the queued Loading, so only the error is sure to be shown.
        awaitOnMain(10_000, { "rendered: ${view.states}" }) { view.states.lastOrNull() is ReplenishPageState.ShowErrorMessage }
        assertEquals(ReplenishPageState.ShowErrorMessage("Access token is missing, unknown or expired"), view.states.last())
        // The limits' load shows the exception's own message after a space, not the operator's text.
        val shown = view.states.size
        view.preLoad.onNext(1)
        awaitOnMain(10_000, { "rendered: ${view.states}" }) { view.states.drop(shown).any { it is ReplenishPageState.ShowErrorMessage } }
        val error = view.states.drop(shown).first { it is ReplenishPageState.ShowErrorMessage } as ReplenishPageState.ShowErrorMessage
        // The message argument prints the actual text if the prefix does not match.
        assertTrue(error.message, error.message.startsWith(" HTTP 401"))
    }

    @Test
    fun anAcceptedGooglePayShowsSuccessOnceAndABadNumberIsFlaggedBeforeAnyRequest() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = ReplenishView()
        ReplenishPagePresenter(context).attachView(view)

        // The number typed is incomplete. The check state that follows carries the typed 500
        // together with the limits' 10 and 15000.
        view.check.onNext(ReplenishFilledData("+7 (950) 123-45", "500", PaymentMethod.CARD, limits, null))
        assertEquals(
            listOf(ReplenishPageState.Loading, ReplenishPageState.CheckNumberAndSum(true, false, 10, 500, 15000)),
            view.states.awaitCount(2)
        )
        view.gPay.onNext(ReplenishFilledData("79501234567", "250", PaymentMethod.GPAY, limits, "gpay-token"))
        // States 2 and 3 are this payment's Loading and its success, coming after the two from the
        // check.
        assertEquals(listOf(ReplenishPageState.Loading, ReplenishPageState.ShowGPaySuccess), view.states.awaitCount(4).drop(2))
        // The screen's temp intent replaces the one-shot success, so a re-attached view is not shown it again.
        view.temp.onNext(1)
        // Index 4, the fifth render, answers the temp intent.
        assertEquals(ReplenishPageState.TempState, view.states.awaitCount(5)[4])
    }

    private class DeferredView : DeferredPaymentView {
        val states = mutableListOf<DeferredPaymentState>()
        val preLoad = PublishSubject.create<Int>()
        val activate = PublishSubject.create<PaymentSum>()
        override fun render(state: DeferredPaymentState) { states += state }
        override fun activateService(): Observable<PaymentSum> = activate
        override fun preLoadIntent(): Observable<Int> = preLoad
    }

    @Test
    fun thePromisedPaymentIsOfferedThenActivatedThenShownAsConnected() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = DeferredView()
        DeferredPaymentPresenter(context).attachView(view)

        view.preLoad.onNext(1)
        // The second render holds the answer; the first is checked to be Loading.
        val offer = view.states.awaitCount(2)[1] as DeferredPaymentState.MainDataState
        assertEquals(DeferredPaymentState.Loading, view.states[0])
        // The "Подключить" branch: available, with the seek bar's bounds.
        assertTrue(offer.paymentInfoResponse.payment_available)
        // These are the minimum, maximum and step of the seek bar: 50, 300 and 50.
        assertEquals(listOf(50, 300, 50), with(offer.paymentInfoResponse) { listOf(min_sum, max_sum, interval) })

        view.activate.onNext(PaymentSum(150))
        // Renders 2 and 3 belong to the activation of 150.
        assertEquals(listOf(DeferredPaymentState.Loading, DeferredPaymentState.ServiceActivated), view.states.awaitCount(4).drop(2))
        // The sixth render, at index 5, is the new answer, and its text names the 150 just
        // activated.
        view.preLoad.onNext(1)
        // Connected: no button, the info text in its place.
        val connected = (view.states.awaitCount(6)[5] as DeferredPaymentState.MainDataState).paymentInfoResponse
        assertEquals(false, connected.payment_available)
        assertEquals("Отложенный платёж на 150 ₽ подключен", connected.info_text)
    }

    private class AutoPayView : AutoPaymentView {
        val states = mutableListOf<AutoPaymentState>()
        val preLoad = PublishSubject.create<Any>()
        override fun render(state: AutoPaymentState) { states += state }
        override fun preLoadIntent(): Observable<Any> = preLoad
    }

    @Test
    fun theAutoPayScreenShowsTheMainNumbersSumAndLevelOrTheRefusal() {
        // Not signed in, so the first attach sees Loading and then the refusal.
        OperatorStandIn.fresh()
        val refused = AutoPayView()
        AutoPaymentPresenter(context).attachView(refused)
        refused.preLoad.onNext(1)
        assertEquals(
            listOf(AutoPaymentState.Loading, AutoPaymentState.ShowErrorMessage("Access token is missing, unknown or expired")),
            refused.states.awaitCount(2)
        )

        // A fresh presenter and view are used after signing in; the refused view is not reused.
        OperatorStandIn.signIn(context)
        val view = AutoPayView()
        AutoPaymentPresenter(context).attachView(view)
        view.preLoad.onNext(1)
        val active = (view.states.awaitCount(2)[1] as AutoPaymentState.ActiveState).autoPaymentActiveModel
        // sum and minLevel of the active auto-pay are 300 and 50.
        assertEquals(listOf(300, 50), listOf(active.sum, active.minLevel))
        assertEquals("Чтобы отключить автоплатёж, наберите *123*0#", active.deactivationDescription)
    }
}
