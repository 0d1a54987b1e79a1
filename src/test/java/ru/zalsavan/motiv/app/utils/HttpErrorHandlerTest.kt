package ru.zalsavan.motiv.app.utils

import android.app.Application
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.RemoteDataSource
import ru.zalsavan.motiv.app.api.SubscriberServices

/** The message a screen shows for a failed request: the server's description, a lost connection, anything else. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpErrorHandlerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val handler = HttpErrorHandler(context)

    /** The failure as an RxJava screen receives it, unwrapped. */
    private fun failureOf(services: SubscriberServices): Throwable =
        services.getSubBalance().test().awaitDone(10, TimeUnit.SECONDS).errors().single()

    @Test
    fun failuresAreTurnedIntoTheMessagesTheScreensShow() {
        OperatorStandIn.fresh()
        // Not signed in: the stand-in refuses with its description and nothing can refresh the token.
        val refused = failureOf(OperatorStandIn.subscriberServices(context))
        assertEquals("Access token is missing, unknown or expired", handler.getErrorMessage(refused).errorMessage)

        // Nothing listens on port 1 of the loopback address, so the request fails to connect and
        // is treated as a lost connection.
        val unreachable = failureOf(RemoteDataSource.buildApi(SubscriberServices::class.java, "http://127.0.0.1:1/"))
        assertEquals(context.getString(R.string.internet_connection_lost_error), handler.getErrorMessage(unreachable).errorMessage)

        // An exception that is neither an HTTP nor a connection failure gets the generic fallback.
        assertEquals("Что-то пошло не так", handler.getErrorMessage(IllegalStateException("no body")).errorMessage)
    }
}
