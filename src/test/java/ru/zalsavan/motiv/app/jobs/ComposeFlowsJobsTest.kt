/*
 * Drives the Compose screens of the started app and checks what the server recorded. The test
 * class constructs a fresh OperatorStandIn as server. start launches signed in, optionally through
 * a deep-link path. Helpers wait for Compose semantics nodes by text before tapping or typing.
 * Assertions poll the server's account JSON (SMS codes, services, polls, offers, QR logins)
 * because the app writes to it asynchronously. AppHost.closeAll after each test closes the app.
 */
package ru.zalsavan.motiv.app.jobs

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.qr.LoginByQrCodeFragment
import ru.zalsavan.motiv.app.start.AppHost
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import stubs.operator.OperatorServer
import stubs.operator.with

/**
 * The Compose screens, reached from the started app (main page, settings, deep links) and driven
 * by their texts; each checks what the stand-in recorded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that lists compose their lower items and buttons below the fold take taps.
@Config(qualifiers = "w411dp-h2000dp")
class ComposeFlowsJobsTest {

    @After
    fun closeTheApp() = AppHost.closeAll()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly reset server.
     */
    private val server: OperatorServer = OperatorStandIn.fresh()
    private val host by lazy { AppHost() }

    /** A signed-in start (PIN offer answered), by the launcher or by tapping [link]. */
    private fun start(link: String? = null): FragmentActivity {
        // The link is a path appended to the site root and parsed to a Uri. A null link starts
        // from the launcher.
        return host.launchSignedIn(link?.let { Uri.parse("https://motiv.me/$it") })
    }

    /** What the screen shows, for failure messages: the fragment in front and the Compose texts. */
    private fun shows(): String {
        val fragment = (host.current as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.container)
        // Collects every Text semantics value from the unmerged tree, so texts inside merged
        // buttons and cards are listed too.
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        return "${fragment?.javaClass?.simpleName} with $texts ${host.texts()}"
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        awaitOnMain(20_000, { "\"$text\" is not shown; shown: ${shows()}" }) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun tapText(text: String, substring: Boolean = false) {
        waitForText(text, substring)
        // onNodeWithText needs exactly one match, so a text shown twice makes this tap throw.
        compose.onNodeWithText(text, substring).performClick()
    }

    private fun enterText(text: String) {
        awaitOnMain(20_000, { "no text field" }) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Types into the only node with a set-text action. onNode throws if there are none or
        // several.
        compose.onNode(hasSetTextAction()).performTextInput(text)
    }

    private fun await(what: String, done: () -> Boolean) = awaitOnMain(20_000, { "$what; shown: ${shows()}" }, done)

    private fun smsCode(flow: String): String {
        // Waits until the app has asked the server for a code for this flow, then reads the code
        // the server generated, so the test can type it back.
        await("no SMS code sent for $flow") { server.account.section("sms_code").jsonObject[flow] != null }
        return server.account.section("sms_code").jsonObject.getValue(flow).jsonObject.getValue("code").jsonPrimitive.content
    }

    /**
     * True when the service with this id has the status name "Подключена". single throws if the id
     * is missing or repeated.
     */
    private fun serviceConnected(id: Int) = server.account.section("services").jsonArray.map { it.jsonObject }
        .single { it.getValue("id").jsonPrimitive.content == "$id" }.getValue("status").jsonObject.getValue("name").jsonPrimitive.content == "Подключена"

    // Code word

    private fun openCodeWordRow(main: FragmentActivity): Fragment {
        host.tap(R.id.btnProfile)
        // The row acts on the loaded settings data (whether a code word is set).
        val name = server.account.section("subscriber_info").jsonObject.getValue("full_name").jsonPrimitive.content
        await("the settings data is not loaded") { name in host.texts() }
        host.tap(R.id.viewCodeWord)
        // Returns the SettingsFragment, whose child manager holds the sheet that the row opens
        // when a code word exists.
        return main.supportFragmentManager.findFragmentById(R.id.container) as SettingsFragment
    }

    /** The management sheet's view (its own window): [card] picked, then Continue. */
    private fun chooseInSheet(settings: Fragment, card: Int) {
        // Polled inside the wait, because the sheet's view exists only after the sheet has been
        // created.
        var sheet: View? = null
        await("the code word sheet is not shown") {
            sheet = (settings.childFragmentManager.findFragmentByTag("CodeWordManagementBottomSheet") as? DialogFragment)?.view
            sheet != null
        }
        // The card chooses the action, and Continue carries it out.
        sheet!!.findViewById<View>(card).performClick()
        sheet!!.findViewById<View>(R.id.btnContinue).performClick()
    }

    @Test
    fun codeWordIsAssignedFromTheSettingsAndConfirmedBySmsCode() {
        openCodeWordRow(start())
        enterText("ромашка")
        tapText(app.getString(R.string.continue_text))
        // The code screen names the number the code was sent to.
        waitForText("На номер +7 (950) 123-45-67", substring = true)
        enterText(smsCode("code_word"))
        // Once the code is accepted, the server stores the word as a JSON string.
        await("the code word was not saved") { server.account.section("code_word") == JsonPrimitive("ромашка") }
        waitForText("Кодовое слово сохранено")
    }

    @Test
    fun codeWordIsChangedFromTheManagementSheetAndConfirmedBySmsCode() {
        server.account.set("code_word", JsonPrimitive("ромашка"))
        // With a code word already set, the row opens the management sheet instead of the entry
        // screen.
        chooseInSheet(openCodeWordRow(start()), R.id.cardActionChange)
        waitForText(app.getString(R.string.change_code_word))
        enterText("василек")
        tapText(app.getString(R.string.continue_text))
        enterText(smsCode("code_word"))
        await("the code word was not changed") { server.account.section("code_word") == JsonPrimitive("василек") }
        waitForText("Кодовое слово сохранено")
    }

    @Test
    fun codeWordIsDeletedFromTheManagementSheetBySmsCode() {
        server.account.set("code_word", JsonPrimitive("ромашка"))
        chooseInSheet(openCodeWordRow(start()), R.id.cardActionDelete)
        enterText(smsCode("code_word"))
        // Deletion leaves JSON null in code_word rather than removing the section.
        await("the code word was not deleted") { server.account.section("code_word") == JsonNull }
        waitForText("Кодовое слово удалено")
    }

    // Cashback

    @Test
    fun cashbackLinkOpensTheCashbackAndActivatesIt() {
        start("page-cashback-manage")
        // The message comes from the server's cashback data, so its appearance shows the data has
        // loaded.
        waitForText(server.account.section("cashback").jsonObject.getValue("message").jsonPrimitive.content)
        tapText(app.getString(R.string.activate_text))
        await("the cashback was not activated") { serviceConnected(510) }
    }

    // Polls

    @Test
    fun surveyLinkOpensThePollsAndAnAnsweredPollIsSent() {
        // An open poll (info text marks one that can't be taken) that asks for consent, as sent polls do.
        server.account.update("surveys") { surveys ->
            val poll = surveys.jsonObject.getValue("surveys").jsonArray.single().jsonObject
            // An accept-type question numbered 3, with no options, appended after the poll's own
            // questions.
            val consent = buildJsonObject { put("id", 73); put("type", "accept"); put("question_number", 3); put("text", "Согласен на обработку персональных данных"); put("options", JsonArray(emptyList())) }
            // The poll list stays a single poll, with info_text nulled and the consent question
            // added.
            buildJsonObject { put("surveys", JsonArray(listOf(poll.with("info_text", JsonNull).with("questions", JsonArray(poll.getValue("questions").jsonArray + consent))))) }
        }
        start("survey")
        tapText("Качество связи")
        // One star per option of the rating question: the first one, under its label.
        compose.onNodeWithText("Ваша оценка", useUnmergedTree = true).performTouchInput { click(Offset(8.dp.toPx(), height + 16.dp.toPx())) }
        tapText("Да")
        tapText("Согласен на обработку персональных данных", substring = true)
        tapText("Отправить")
        // Asked whether to send feedback by SMS: yes (the dialog's button, after the poll's own "Да").
        waitForText(app.getString(R.string.review_response))
        compose.onAllNodesWithText("Да").onLast().performClick()
        waitForText(app.getString(R.string.poll_success_title))
        // Exactly one poll was sent. Its survey id and its question text appear in it.
        val sent = server.account.section("sent_polls").jsonArray.single().jsonObject
        assertEquals("7", sent.getValue("survey").jsonObject.getValue("survey_id").jsonPrimitive.content)
        assertTrue(sent.toString(), "Оцените качество связи" in sent.toString())
    }

    // Special offer

    @Test
    fun offerLinkOpensTheOffersAndOneIsConnected() {
        start("page-offer")
        tapText("100 минут за 50 ₽")
        tapText(app.getString(R.string.activate_text))
        waitForText("Услуга успешно подключена")
        // After connecting, the offer with serv_id 702 no longer appears in the server's offers.
        assertTrue(server.account.section("offers").jsonObject.getValue("offers").jsonArray.none { it.jsonObject.getValue("serv_id").jsonPrimitive.content == "702" })
    }

    // Reboot tariff

    @Test
    fun rebootLinkOpensTheRebootAndConnectsIt() {
        start("reboot-tariff")
        tapText("Перезапустить тариф")
        await("the reboot service was not connected") { serviceConnected(520) }
        tapText(app.getString(R.string.to_main_page))
        // Polled, because the switch back to the main page is asynchronous.
        await("the main page's title is not shown") { (host.view(R.id.tvTitle) as TextView).text == app.getString(R.string.main_page_title) }
        // The tab bar must resolve once the main page is back.
        host.view(R.id.nav_view)
    }

    // MNP bonus

    @Test
    fun mnpCardOpensTheBonusesAndTheChosenOneCancelsThePorting() {
        start()
        host.tap(R.id.mnp_section)
        tapText("Бонус за переход")
        tapText(app.getString(R.string.mnp_cancel_porting))
        waitForText(app.getString(R.string.mnp_cancellation_description, "Бонус за переход"))
        // Cancelling the porting empties the server's mnp_offer list.
        assertTrue(server.account.section("mnp_offer").jsonArray.isEmpty())
    }

    // QR login

    @Test
    fun browserLoginLinkShowsTheLoginAndConfirmsIt() {
        // The code query parameter names the QR login at the server. Its answer is read back under
        // the same key.
        start("cross-auth-on-web?code=qr-code-1")
        waitForText("Firefox 128")
        tapText("Подтвердить")
        waitForText("Вы вошли на сайт Личный кабинет")
        assertEquals("confirmed", server.account.section("qr_logins").jsonObject.getValue("qr-code-1").jsonObject.getValue("answer").jsonPrimitive.content)
    }

    @Test
    fun aRefusedBrowserLoginReturnsToTheMainPage() {
        val main = start("cross-auth-on-web?code=qr-code-1")
        waitForText("Firefox 128")
        tapText("Отменить")
        // Only the start of the answer is checked. Anything after "refused" may vary.
        await("the login was not refused") { server.account.section("qr_logins").jsonObject["qr-code-1"]?.jsonObject?.get("answer")?.jsonPrimitive?.content?.startsWith("refused") == true }
        awaitOnMain(20_000, { "the QR login is still there: ${main.supportFragmentManager.fragments}" }) {
            // Advances the Compose clock by one frame on each poll, so pending frames and
            // transitions move forward while the test waits for the main page.
            compose.mainClock.advanceTimeByFrame()
            main.supportFragmentManager.findFragmentById(R.id.container) is MainPageFragment &&
                main.supportFragmentManager.fragments.none { it is LoginByQrCodeFragment }
        }
    }
}
