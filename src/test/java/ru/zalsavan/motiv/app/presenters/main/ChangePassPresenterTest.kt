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
import ru.zalsavan.motiv.app.models.main.ChangePassModel
import ru.zalsavan.motiv.app.states.main.ChangePassState
import ru.zalsavan.motiv.app.views.main.ChangePassView

/** The password change presenter against the operator stand-in, whose password is "Motiv-2024". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePassPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : ChangePassView {
        val states = mutableListOf<ChangePassState>()
        val process = PublishSubject.create<ChangePassModel>()
        override fun render(state: ChangePassState) { states += state }
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun processIntent(): Observable<ChangePassModel> = process
    }

    /**
     * The model's first field is always empty here; only the current and new passwords vary.
     */
    private fun View.send(current: String, new: String): ChangePassState {
        val before = states.size
        process.onNext(ChangePassModel("", current, new))
        // Counting only states after before keeps earlier answers out, and skipping Loading waits
        // for the real outcome.
        awaitOnMain(10_000, { "no answer; rendered: $states" }) { states.drop(before).any { it != ChangePassState.Loading } }
        return states.last()
    }

    @Test
    fun blankFieldsAreRefusedBeforeSending() {
        OperatorStandIn.fresh()
        val view = View().also { ChangePassPresenter(context).attachView(it) }
        // A blank-space new password and an empty current one both fail validation. The
        // new-password message comes first in ValidationError.
        assertEquals(ChangePassState.ValidationError("Введите новый пароль", "Введите текущий пароль"), view.send(" ", ""))
        // Validation rejects before any request, so not even Loading is rendered. That is also why
        // this test needs no sign-in.
        assertEquals(listOf(ChangePassState.ValidationError("Введите новый пароль", "Введите текущий пароль")), view.states)
    }

    @Test
    fun theNewPasswordIsStoredAndTheOldOneNoLongerAccepted() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val view = View().also { ChangePassPresenter(context).attachView(it) }

        assertEquals(ChangePassState.ValidationError(errCurrPass = "Неверный текущий пароль"), view.send("wrong", "New-pass-1"))
        assertEquals(ChangePassState.Processed("Пароль изменён"), view.send("Motiv-2024", "New-pass-1"))
        // The state just before Processed is the Loading rendered for this request.
        assertEquals(ChangePassState.Loading, view.states[view.states.size - 2])
        // After the change, "Motiv-2024" is no longer the current password.
        assertEquals(ChangePassState.ValidationError(errCurrPass = "Неверный текущий пароль"), view.send("Motiv-2024", "Other-pass"))
        assertEquals(ChangePassState.Processed("Пароль изменён"), view.send("New-pass-1", "Other-pass"))
    }
}
