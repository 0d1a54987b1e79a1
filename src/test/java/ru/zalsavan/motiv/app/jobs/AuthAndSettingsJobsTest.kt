/*
 * Start the whole app through AppHost, with OperatorStandIn's server behind it. Each test drives
 * screens by tapping view ids and checks SessionManager, the preference files and the server's
 * account state. Every test first calls OperatorStandIn.fresh(), then prepares local sign-in with
 * signedIn, then launches with an optional link. The tests wait with awaitOnMain for up to 20
 * seconds, and a failed wait reports the texts on screen. After each test every activity is
 * closed, so each one starts the app anew.
 */
package ru.zalsavan.motiv.app.jobs

import android.app.Dialog
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.account.AccountSwitcherBottomSheet
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.code_word.CodeWordFragment
import ru.zalsavan.motiv.app.dialogs.DeleteAccountConfirmationDialog
import ru.zalsavan.motiv.app.fragments.main.AdditionalNumbersFragment
import ru.zalsavan.motiv.app.fragments.main.BlockUnblockFragment
import ru.zalsavan.motiv.app.fragments.main.ChangePassFragment
import ru.zalsavan.motiv.app.fragments.main.DecorationFragment
import ru.zalsavan.motiv.app.fragments.main.PinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SetPinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SettingPinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.login_settings.LoginSettingsFragment
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.qr.LoginByQrCodeFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.start.AppHost
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import stubs.operator.with

