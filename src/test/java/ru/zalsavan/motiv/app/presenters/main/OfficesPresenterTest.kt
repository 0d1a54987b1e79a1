/*
 * Checks OfficesPresenter through a view that stores a copy of each rendered state. Each test
 * starts online and signed in from @Before, attaches a presenter, fires the show, select or query
 * intent and waits for the latest copy to match. The list of copies keeps earlier flags, such as
 * loading, visible after later renders. The suggestion test clears the list between queries so
 * that an old result cannot satisfy the next wait.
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
import org.junit.Assert.assertNull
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
import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices
import ru.zalsavan.motiv.app.states.main.OfficesState
import ru.zalsavan.motiv.app.views.main.OfficesView

/** The offices screen's presenter against the operator stand-in: offices, search suggestions, an office's details, an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfficesPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : OfficesView {
        /** The presenter mutates one state object, so each render is kept as a copy. */
        val states = mutableListOf<OfficesState>()
        val show = PublishSubject.create<Int>()
        val select = PublishSubject.create<CompanyOffices>()
        val query = PublishSubject.create<String>()
        override fun render(state: OfficesState) { states += state.copy() }
        override fun showOfficesIntent(): Observable<Int> = show
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun officeSelectedIntent(): Observable<CompanyOffices> = select
        override fun closeOfficeDialogIntent(): Observable<String> = Observable.never()
        override fun queryOfficesIntent(): Observable<String> = query
        override fun cancelQueryOfficesIntent(): Observable<Boolean> = Observable.never()
    }

    /**
     * fresh then signIn before every test, so each test starts signed in on a clean account.
     */
    @Before
    fun online() {
        OperatorStandIn.network(context, online = true)
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
    }

    /**
     * Only the last copy is checked. Earlier copies stay in states for the failure message.
     */
    private fun View.awaitState(check: (OfficesState) -> Boolean): OfficesState {
        awaitOnMain(10_000, { "no such state; rendered: $states" }) { states.lastOrNull()?.let(check) == true }
        return states.last()
    }

    /**
     * Only the id varies, and the address and coordinates sent are empty. The details asserted
     * later come back from the presenter, not from this object.
     */
    private fun office(id: Int) = CompanyOffices(id, 66, address = "", lon = 0.0, lat = 0.0)

    @Test
    fun loadsTheOfficesAndTheSelectedOnesDetails() {
        val view = View()
        OfficesPresenter(context).attachView(view)

        view.show.onNext(1)
        val loaded = view.awaitState { it.officesLoaded }
        // Offices 1, 2 and 3 come back in that order.
        assertEquals(listOf(1, 2, 3), loaded.offices!!.map { it.company_id })

        view.select.onNext(office(1))
        val selected = view.awaitState { it.officeSelected }.selectedOffice!!
        assertEquals("Екатеринбург, ул. Ленина, 50", selected.address)
        assertEquals(listOf("Пн-Пт 09:00-20:00", "Сб-Вс 10:00-18:00"), selected.working_time)
        assertEquals(listOf("Подключение", "Замена SIM-карты"), selected.services!!.map { it.name })
    }

    @Test
    fun suggestsOfficesOnlyForQueriesLongerThanThreeLetters() {
        val view = View()
        OfficesPresenter(context).attachView(view)

        // Six letters, so a search is run. Offices 1 and 3 match, and the first one's latitude
        // must be exact (delta 0.0).
        view.query.onNext("ленина")
        val found = view.awaitState { it.queryChanged }.query!!
        assertEquals(listOf(1, 3), found.map { it.companyId })
        assertEquals(56.8389, found.first().lat, 0.0)

        // Cleared so that the queryChanged copy left by the previous query cannot pass the next
        // wait.
        view.states.clear()
        // Three letters is not more than three, so no suggestions are looked up and query is null.
        view.query.onNext("лен")
        assertNull(view.awaitState { it.queryChanged }.query)

        view.states.clear()
        // This text comes back as one suggestion with companyId -1 and the text itself as its
        // address.
        view.query.onNext("Пожайлуста уточните свой поисковый запрос")
        val placeholder = view.awaitState { it.queryChanged }.query!!.single()
        assertEquals(-1, placeholder.companyId)
        assertEquals("Пожайлуста уточните свой поисковый запрос", placeholder.address)
    }

    @Test
    fun rendersTheOperatorsErrorForAnUnknownOffice() {
        val view = View()
        OfficesPresenter(context).attachView(view)

        view.select.onNext(office(42))
        val state = view.awaitState { it.errorShown }
        assertEquals("Нет такого офиса", state.errorText)
        assertFalse(state.officeSelected)
        // Some copy had loading set before the error; the stored copies keep that state visible.
        assertTrue(view.states.any { it.loading })
    }
}
