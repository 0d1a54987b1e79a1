/*
 * Tests SettingsPresenter through a recording view whose logout, all-sessions logout, deletion and
 * main-data intents are fired by hand. attached() builds a view and attaches a presenter in one
 * step, and awaitState waits for the first render other than Loading. Each test starts from
 * OperatorStandIn.fresh. signIn returns the preferences whose token and client id build the
 * requests; without a sign-in, the operator refuses with its own message.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.app.Application
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.models.DeleteAccountRequest
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.states.main.SettingsState
import ru.zalsavan.motiv.app.views.main.SettingsView

/** The settings screen's presenter against the operator stand-in: signing out, deleting the account, and their refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : SettingsView {
        val states = mutableListOf<SettingsState>()
        val mainData = PublishSubject.create<Int>()
        val logout = PublishSubject.create<Logout>()
        val allLogout = PublishSubject.create<Logout>()
        val delete = PublishSubject.create<DeleteAccountRequest>()
        override fun render(state: SettingsState) { states += state }
        override fun mainDataLoadingIntent(): Observable<Int> = mainData
        override fun logoutIntent(): Observable<Logout> = logout
        override fun allLogoutIntent(): Observable<Logout> = allLogout
        override fun deleteAccountIntent(): Observable<DeleteAccountRequest> = delete
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
    }

    /**
     * Waits until the last render exists and is not Loading. A state already settled earlier
     * satisfies it at once, so a second action on the same view needs a different wait.
     */
    private fun View.awaitState(): SettingsState {
        awaitOnMain(10_000, { "no state after loading; rendered: $states" }) { states.lastOrNull().let { it != null && it != SettingsState.Loading } }
        return states.last()
    }

    /**
     * Attaching in the same step keeps the presenter subscribed before the test emits.
     */
    private fun attached() = View().also { SettingsPresenter(context).attachView(it) }

    @Test
    fun loggingOutEitherWayRendersTheLogOut() {
        OperatorStandIn.fresh()
        var prefs = OperatorStandIn.signIn(context)
        var view = attached()
        // CLIENT_ID must be present after signIn, or the !! throws.
        view.logout.onNext(Logout(prefs.getString("ACCESS_TOKEN", null), prefs.getString("CLIENT_ID", null)!!, ""))
        assertEquals(SettingsState.LogOut, view.awaitState())

        // A new sign-in and a new view for the all-sessions logout, which adds the phone number as
        // a fourth field.
        prefs = OperatorStandIn.signIn(context)
        view = attached()
        view.allLogout.onNext(Logout(prefs.getString("ACCESS_TOKEN", null), prefs.getString("CLIENT_ID", null)!!, "", "79501234567"))
        assertEquals(SettingsState.LogOut, view.awaitState())
    }

    @Test
    fun aDeletedAccountRendersTheDeletionAndARefusalTheOperatorsMessage() {
        OperatorStandIn.fresh()
        val view = attached()
        // Not signed in: the stand-in refuses and the screen shows its description.
        view.delete.onNext(DeleteAccountRequest("", "android"))
        assertEquals(SettingsState.ShowErrorMessage("Access token is missing, unknown or expired"), view.awaitState())

        val prefs = OperatorStandIn.signIn(context)
        view.delete.onNext(DeleteAccountRequest(prefs.getString("ACCESS_TOKEN", null)!!, "android"))
        // awaitState would return the earlier error at once, since that error is already a settled
        // state. This waits for DeleteAccount itself instead.
        awaitOnMain(10_000, { "rendered: ${view.states}" }) { view.states.last() == SettingsState.DeleteAccount }
    }

    @Test
    fun offlineTheDataIsNotAskedForAndTheNoInternetStateIsRendered() {
        OperatorStandIn.fresh()
        val view = attached()
        // The presenter answers the 0 with InternetState(false) instead of loading data.
        view.mainData.onNext(0)
        assertEquals(SettingsState.InternetState(false), view.awaitState())
    }
}
