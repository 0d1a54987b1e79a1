/*
 * Covers SetPinCodePresenter and PinCodePresenter through two recording views whose digit subjects
 * the tests type into, with PINs kept in the ALTERNATIVE_AUTHORIZATION preferences. Setting a PIN
 * runs through a first entry, a repeat and a save. A second presenter on the same preferences then
 * asks for the current PIN before accepting a new one. Entering checks typed digits against the
 * saved PIN and counts wrong tries, and a logout without a session renders the operator's error.
 * Each test clears the preferences it reads first, because they persist across presenters.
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
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.states.main.PinCodeState
import ru.zalsavan.motiv.app.states.main.SetPinCodeState
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.views.main.PinCodeView
import ru.zalsavan.motiv.app.views.main.SetPinCodeView

/** The PIN rules: setting a PIN (repeated, or after the current one), entering it, three wrong tries, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinCodePresentersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper.customPrefs(context, "ALTERNATIVE_AUTHORIZATION")

    private class SetView : SetPinCodeView {
        val digits = PublishSubject.create<Int>()
        val preLoad = PublishSubject.create<Any>()
        val states = mutableListOf<SetPinCodeState>()
        override fun render(state: SetPinCodeState) { states += state }
        override fun preLoadIntent(): Observable<Any> = preLoad
        override fun enterNewNumeralIntent(): Observable<Int> = digits
        override fun deleteElement(): Observable<Any> = Observable.never()
        // Takes the last state straight after emitting, with no wait, unlike EnterView.type. A
        // four-digit PIN emits four items.
        fun type(vararg pin: Int): SetPinCodeState { pin.forEach(digits::onNext); return states.last() }
    }

    private class EnterView : PinCodeView {
        val digits = PublishSubject.create<Int>()
        val logout = PublishSubject.create<Logout>()
        val states = mutableListOf<PinCodeState>()
        override fun render(state: PinCodeState) { states += state }
        override fun enterNewNumeralIntent(): Observable<Int> = digits
        override fun deleteElement(): Observable<Any> = Observable.never()
        override fun enterPinCodePassIntent(): Observable<Any> = Observable.never()
        override fun logoutIntent(): Observable<Logout> = logout
        /**
         * Waits for at least one new render per digit, then returns the last, so the result
         * belongs to the final digit.
         */
        fun type(vararg pin: Int): PinCodeState {
            val before = states.size
            pin.forEach(digits::onNext)
            awaitOnMain(5_000) { states.size >= before + pin.size }
            return states.last()
        }
    }

    @Test
    fun aNewPinIsSavedOnlyWhenRepeatedAndThenAskedForBeforeAChange() {
        // Cleared so that no saved PIN from another test turns on the change path.
        prefs.edit().clear().commit()
        val view = SetView()
        SetPinCodePresenter(context).attachView(view)
        view.preLoad.onNext(1)
        // With no PIN enabled, the preload renders Nothing.
        assertEquals(SetPinCodeState.Nothing, view.states.last())
        assertEquals(SetPinCodeState.FirstPinCodeEnter, view.type(1, 2, 3, 4))
        // 4321 does not match the first 1234, so the repeat fails.
        assertEquals(SetPinCodeState.SecondPinCodeEnter(false), view.type(4, 3, 2, 1))
        // After the mismatch the pair starts over, so this 1234 is a new first entry and the next
        // one is its repeat.
        view.type(1, 2, 3, 4)
        assertEquals(SetPinCodeState.SecondPinCodeEnter(true), view.type(1, 2, 3, 4))
        // The PIN is saved as the list's string form, with brackets and commas.
        assertEquals("[1, 2, 3, 4]", prefs.getString("PIN_CODE", null))
        assertTrue(prefs.getBoolean("PIN_CODE_ENABLED", false))

        val change = SetView()
        // A new presenter on the same preferences sees the enabled PIN and asks for the current
        // one first.
        SetPinCodePresenter(context).attachView(change)
        change.preLoad.onNext(1)
        assertEquals(SetPinCodeState.PinCodeEnabled, change.states.last())
        assertEquals(SetPinCodeState.CurrentPinCodeConfirmed(false), change.type(4, 3, 2, 1))
        assertEquals(SetPinCodeState.CurrentPinCodeConfirmed(true), change.type(1, 2, 3, 4))
        // Once the current PIN is confirmed, the next digits start a new PIN.
        assertEquals(SetPinCodeState.FirstPinCodeEnter, change.type(5, 6, 7, 8))
    }

    @Test
    fun theRightPinEntersAndWrongOnesAreCountedToThree() {
        // Written directly in the saved form, so only entry is tested here, not setting.
        prefs.edit().clear().putString("PIN_CODE", "[1, 2, 3, 4]").commit()
        val view = EnterView()
        PinCodePresenter(context).attachView(view)
        assertEquals(PinCodeState.EnteredPinCode(false, 1), view.type(0, 0, 0, 0))
        assertEquals(PinCodeState.EnteredPinCode(true), view.type(1, 2, 3, 4))
        repeat(2) { view.type(9, 9, 9, 9) }
        // After the right PIN, wrong tries count from 1 again. One wrong try before it and three
        // after give 3, not 4.
        assertEquals(PinCodeState.EnteredPinCode(false, 3), view.type(9, 9, 9, 9))
    }

    @Test
    fun logoutRendersTheOperatorsRefusalWhenNotSignedIn() {
        OperatorStandIn.fresh()
        PreferenceHelper.customPrefs(context, "AUTH_PREFS").edit().clear().commit()
        val view = EnterView()
        PinCodePresenter(context).attachView(view)
        // A Logout with empty fields and cleared session preferences makes the operator refuse.
        view.logout.onNext(Logout("", "", "", null))
        awaitOnMain(10_000, { "No answer in ${view.states}" }) { view.states.isNotEmpty() }
        // single() demands exactly one render: the error, with no loading state before it.
        assertEquals(PinCodeState.ShowErrorMessage("Access token is missing, unknown or expired"), view.states.single())
    }
}
