/*
 * Finds the reboot service through the reboot-tariff repository, activates it, and checks the
 * result both in the repository's answer and in the account. The services section is searched by
 * id, and that service's status id must change from "2" to "1". The answer must carry the same
 * service id and the exact status text the view model treats as success.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The reboot-tariff screen: its service activated gets the answer the screen takes as success and is connected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RebootTariffRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theRebootServiceActivatedIsConnected() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideRebootTariffRepository(OperatorStandIn.subscriberServices(context))
        // status finds the entry in services whose id equals the given one, compared as strings,
        // and returns that entry's status id. single throws if no entry or more than one entry
        // matches.
        fun status(id: Int) = server.account.section("services").jsonArray.map { it.jsonObject }
            .single { it.getValue("id").jsonPrimitive.content == "$id" }.getValue("status").jsonObject.getValue("id").jsonPrimitive.content
        // The service id is taken from the repository's own read rather than from the account, so
        // the test also checks that the read points at the right service.
        val id = runBlocking { repository.getRebootTariff().first() }.serviceId
        assertEquals("2", status(id))

        val activated = runBlocking { repository.activateService(id).first() }

        assertEquals(id, activated.serviceId)
        // RebootTariffViewModel.activateService shows success only for this status text.
        assertEquals("Услуга успешно подключена", activated.status)
        // The account must record the change itself, not just the answer text.
        assertEquals("1", status(id))
    }
}