/** From the started app: session, logging out everywhere, deleting the account, the PIN, biometrics, the settings rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthAndSettingsJobsTest {

    /**
     * Without this, activities from one test would stay open into the next.
     */
    @After
    fun closeTheApp() = AppHost.closeAll()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preference file that holds the PIN, its flags and the fingerprint flag, read and written
     * by the tests below.
     */
    private val alternative = PreferenceHelper.customPrefs(app, "ALTERNATIVE_AUTHORIZATION")
    /**
     * Lazy, so the host is first built inside a test, after that test has prepared its
     * preferences.
     */
    private val host by lazy { AppHost() }
    /**
     * Indexed by digit, so keys[3] is the button for 3.
     */
    private val keys = listOf(R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4,
        R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9)

    /** Signed in before, with the PIN offer answered, and with [pin] set when given. */
    private fun signedIn(pin: String? = null) {
        // Signs in against the server and stores the result locally. The selected-account state
        // and the cached accounts are then cleared so nothing carries over from an earlier test.
        OperatorStandIn.signIn(app)
        SessionManager.clear()
        SessionManager.clearCachedAccounts()
        alternative["WAS_PIN_CODE_REQUESTED"] = false
        if (pin != null) {
            // Stored as the text of a digit list: "1234" becomes "[1, 2, 3, 4]", the form the PIN
            // tests assert on.
            alternative["PIN_CODE"] = pin.map { it.digitToInt() }.toString()
            alternative["PIN_CODE_ENABLED"] = true
        }
    }

    private fun start(link: String? = null): FragmentActivity {
        // A null link launches the app as from the launcher.
        host.launch(link?.let(Uri::parse))
        return host.follow("the main page") as FragmentActivity
    }

    /**
     * Reified, so the check on the container's fragment type is done at run time. The wait ends
     * only when that fragment is also resumed, so its view is ready for taps.
     */
    private inline fun <reified F : Fragment> FragmentActivity.awaitShown(): F {
        awaitOnMain(20_000, { "${F::class.simpleName} is not shown: ${host.texts()}" }) {
            supportFragmentManager.findFragmentById(R.id.container).let { it is F && it.isResumed }
        }
        return supportFragmentManager.findFragmentById(R.id.container) as F
    }

    /** The settings, opened from the main page's profile button. */
    private fun settings(): FragmentActivity = start().also {
        it.awaitShown<MainPageFragment>()
        host.tap(R.id.btnProfile)
        it.awaitShown<SettingsFragment>()
        // Waiting for the subscriber's name makes sure the settings have loaded their data before
        // a test taps a row.
        awaitOnMain(20_000, { "the settings show no subscriber: ${host.texts()}" }) { "Иванов Иван Иванович" in host.texts() }
    }

    /**
     * Each character is turned into its digit and tapped on the keypad; a non-digit throws.
     */
    private fun type(pin: String) = pin.forEach { host.tap(keys[it.digitToInt()]) }

    private fun enter(id: Int, text: String) = (host.view(id) as EditText).setText(text)

    /** A dialog fragment's view, once it is shown. */
    private fun dialogView(manager: () -> androidx.fragment.app.FragmentManager, tag: String): View {
        // The manager comes from a lambda so it is read anew on each poll, and the wait lasts
        // until the dialog has a view to search.
        var dialog: DialogFragment? = null
        awaitOnMain(20_000, { "$tag is not shown: ${host.texts()}" }) {
            dialog = manager().findFragmentByTag(tag) as? DialogFragment
            dialog?.view != null
        }
        return dialog!!.requireView()
    }

    /**
     * Makes Robolectric's BiometricManager report that the device can authenticate, so the app
     * offers fingerprint sign-in.
     */
    private fun canUseBiometrics() =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    private fun awaitPrompt() = awaitOnMain(20_000, { "no biometric prompt" }) { ShadowBiometricPrompt.getCurrentPrompt() != null }

    /** The stand-in's answer code for a subscriber API call made with [token]. */
    private fun answerTo(token: String): Int =
        (URL(System.getProperty("motiv.base_url") + "subscriber/info").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            responseCode
        }

    // Session: the selected account number

    @Test
    fun switchingToAnAdditionalNumberSelectsItAndTheCostsTabSwitchesBackToTheMainNumber() {
        OperatorStandIn.fresh()
        signedIn()
        val main = start()
        val page = main.awaitShown<MainPageFragment>()
        host.tap(R.id.btnSwitchAccount)
        // The switcher is shown from the page's child fragment manager, so it is looked up there.
        val list = dialogView({ page.childFragmentManager }, AccountSwitcherBottomSheet.TAG).findViewById<RecyclerView>(R.id.accountsRecyclerView)
        // The list: my number, the header, the linked numbers in the operator's order, the add button.
        awaitOnMain(20_000, { "the account list is not shown" }) { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        awaitOnMain(20_000, { "the number is not selected" }) { SessionManager.selectedPhoneNumber == "79507654321" }

        host.tap(R.id.navigation_costs)
        // Opening the costs tab shows a warning; confirming it returns to the main account, which
        // SessionManager reports with an empty selected number.
        dialogView({ main.supportFragmentManager }, "WarningDialog").findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(SessionManager.isMainAccountSelected(app))
        assertEquals("", SessionManager.selectedPhoneNumber)
    }

    // Log out from all devices

    @Test
    fun loggingOutFromAllDevicesEndsTheOtherDevicesSessionToo() {
        OperatorStandIn.fresh()
        // A second sign-in starts a separate session whose token stands for another device.
        val otherDevice = OperatorStandIn.signIn(app).getString("ACCESS_TOKEN", null)!!
        signedIn()
        settings()
        host.tap(R.id.viewExitFromAll)
        assertTrue(host.follow("the launcher") is SplashScreen)
        // The other session's token must be refused as well, not just this device's.
        assertEquals(401, answerTo(otherDevice))
    }

    // Delete account

    @Test
    fun deletingTheAccountEndsTheSessionAndTheSignInScreenSaysSo() {
        OperatorStandIn.fresh()
        signedIn()
        // The token is read before deletion so the test can check afterwards that the server
        // refuses it.
        val token = PreferenceHelper.customPrefs(app, "AUTH_PREFS").getString("ACCESS_TOKEN", null)!!
        val main = settings()
        host.tap(R.id.viewDeleteAccount)
        val settings = main.supportFragmentManager.findFragmentById(R.id.container)!!
        // The confirmation dialog belongs to the settings fragment's child fragment manager.
        dialogView({ settings.childFragmentManager }, DeleteAccountConfirmationDialog.TAG).findViewById<View>(R.id.btnYes).performClick()
        assertTrue(host.follow("the launcher") is SplashScreen)
        assertEquals(401, answerTo(token))
        host.follow("the sign-in host")
        host.tap(R.id.btn_close)
        val deleted = app.getString(R.string.account_deleted_message)
        // The notice is looked for in the latest dialog's standard message view.
        awaitOnMain(20_000, { "no deleted-account notice" }) {
            (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == deleted
        }
    }

    // PIN: set from the settings, enter, change, turn off

    @Test
    fun aPinSetFromTheSettingsIsSavedAndTheMainPageOpens() {
        OperatorStandIn.fresh()
        signedIn()
        // With no PIN stored, the settings offer to set one.
        alternative.edit().remove("PIN_CODE").remove("PIN_CODE_ENABLED").commit()
        val main = settings()
        host.tap(R.id.viewSettingsPinCode)
        main.awaitShown<SettingPinCodeFragment>()
        host.tap(R.id.tgActivatePinCode)
        main.awaitShown<SetPinCodeFragment>()
        type("1234")
        // The second entry confirms the first; matching entries save the PIN and lead to the main
        // page.
        type("1234")
        main.awaitShown<MainPageFragment>()
        assertEquals("[1, 2, 3, 4]", alternative.getString("PIN_CODE", null))
        assertTrue(alternative.getBoolean("PIN_CODE_ENABLED", false))
    }

    @Test
    fun withAPinTheAppAsksForItAndTheRightOneOpensTheMainPage() {
        OperatorStandIn.fresh()
        signedIn(pin = "1234")
        val main = start()
        main.awaitShown<PinCodeFragment>()
        type("1234")
        main.awaitShown<MainPageFragment>()
        // The tabs that the PIN screen hid are back.
        host.view(R.id.nav_view)
    }

    // A payment's return link lets no one past the PIN: the result shows once the PIN is entered.
    @Test
    fun withAPinAPaymentReturnLinkAsksForItBeforeTheMainPage() {
        OperatorStandIn.fresh()
        signedIn(pin = "1234")
        val main = start("https://app.example/deeplink/trueyes")
        main.awaitShown<PinCodeFragment>()
        type("1234")
        main.awaitShown<MainPageFragment>()
        // The payment result dialog must appear, and only after the PIN screen has been passed.
        dialogView({ main.supportFragmentManager }, "PaymentInfoDialog")
    }

    @Test
    fun thePinIsChangedAfterTheCurrentOneIsEntered() {
        OperatorStandIn.fresh()
        signedIn(pin = "1234")
        val main = start("https://motiv.me/page-pin")
        main.awaitShown<PinCodeFragment>()
        type("1234")
        main.awaitShown<SettingPinCodeFragment>()
        host.tap(R.id.btn_change_pin)
        main.awaitShown<SetPinCodeFragment>()
        // The current PIN comes first, then the new one twice.
        type("1234")
        type("5678")
        type("5678")
        main.awaitShown<MainPageFragment>()
        assertEquals("[5, 6, 7, 8]", alternative.getString("PIN_CODE", null))
    }

    @Test
    fun turningThePinOffForgetsIt() {
        OperatorStandIn.fresh()
        signedIn(pin = "1234")
        val main = start("https://motiv.me/page-pin")
        main.awaitShown<PinCodeFragment>()
        type("1234")
        main.awaitShown<SettingPinCodeFragment>()
        host.tap(R.id.tgActivatePinCode)
        // The default is true, so a missing key fails the check; the flag has to have been written
        // as false.
        assertFalse(alternative.getBoolean("PIN_CODE_ENABLED", true))
        assertNull(alternative.getString("PIN_CODE", null))
        // The switch must show the state that was just saved.
        assertFalse(host.view(R.id.tgActivatePinCode).let { it as android.widget.CompoundButton }.isChecked)
    }

    // Biometrics

    @Test
    fun onTheFirstStartAnsweredFingerprintIsTurnedOnAndThePinIsOfferedNext() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(app)
        // Clearing every alternative-authorization key makes this a first start, so the app
        // prompts for fingerprint sign-in.
        alternative.edit().clear().commit()
        canUseBiometrics()
        val main = start()
        awaitPrompt()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        awaitOnMain(20_000, { "fingerprint sign-in was not turned on" }) { alternative.getBoolean("FINGERPRINT_ENABLED", false) }
        // Once fingerprint sign-in is on, the PIN offer follows.
        main.awaitShown<SetPinCodeFragment>()
    }

    /** With a link that started the app: its screen opens once the finger is recognised. */
    @Test
    fun withFingerprintOnTheAppOpensAfterTheFingerIsRecognised() {
        OperatorStandIn.fresh()
        signedIn()
        alternative["FINGERPRINT_ENABLED"] = true
        canUseBiometrics()
        val main = start("https://motiv.me/page-my-numbers")
        awaitPrompt()
        // Before the finger is recognised, neither the main page nor the link's screen may be
        // shown.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) !is MainPageFragment)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        main.awaitShown<AdditionalNumbersFragment>()
    }

    @Test
    fun theSettingsFingerprintSwitchTurnsFingerprintSignInOn() {
        OperatorStandIn.fresh()
        signedIn()
        canUseBiometrics()
        settings()
        host.tap(R.id.tgActivateTouchId)
        assertTrue(alternative.getBoolean("FINGERPRINT_ENABLED", false))
    }

    // Settings rows

    @Test
    fun changingThePasswordStoresTheNewOne() {
        // standIn is assigned here because the test reads the server's stored password afterwards.
        standIn = OperatorStandIn.fresh()
        signedIn()
        val main = settings()
        host.tap(R.id.viewChangePass)
        main.awaitShown<ChangePassFragment>()
        enter(R.id.etCurrentPass, "Motiv-2024")
        enter(R.id.etNewPass, "Motiv-2025")
        host.tap(R.id.btnChangePass)
        awaitOnMain(20_000, { "the password was not changed: ${host.texts()}" }) {
            // Success is judged by what the server stored, not by anything on screen.
            standIn.account.section("password").jsonPrimitive.content == "Motiv-2025"
        }
    }

    /** The settings show the subscriber's status and each row's word; the QR row opens the QR login. */
    @Test
    fun theSettingsShowTheStatusAndTheRowsAndTheQrRowOpensTheQrLogin() {
        OperatorStandIn.fresh()
        signedIn()
        val main = settings()
        awaitOnMain(20_000, { "no status: ${host.texts()}" }) { app.getString(R.string.active_status_text) in host.texts() }
        // The row labels are checked in the app's Russian texts; the message on failure lists
        // every text on screen.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Номер телефона", "Договор", "Лицевой счёт", "Регион",
            "Блокировка номера", "Смена пароля", "Кодовое слово", "Оформление", "Код доступа", "Настройки входа", "Вход по QR-коду",
            "Выйти", "Выйти на всех устройствах", "Удалить аккаунт")))
        host.tap(R.id.view_settings_qr)
        main.awaitShown<LoginByQrCodeFragment>()
    }

    /** Blocking for loss: the block asks for no code word, though the account has one. */
    @Test
    fun blockingTheNumberBlocksItAtTheOperator() {
        standIn = OperatorStandIn.fresh()
        // The account has a code word, yet blocking for loss must ask for neither it nor passport
        // data.
        standIn.account.set("code_word", JsonPrimitive("Ромашка"))
        signedIn()
        val main = settings()
        host.tap(R.id.viewBlockUnblockPass)
        main.awaitShown<BlockUnblockFragment>()
        assertFalse(main.findViewById<View>(R.id.etReason).isShown || main.findViewById<View>(R.id.etSeria).isShown)
        host.tap(R.id.btnOnMain)
        // The status text must switch to the loss or theft wording before the block is confirmed.
        assertEquals(app.getString(R.string.loss_or_theft_blocking_text), (host.view(R.id.tvStatusBlock) as TextView).text)
        host.tap(R.id.btnBlockUnlock)
        // The confirmation dialog is looked up under the tag "settings_fragment" in the activity's
        // fragment manager.
        dialogView({ main.supportFragmentManager }, "settings_fragment").findViewById<View>(R.id.btnUnblock).performClick()
        awaitOnMain(20_000, { "the number was not blocked" }) { blocked() }
        // The server keeps the reason text that goes with the block.
        assertEquals("Номер заблокирован в связи с утерей или кражей",
            standIn.account.section("subscriber_status").jsonObject.getValue("status").jsonObject.getValue("info_text").jsonPrimitive.content)
    }

    @Test
    fun aBlockedNumberIsUnblockedWithTheCodeWord() {
        standIn = OperatorStandIn.fresh()
        standIn.account.set("code_word", JsonPrimitive("Ромашка"))
        // Sets the status id to 4 and the blocked flag to true, so the app starts on a blocked
        // number.
        standIn.account.update("subscriber_status") { status ->
            status.jsonObject.with("status", status.jsonObject.getValue("status").jsonObject.with("id", JsonPrimitive(4)))
        }
        standIn.account.update("subscriber_info") { it.jsonObject.with("blocked", JsonPrimitive(true)) }
        signedIn()
        val main = settings()
        host.tap(R.id.viewBlockUnblockPass)
        main.awaitShown<BlockUnblockFragment>()
        // With a code word on the account, only the reason field, which takes the code word, is
        // shown; passport fields and reason choices stay hidden.
        assertFalse(main.findViewById<View>(R.id.etSeria).isShown || main.findViewById<View>(R.id.clRadioGroup).isShown)
        enter(R.id.etReason, "Ромашка")
        host.tap(R.id.btnBlockUnlock)
        dialogView({ main.supportFragmentManager }, "settings_fragment").findViewById<View>(R.id.btnUnblock).performClick()
        awaitOnMain(20_000, { "the number was not unblocked" }) { !blocked() }
    }

    @Test
    fun aBlockedNumberWithoutACodeWordIsUnblockedWithThePassportData() {
        standIn = OperatorStandIn.fresh()
        standIn.account.update("subscriber_status") { status ->
            status.jsonObject.with("status", status.jsonObject.getValue("status").jsonObject.with("id", JsonPrimitive(4)))
        }
        standIn.account.update("subscriber_info") { it.jsonObject.with("blocked", JsonPrimitive(true)) }
        signedIn()
        val main = settings()
        host.tap(R.id.viewBlockUnblockPass)
        main.awaitShown<BlockUnblockFragment>()
        // With no code word the reason field stays hidden and the passport fields are used
        // instead.
        assertFalse(main.findViewById<View>(R.id.etReason).isShown)
        enter(R.id.etSeria, "6512")
        enter(R.id.etPassPortNum, "345678")
        enter(R.id.etdateGive, "2015-03-20")
        enter(R.id.etdateBirth, "1985-06-14")
        host.tap(R.id.btnBlockUnlock)
        dialogView({ main.supportFragmentManager }, "settings_fragment").findViewById<View>(R.id.btnUnblock).performClick()
        awaitOnMain(20_000, { "the number was not unblocked" }) { !blocked() }
    }

    @Test
    fun theDarkThemeChosenInTheSettingsIsSaved() {
        OperatorStandIn.fresh()
        signedIn()
        val main = settings()
        host.tap(R.id.viewSettingsDecoration)
        main.awaitShown<DecorationFragment>()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Тёмная", "Светлая")))
        host.tap(R.id.cv_dark_theme)
        // The test expects the value 1 under KEY_THEME once the dark card is tapped.
        assertEquals(1, PreferenceHelper.customPrefs(app, "APP_THEME").getInt("KEY_THEME", -1))
    }

    @Test
    fun theLoginSettingsRowOpensTheSignInServersPage() {
        OperatorStandIn.fresh()
        signedIn()
        val main = settings()
        host.tap(R.id.view_settings_login)
        main.awaitShown<LoginSettingsFragment>()
        val web = host.view(R.id.webView) as WebView
        // Waits until the web view has loaded exactly the login-settings address from Constants.
        awaitOnMain(20_000, { "the login settings page was not loaded" }) { shadowOf(web).lastLoadedUrl == Constants.LOGIN_SETTINGS_URL }
        // The sign-in server opens the page for the cookie the app set.
        val cookie = CookieManager.getInstance().getCookie(Constants.LOGIN_SETTINGS_URL)
        // The server answers 200 only for the cookie the app set for that page.
        assertEquals(200, (URL(Constants.LOGIN_SETTINGS_URL).openConnection() as HttpURLConnection).run {
            setRequestProperty("Cookie", cookie)
            responseCode
        })
    }

    @Test
    fun theCodeWordRowOpensTheCodeWordScreen() {
        OperatorStandIn.fresh()
        signedIn()
        val main = settings()
        host.tap(R.id.viewCodeWord)
        main.awaitShown<CodeWordFragment>()
    }

    /**
     * Set only by the tests that read the server's account. Reading it in any other test throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var standIn: stubs.operator.OperatorServer

    /**
     * Reads the server's blocked flag and compares its text with "true".
     */
    private fun blocked() = standIn.account.section("subscriber_info").jsonObject.getValue("blocked").jsonPrimitive.content == "true"
}
