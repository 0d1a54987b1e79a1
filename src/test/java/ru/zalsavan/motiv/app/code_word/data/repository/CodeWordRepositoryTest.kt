/*
 * Runs the code-word repository against OperatorStandIn in two steps: manageCodeWord asks for the
 * word to be added, and verifyCodeWord confirms it. The code the server generated is read straight
 * from its sms_code section. A different code is tried first and must be refused with HTTP 400.
 * Only then is the real code sent, after which the server's code_word section holds the word.
 */
package ru.zalsavan.motiv.app.code_word.data.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.di.RepositoryModule

/** Setting the code word: requested, then confirmed with the SMS code the operator sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodeWordRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theCodeWordIsSetOnlyWithTheSmsCode() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideCodeWordRepository(OperatorStandIn.subscriberServices(context))

        runBlocking { repository.manageCodeWord(CodeWordParams("ромашка", CodeWordAction.Add)).first() }
        // Read only after the add request, because that request is what puts the code into
        // sms_code.
        val code = server.account.section("sms_code").jsonObject.getValue("code_word").jsonObject.getValue("code").jsonPrimitive.content

        // Picks a code that can never equal the real one: 0001 when the real code is 0000, and
        // 0000 otherwise. Retrofit raises the refusal as an HttpException through first().
        val refused = assertThrows(HttpException::class.java) { runBlocking { repository.verifyCodeWord(if (code == "0000") "0001" else "0000").first() } }
        assertEquals(400, refused.code())
        val verified = runBlocking { repository.verifyCodeWord(code).first() }

        assertEquals("Кодовое слово сохранено", verified.title)
        // The server keeps the confirmed word as a bare JSON string.
        assertEquals(JsonPrimitive("ромашка"), server.account.section("code_word"))
    }
}
