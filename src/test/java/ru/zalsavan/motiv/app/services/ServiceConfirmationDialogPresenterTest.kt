package ru.zalsavan.motiv.app.services

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.models.main.ServiceDialogModel
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.presenters.main.ServiceConfirmationDialogPresenter
import ru.zalsavan.motiv.app.states.main.ServiceDialogState
import ru.zalsavan.motiv.app.states.main.ServicesPartialState
import ru.zalsavan.motiv.app.views.main.ServiceConfirmationDialogView

/** Confirming a service switch connects or disconnects it at the operator and renders the outcome. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceConfirmationDialogPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The subject stands in for the user's taps. It keeps no past values, so anything pushed
     * before attachView subscribes to it is lost.
     */
    private val operation = PublishSubject.create<ServiceDialogModel>()
    /**
     * Holds every state the presenter renders, in order; confirm clears it before each push, so a
     * result holds one confirmation's states only.
     */
    private val states = mutableListOf<ServiceDialogState>()
    private val view = object : ServiceConfirmationDialogView {
        override fun render(state: ServiceDialogState) { states += state }
        override fun operationIntent(): Observable<ServiceDialogModel> = operation
    }

    @Before
    fun online() {
        OperatorStandIn.network(context, online = true)
    }

    /**
     * Pushes one confirmation and waits on the main looper until a state other than Loading has
     * arrived. It returns a copy, so the next clear leaves it intact; for example, confirm("102",
     * true) returns [Loading, ServiceProcessed(true)].
     */
    private fun confirm(id: String, on: Boolean): List<ServiceDialogState> {
        states.clear()
        operation.onNext(ServiceDialogModel(id = id, serviceName = "Безлимит на соцсети", isServiceOnOff = on))
        awaitOnMain { states.any { it !is ServiceDialogState.Loading } }
        return states.toList()
    }

    private fun enabledIds() = (SubscriberInteractor(context).getEnabledServices(true).test()
        .awaitDone(10, TimeUnit.SECONDS).values().single() as ServicesPartialState.FetchEnabledService)
        .servicesList.map { it.id }

    @Test
    fun confirmedSwitchReachesTheOperator() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        // The view is attached before the first confirm, because the subject would drop a push
        // made before the presenter subscribes.
        ServiceConfirmationDialogPresenter(context).attachView(view)

        assertEquals(listOf(ServiceDialogState.Loading, ServiceDialogState.ServiceProcessed(true)), confirm("102", true))
        assertEquals(true, "102" in enabledIds())

        assertEquals(listOf(ServiceDialogState.Loading, ServiceDialogState.ServiceProcessed(false)), confirm("102", false))
        assertEquals(false, "102" in enabledIds())

        val unknown = confirm("999", true)
        assertEquals(ServiceDialogState.Loading, unknown.first())
        assertEquals(true, unknown.last() is ServiceDialogState.ErrorShown)
    }
}
