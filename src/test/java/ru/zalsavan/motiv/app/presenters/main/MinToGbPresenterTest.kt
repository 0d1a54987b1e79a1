/*
 * Drives MinToGbPresenter through a recording view. The test emits on the view's PublishSubjects,
 * the presenter renders states into a list, and awaitState waits until the latest state passes a
 * predicate. Each test first builds a signed-in, loaded view through loadedView. It then checks
 * the rendered state and what OperatorStandIn reports afterwards through packages() and the
 * sub-total remains, so an exchange is seen both on the screen and on the account.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import ru.zalsavan.motiv.app.states.main.MinToGbState
import ru.zalsavan.motiv.app.views.main.MinToGbView

/** The minutes-to-gigabytes presenter against the operator stand-in (100 minutes at most, 0.5 GB a minute). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MinToGbPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records every rendered state in order. Intents the tests never drive return
     * Observable.never(), so the presenter's streams for them stay silent.
     */
    private class View : MinToGbView {
        val states = mutableListOf<MinToGbState>()
        val load = PublishSubject.create<Int>()
        val quantity = PublishSubject.create<Int>()
        val exchange = PublishSubject.create<Int>()
        override fun render(state: MinToGbState) { states += state }
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun getExchangeDataIntent(): Observable<Int> = load
        override fun changeIndicatorIntent(): Observable<Int> = Observable.never()
        override fun exchangeMinsIntent(): Observable<Int> = exchange
        override fun changeQuantityIntent(): Observable<Int> = quantity
        override fun exchangeForbiddenIntent(): Observable<Long> = Observable.never()
    }

    @Before
    fun online() {
        OperatorStandIn.network(context, online = true)
    }

    /**
     * Only the last rendered state is tested, so a state that passed the check but was already
     * replaced does not count. An empty list makes lastOrNull null and the check false. The lambda
     * builds the failure message from everything rendered.
     */
    private fun View.awaitState(check: (MinToGbState) -> Boolean): MinToGbState {
        awaitOnMain(10_000, { "no such state; rendered: $states" }) { states.lastOrNull()?.let(check) == true }
        return states.last()
    }

    /** A signed-in view with the exchange terms loaded. */
    private fun loadedView(): View {
        // fresh comes before signIn, and attachView comes before load.onNext. A PublishSubject
        // hands an item only to subscribers it already has, so an emission before the presenter
        // subscribes would be lost.
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = View()
        MinToGbPresenter(context).attachView(view)
        view.load.onNext(1)
        assertEquals(100, view.awaitState { it.exchangeData != null }.exchangeData!!.max_minutes)
        return view
    }

    /** The minutes and gigabytes of the tariff's packages, as the indicators show them. */
    private fun packages(): Map<String?, String?> =
        OperatorStandIn.subscriberServices(context).getIndicatorsObservable().blockingFirst()
            .packageRemainResponses.associate { it.type to it.restAmount }

    @Test
    fun anAcceptedExchangeMovesTheMinutesToTheInternetPackage() {
        val view = loadedView()

        // 40 is within the 100-minute limit, so the state for it must not be forbidden.
        view.quantity.onNext(40)
        assertFalse(view.awaitState { it.minutes == 40 }.exchangeForbidden)

        view.exchange.onNext(40)
        val state = view.awaitState { it.exchanged }
        // Worked numbers: the limit drops from 100 to 100 - 40 = 60, voice drops from 250 to 250 -
        // 40 = 210, and data gains 40 × 0.5 = 20 GB to reach 32.5.
        assertEquals(60, state.exchangeData!!.max_minutes)
        assertEquals("210", packages()["VOICE"])
        assertEquals("32.5", packages()["DATA"])
        val remains = OperatorStandIn.subscriberServices(context).getSubTotalRemains().blockingFirst()
        // The sub-total remains give the same primary data package as 33280, which is 32.5 × 1024.
        assertEquals(33280, remains.first { it.type == "DATA" && it.services?.primary == true }.rest_amount)
    }

    @Test
    fun moreMinutesThanAllowedAreForbiddenAndRefused() {
        val view = loadedView()

        view.quantity.onNext(101)
        assertTrue(view.awaitState { it.minutes == 101 }.exchangeForbidden)

        // The exchange is sent even though the state is forbidden. The presenter still refuses it,
        // keeps the typed 101 and leaves voice at 250.
        view.exchange.onNext(101)
        val state = view.awaitState { it.errorShown }
        assertEquals("Можно обменять от 1 до 100 мин", state.errorText)
        assertEquals(101, state.minutes)
        assertEquals("250", packages()["VOICE"])
    }
}
