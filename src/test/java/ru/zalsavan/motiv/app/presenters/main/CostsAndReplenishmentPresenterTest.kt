package ru.zalsavan.motiv.app.presenters.main

import android.app.Application
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentState
import ru.zalsavan.motiv.app.views.main.CostAndReplenishmentView

/** The costs tab's presenter against the operator stand-in: which data a period selection renders, and an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CostsAndReplenishmentPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : CostAndReplenishmentView {
        // Only the latest state is kept, so await can match only a state that is still current
        // when it checks.
        var rendered: CostAndReplenishmentState? = null
        val mainData = PublishSubject.create<Int>()
        val period = PublishSubject.create<String>()
        override fun render(state: CostAndReplenishmentState) { rendered = state }
        override fun changeRadioButtonIntent(): Observable<String> = period
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun mainDataLoadIntent(): Observable<Int> = mainData
    }

    private fun View.await(check: (CostAndReplenishmentState) -> Boolean): CostAndReplenishmentState {
        awaitOnMain(10_000, { "no such state; rendered: $rendered" }) { rendered?.let(check) == true }
        return rendered!!
    }

    @Test
    fun aCostsPeriodRendersTheCostsAndAReplenishmentPeriodThePayments() {
        val server = OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = View()
        CostsAndReplenishmentPresenter(context).attachView(view)

        view.mainData.onNext(1)
        assertEquals(245.5, view.await { it.mainDataLoaded }.mainData!!.balance!!.value, 0.001)

        view.period.onNext("Неделю")
        val costs = view.await { it.costsShown }
        assertEquals(listOf("Абонентская плата", "Услуги", "Звонки"), costs.costsDetalizationData!!.categories.map { it.name })
        // Showing costs leaves the replenishment flags off.
        assertFalse(costs.replenishmentShown || costs.replenishmentDataLoaded)

        view.period.onNext("replenishment7")
        val payments = view.await { it.replenishmentDataLoaded }
        assertEquals(listOf(500.0, 300.0), payments.replenishmentData!!.map { it.amount })
        assertFalse(payments.costsShown || payments.loadingCostsData)

        // No payments in the period: the empty replenishment layout.
        server.account.set("payments", JsonArray(emptyList()))
        view.period.onNext("replenishment1")
        val empty = view.await { it.replenishmentShown }
        assertFalse(empty.replenishmentDataLoaded || empty.loadingCostsData)
    }

    @Test
    fun rendersTheOperatorsErrorWhenNotSignedIn() {
        OperatorStandIn.fresh()
        val view = View()
        CostsAndReplenishmentPresenter(context).attachView(view)

        view.period.onNext("Месяц")
        val state = view.await { it.errorShown }
        assertFalse(state.loadingCostsData || state.costsShown)
        assertEquals("Access token is missing, unknown or expired", state.errorText)
    }
}
