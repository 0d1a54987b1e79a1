/*
 * Drives MyNotificationsPresenter through a FakeView under Robolectric. The test pushes load
 * triggers into the view's subject and reads back, in order, the states the presenter renders.
 * OperatorStandIn.fresh resets the server first, so the first trigger runs without a session and
 * is refused. OperatorStandIn.signIn then stores a session, and the same presenter and view answer
 * the second trigger with data.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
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

/**
 * The "my notifications" presenter against the operator stand-in: a refused read reaches the
 * screen as its error message, and the next load trigger still reaches the server and renders
 * the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyNotificationsPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Keeps every rendered state in arrival order, so the nth render is rendered[n - 1].
     * PublishSubject delivers only to its current subscribers, so triggers go in only after
     * attachView.
     */
    private class FakeView : MyNotificationsView {
        val preLoad = PublishSubject.create<Int>()
        val rendered = mutableListOf<MyNotificationsState>()
        override fun preLoadIntent(): Observable<Int> = preLoad
        override fun render(state: MyNotificationsState) { rendered += state }
    }

    /**
     * Polls on the main looper for up to ten seconds until at least count states exist, then
     * returns the count-th one, counting from 1. For example, count 2 returns rendered[1], the
     * state that followed the second trigger.
     */
    private fun FakeView.awaitRender(count: Int): MyNotificationsState {
        awaitOnMain(10_000, { "Nothing rendered" }) { rendered.size >= count }
        return rendered[count - 1]
    }

    @Test
    fun aRefusedLoadShowsTheErrorAndTheNextLoadShowsTheNotifications() {
        OperatorStandIn.fresh()
        val view = FakeView()
        MyNotificationsPresenter(context).attachView(view)

        view.preLoad.onNext(1)
        assertEquals(
            MyNotificationsState.ShowErrorMessage("Access token is missing, unknown or expired"),
            view.awaitRender(1)
        )

        // Signing in before the second trigger lets the presenter's next read carry a session.
        OperatorStandIn.signIn(context)
        view.preLoad.onNext(1)
        val info = (view.awaitRender(2) as MyNotificationsState.MainData).info
        assertEquals("Уведомления о пропущенных вызовах приходят в SMS или на e-mail", info.notification_list)
        assertEquals(false, info.notifications)
    }
}
