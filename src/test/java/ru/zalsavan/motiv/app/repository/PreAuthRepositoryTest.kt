/*
 * Reads the pre-sign-in registration parameters through the pre-auth repository, which needs only
 * the auth services. It expects them to equal the primary_marker and software_statement in the
 * account's auth_param section.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import ru.zalsavan.motiv.app.preAuth.models.AuthParam

/** Before sign-in: the registration parameters are read from the operator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreAuthRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theAuthParamsAreTheAccounts() {
        // No signIn is made. These parameters are what a client needs before it has any
        // credentials.
        val repository = RepositoryModule.providePreAuthRepository(OperatorStandIn.authServices(context))
        val auth = server.account.section("auth_param").jsonObject

        val param = runBlocking { repository.getAuthParam().first() }

        // AuthParam is compared by equality, so both fields must match, in the order marker then
        // statement.
        assertEquals(AuthParam(auth.getValue("primary_marker").jsonPrimitive.content, auth.getValue("software_statement").jsonPrimitive.content), param)
    }
}
