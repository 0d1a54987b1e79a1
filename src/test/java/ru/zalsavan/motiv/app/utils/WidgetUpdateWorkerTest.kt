/*
 * Runs WidgetUpdateWorker directly, outside WorkManager's scheduling, and checks its effect on a
 * widget placed through Robolectric's AppWidgetManager shadow. The test gives the active network
 * internet capability and calls OperatorStandIn.fresh(). It then checks the signed-out text, signs
 * in, runs doWork and waits for the tariff name to appear in the same widget view.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.MotivAppWidget
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain

/** The widget update work against the operator stand-in: a placed widget gets the signed-in subscriber's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetUpdateWorkerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds WorkerParameters by hand so the worker can be made without WorkManager. It uses a
     * random id, no input data or tags, a run attempt count and generation of zero, and one
     * single-thread executor behind both the background and the task executor. The progress and
     * foreground updaters throw UnsupportedOperationException if the worker ever calls them.
     */
    private fun params(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
    }

    @Test
    fun aPlacedWidgetShowsTheSubscribersTariffAfterTheWork() {
        // Gives the active network the internet capability, so code that asks ConnectivityManager
        // about the active network sees a connection.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        OperatorStandIn.fresh()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // The shadow returns the new widget's id, and getViewFor returns the inflated view that
        // later widget updates are applied to.
        val id = widgets.createWidget(MotivAppWidget::class.java, R.layout.motiv_app_widget_new)
        val view = widgets.getViewFor(id)
        // Reads the text afresh on each call, so later checks see what updates wrote.
        fun text(viewId: Int) = view.findViewById<TextView>(viewId).text.toString()
        // Before sign-in the widget shows only the login prompt.
        assertEquals("Авторизуйтесь в приложении", text(R.id.tvLoginTextWidget))

        OperatorStandIn.signIn(context)
        // doWork runs on the test thread and must report success.
        assertEquals(ListenableWorker.Result.success(), WidgetUpdateWorker(context, params()).doWork())
        // The widget text can change after doWork returns, so awaitOnMain is given a 10_000 limit,
        // a failure message with the text last seen, and the condition to wait for.
        awaitOnMain(10_000, { "widget not updated: ${text(R.id.tvTariffNameWidget)}" }) {
            text(R.id.tvTariffNameWidget) == "Тариф Мой онлайн"
        }
    }
}
