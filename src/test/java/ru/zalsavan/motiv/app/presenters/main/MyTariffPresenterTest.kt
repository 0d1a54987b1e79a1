/*
 * Exercises MyTariffPresenter with a recording view whose preload and delete intents the test
 * fires, waiting on the latest rendered state. One test signs in, loads the tariff page and checks
 * the tariff, catalogue, remains and services, then deletes a service and loads again. The other
 * test loads without signing in and expects the operator's refusal text on screen. A presenter is
 * attached before any intent fires, because its subjects do not replay.
 */
package ru.zalsavan.motiv.app.presenters.main

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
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
import ru.zalsavan.motiv.app.states.main.MyTariffState
import ru.zalsavan.motiv.app.views.main.MyTariffView

/** The "my tariff" tab's presenter against the operator stand-in: what it renders for the answer and for an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyTariffPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : MyTariffView {
        val states = mutableListOf<MyTariffState>()
        val preLoad = PublishSubject.create<Int>()
        val delete = PublishSubject.create<String>()
        override fun render(state: MyTariffState) { states += state }
        override fun preLoadIntent(): Observable<Int> = preLoad
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun changeServiceIntent(): Observable<String> = Observable.never()
        override fun cancelChangeServiceIntent(): Observable<String> = Observable.never()
        override fun deleteServiceIntent(): Observable<String> = delete
        override fun resumeServiceIntent(): Observable<String> = Observable.never()
    }

    /**
     * Runs before each test, so every presenter sees a connected device.
     */
    @Before
    fun online() {
        OperatorStandIn.network(context, online = true)
    }

    /**
     * Checks only the last state. The failure message lists each render as its loaded flag and
     * error text.
     */
    private fun View.awaitState(check: (MyTariffState) -> Boolean): MyTariffState {
        awaitOnMain(10_000, { "no such state; rendered: ${states.map { it.mainDataLoaded to it.errorText }}" }) {
            states.lastOrNull()?.let(check) == true
        }
        return states.last()
    }

    @Test
    fun rendersTheTariffAndADeletedServiceLeavesTheList() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = View()
        MyTariffPresenter(context).attachView(view)

        view.preLoad.onNext(1)
        val data = view.awaitState { it.mainDataLoaded }.mainData!!
        // The first render is the loading state, shown before the answer arrives.
        assertTrue(view.states.first().loading)
        assertEquals("Мой онлайн", data.tariff!!.tariff.name)
        assertEquals(12, data.aboutData!!.catalogTariff!!.tariffs.single().id)
        assertEquals(4, data.remains!!.size)
        assertEquals(listOf("101", "103"), data.services!!.map { it.id })

        view.delete.onNext("101")
        // The deletion is confirmed by its own state naming the service. The list is not rendered
        // again until the next preload.
        assertEquals("101", view.awaitState { it.isDeletedService }.deletedService)
        // A second preload fetches the services again, and only then is 101 gone from the list.
        view.preLoad.onNext(1)
        assertEquals(listOf("103"), view.awaitState { it.mainDataLoaded }.mainData!!.services!!.map { it.id })
    }

    @Test
    fun rendersTheOperatorsErrorWhenNotSignedIn() {
        // No signIn here, so the request is made without a session.
        OperatorStandIn.fresh()
        val view = View()
        MyTariffPresenter(context).attachView(view)

        view.preLoad.onNext(1)
        // Waits for loading to end rather than for an error state, so the assertions below see
        // whatever the presenter settled on.
        val state = view.awaitState { !it.loading }
        assertTrue(state.errorShown)
        assertFalse(state.mainDataLoaded)
        assertEquals("Access token is missing, unknown or expired", state.errorText)
    }
}
