/*
 * Reads the app-update information twice from the main repository, which needs only the auth
 * services and no sign-in. The first read must report true with the texts and media from the
 * account's app_update section. After the account's app_version is set to "1.10.0", the same read
 * must report false with the same texts.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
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
import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfo

/** The update prompt: the app's version is current until the operator names a newer one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theAppIsCurrentUntilANewerVersionIsOut() {
        val repository = RepositoryModule.provideMainRepository(OperatorStandIn.authServices(context))
        val update = server.account.section("app_update").jsonObject
        // The two expected values differ only in the first flag. The texts and media always come
        // from app_update.
        fun expected(actual: Boolean) = MobileAppUpdateInfo(actual, update.getValue("text1").jsonPrimitive.content, update.getValue("text2").jsonPrimitive.content, update.getValue("media").jsonPrimitive.content)

        assertEquals(expected(true), runBlocking { repository.getMobileAppUpdateInfo().first() })
        // The account is changed between the two reads, so the second result depends only on
        // app_version.
        server.account.set("app_version", JsonPrimitive("1.10.0"))
        assertEquals(expected(false), runBlocking { repository.getMobileAppUpdateInfo().first() })
    }
}
