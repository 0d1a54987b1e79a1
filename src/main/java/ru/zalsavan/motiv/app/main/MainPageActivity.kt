/*
 * Hosts the signed-in part of the app: one container in which fragments replace each other, a
 * bottom navigation bar, the lock step by PIN or fingerprint, and routing of incoming links.
 * onCreate either handles a payment-return link directly or calls alternativeAuth. alternativeAuth
 * restores the last screen, asks for a PIN or fingerprint, or hands over to checkGoDeepLink; a
 * successful fingerprint login and checkGoDeepLink both end in goByLink or the main page. goByLink
 * first opens a screen from the routes table by prefix, then lets the special-case handlers set
 * CommonTransitionVariables flags and open their own screen, and the last committed replacement is
 * the one shown. A login prompt error other than code 5 fetches a client-credentials token and
 * logs out, restarting at SplashScreen. The companion fields keep the selected tab and a
 * theme-change flag across recreations, and a countdown timer pushes ticks to whichever subject a
 * fragment has subscribed.
 */
package ru.zalsavan.motiv.app.main

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.metrica.YandexMetrica

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.subjects.PublishSubject

import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject

import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.chat.ChatFragment
import ru.zalsavan.motiv.app.databinding.ActivityMainPageBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.dialogs.NewMyTariffBottomSheet
import ru.zalsavan.motiv.app.dialogs.NewMyTariffBottomSheet.PlayerCallback.Orientation
import ru.zalsavan.motiv.app.dialogs.NoInternetDialog
import ru.zalsavan.motiv.app.dialogs.PaymentInfoDialog
import ru.zalsavan.motiv.app.extensions.isVpnActive
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.extensions.showAccountSwitchingProcessDialog
import ru.zalsavan.motiv.app.extensions.showSwitchToMainAccountDialog
import ru.zalsavan.motiv.app.fragments.main.ChangeTariff
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment
import ru.zalsavan.motiv.app.fragments.main.DeferredPaymentFragment
import ru.zalsavan.motiv.app.fragments.main.FaqFragment
import ru.zalsavan.motiv.app.fragments.main.MyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.NewMyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.OfficesFragment
import ru.zalsavan.motiv.app.fragments.main.OwnTariffFragment
import ru.zalsavan.motiv.app.fragments.main.PinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.ReplenishFragment
import ru.zalsavan.motiv.app.fragments.main.ServiceCardFragment
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment
import ru.zalsavan.motiv.app.fragments.main.SetPinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SettingPinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.offline.OfflineFragment
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.qr.LoginByQrCodeFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.Result
import ru.zalsavan.motiv.app.support.SupportFragment
import ru.zalsavan.motiv.app.utils.BiometricUtils
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.MetricUtil
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import ru.zalsavan.motiv.app.utils.ScreenUtils
import ru.zalsavan.motiv.app.utils.WidgetUpdateWorker
import ru.zalsavan.motiv.app.utils.hideKeyboard
import ru.zalsavan.motiv.app.utils.isKeyboardVisible

@AndroidEntryPoint
class MainPageActivity : Hilt_MainPageActivity(), NewMyTariffBottomSheet.PlayerCallback {

    /**
     * Created in onCreate before any view work; because it is lateinit, calling checkVpnStatus or
     * anything else that reads it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainPageBinding
    /**
     * Obtained lazily through the activity's ViewModelStore, so the same instance, with its
     * networkState and isLogout streams, survives configuration changes such as rotation.
     */
    private val viewModel: MainPageViewModel by viewModels()
    /**
     * Injected by Hilt with the AuthSharedPreferences qualifier. The token and logout code reads
     * CLIENT_ID, SCOPE, CLIENT_SECRET and REGISTRATION_ACCESS_TOKEN from it, treating each as an
     * empty string when absent, and checkVpnStatus keeps its last-shown days here.
     */
    @Inject @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences
    /**
     * These hold the fragment last opened for each tab. Every tab switch creates a new instance
     * and overwrites the field, so each holds only the newest instance, which may already have
     * been replaced in the container.
     */
    private var mainPageFragment: MainPageFragment? = null
    private var supportFragment: SupportFragment? = null
    private var tariffFragment: MyTariffFragment? = null
    private var costsFragment: CostsAndReplenishment? = null

    /**
     * Set only by the login prompt's error code 5 branch; the next onResume reruns alternativeAuth
     * once and clears it, so the lock step is offered again.
     */
    private var appIsCollapse = false
    /**
     * The countdown started by startTimer; onDestroy cancels it so no ticks reach a subject after
     * the activity is gone.
     */
    private var timer: CountDownTimer? = null
    /**
     * True from startTimer until the countdown's onFinish; cancelling in onDestroy does not reset
     * it, so it stays true for a timer stopped before finishing.
     */
    private var isActiveTimer = false
    /**
     * Receives countdown events as (finished, millisecondsLeft) pairs. While it is null, ticks are
     * dropped rather than buffered, and a PublishSubject only passes on events emitted after a
     * subscriber attaches.
     */
    private var timerSubject: PublishSubject<Pair<Boolean, Long>>? = null
    private val noInternetDialog = NoInternetDialog()

    /**
     * Copies the incoming configuration with fontScale forced to 1, so the system font-size
     * setting does not enlarge or shrink text in this activity. applyOverrideConfiguration has to
     * run here, before the activity's resources are first used, or it throws.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1f
        applyOverrideConfiguration(override)
    }

    /**
     * The toolbar's up arrow first dismisses an open keyboard and only on a later press acts like
     * the back key, so one tap never both hides the keyboard and leaves the screen; both paths
     * report the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (isKeyboardVisible(this)) {
                    hideKeyboard(this)
                    true
                } else {
                    onBackPressed()
                    true
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * Enqueues a one-off WidgetUpdateWorker job with no constraints or unique name, so each call
     * adds its own request and several calls run the worker several times; WorkManager runs it in
     * the background even if the activity closes.
     */
    fun widgetUpdate(){
        val widgetRequest = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java).build()
        WorkManager
            .getInstance(this)
            .enqueue(widgetRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing would put content under the status and navigation bars. The insets
        // listener below pads the root by exactly the bar sizes and returns CONSUMED, so child
        // views do not pad a second time.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        ScreenUtils.setStatusBarAppearance(window)

        viewModel.checkInternetConnection()
        val networkState = viewModel.networkState

        // The block runs only while the activity is at least STARTED, and only a false value acts.
        // It switches the container to OfflineFragment unless that fragment is already shown, so
        // repeated false values do not stack replacements.
        networkState.observeWithLifecycle(this@MainPageActivity, Lifecycle.State.STARTED) {
            if (it==false) {
                val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
                if (currentFragment !is OfflineFragment) {
                    openFragment(OfflineFragment.newInstance(false))
                }
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // The menu is inflated in code, and the listener decides which fragment each tab opens.
        navView.inflateMenu(R.menu.bottom_nav_menu)
        navView.setOnItemSelectedListener(mOnNavigationItemSelectedListener)

        navView.selectedItemId


        navView.setOnItemSelectedListener(mOnNavigationItemSelectedListener)

        // dataString is the URI the activity was started with, or null when there is none; a null
        // or empty value goes straight to alternativeAuth.
        val deepLink = intent.dataString
        if (deepLink is String && deepLink.isNotEmpty() ) {
            // A payment-return link goes straight to the main page with a result dialog only when
            // no PIN or fingerprint guards the app; otherwise, as every other link or launch, it
            // goes through alternativeAuth, which shows the result once the user is let in.
            val alternativeAuthPrefs = PreferenceHelper.customPrefs(this, "ALTERNATIVE_AUTHORIZATION")
            val appLocked = alternativeAuthPrefs.getBoolean("PIN_CODE_ENABLED", false) || alternativeAuthPrefs.getBoolean("FINGERPRINT_ENABLED", false)
            if (!appLocked && (deepLink.contains("trueyes") || deepLink.contains("falseno"))) {
                var builder = AlertDialog.Builder(this)
               if (deepLink.contains("trueyes")) {
                    // Counts a conversion with the amount and payment method held in MetricUtil,
                    // before the success text is set.
                    YandexMetrica.reportEvent(
                        "Клик на Пополнить баланс",
                        "{\"ввод/выбор суммы - " + MetricUtil.sum + ", выбор способа оплаты - " + MetricUtil.replenishType + ", клик на Пополнить баланс\"} : Конверсия"
                    )
                    builder.setMessage(Html.fromHtml("<b>Оплата прошла успешно</b>"))
                } else if (deepLink.contains("falseno")) {
                    builder.setMessage(Html.fromHtml("<b>Платеж не прошел. Сервис временно недоступен. Пожалуйста, попробуйте позже</b>"))
                }
                // OK only closes the dialog, and setCancelable(false) blocks back presses and
                // outside taps, so the message stays until acknowledged while the main page is
                // committed behind it.
                builder.setPositiveButton("OK") { dialog, _ ->

                }
                    .setCancelable(false)
                builder.create().show()
                mainPageFragment = MainPageFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(
                    R.id.container,
                    mainPageFragment ?: return,
                    mainPageFragment!!::class.java.simpleName,
                )
                    .commit()

            }

            else{
                alternativeAuth()
            }
        }

        else{
            alternativeAuth()
        }

    }


    /**
     * Uses only the part after the last slash as the query. For a link ending in
     * /section-other-tariff-trpl-id-77, handleRoute opens ChangeTariff, and handleOtherTariff then
     * stores 77 and opens ChangeTariff again. Anything after that slash, including a ?code=...
     * part, stays in the query. Both steps commit replacements in order, so the handler's screen
     * is the one left shown.
     */
    fun goByLink(rawLink: String) {
        val query  = rawLink.substringAfterLast("/")
        handleRoute(query)
        handleSpecialCases(query, rawLink)
    }

    /**
     * handleRoute checks this prefix table in order, and the first key that starts the query wins,
     * so a key that begins with another key must sit before it. Each action sets its
     * CommonTransitionVariables flags before calling openFragment; for example, chapter-charge
     * sets charge and replenishHome, while section-refill clears charge. Flags are never reset
     * here.
     */
    private val routes = listOf(
        "chapter-my-tariff" to { openFragment(MyTariffFragment.newInstance()) },
        "chapter-charge" to { CommonTransitionVariables.charge = true; CommonTransitionVariables.replenishHome = true; openFragment(
            CostsAndReplenishment.newInstance()
        ) },
        "chapter-main" to { openFragment(MainPageFragment.newInstance()) },
        "chapter-help" to { openFragment(SupportFragment.newInstance()) },
        "section-setting" to { openFragment(SettingsFragment()) },
        "section-other-tariff" to { openFragment(ChangeTariff()) },
        "section-services" to { openFragment(ServicesFragment()) },
        "section-refill" to { CommonTransitionVariables.charge = false; openFragment(
            CostsAndReplenishment.newInstance()
        ) },
        "section-offices" to {
            // Setting selectedItemId runs the bottom-navigation listener as if the support tab
            // were tapped. That may itself open a SupportFragment or, off the main account, show
            // the switch dialog; the offices flag and the explicit SupportFragment follow that
            // call.
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId =
                R.id.navigation_support
            CommonTransitionVariables.offices = true; openFragment(SupportFragment.newInstance())
        },
        "section-faq" to { openFragment(FaqFragment.newInstance()) },
        "page-blocking" to { CommonTransitionVariables.block = true; openFragment(SettingsFragment.newInstance()) },
        "page-change-pass" to { CommonTransitionVariables.changePass = true; openFragment(SettingsFragment.newInstance()) },
        "page-pin" to { openFragment(SettingPinCodeFragment.newInstance()) },
        "page-exchange" to { CommonTransitionVariables.exchange = true; openFragment(MainPageFragment.newInstance()) },
        "page-my-numbers" to { CommonTransitionVariables.additionalFragment = true; openFragment(MainPageFragment.newInstance()) },
        "page-acquaring" to { CommonTransitionVariables.acquiring = true; openFragment(MainPageFragment.newInstance()) },
        "page-available-services" to { CommonTransitionVariables.availableServices = true; openFragment(ServicesFragment.newInstance()) },
        "page-about-tariff" to { CommonTransitionVariables.aboutTariff = true; openFragment(MyTariffFragment.newInstance()) },
        "page-constructor" to { openFragment(NewMyTariffFragment.newInstance(true)) },
        "page-details" to { CommonTransitionVariables.details = true; openFragment(
            CostsAndReplenishment.newInstance()
        ) },
        "promised-payment" to { openFragment(DeferredPaymentFragment()) },
        "page-my-notifications" to { CommonTransitionVariables.myNotification = true; openFragment(MainPageFragment.newInstance()) },
        "survey" to { CommonTransitionVariables.survey = true; openFragment(MainPageFragment.newInstance()) },
        "reboot-tariff" to { CommonTransitionVariables.rebootTariff = true; openFragment(MainPageFragment.newInstance()) },
        "page-cashback-manage" to { CommonTransitionVariables.cashback = true; openFragment(MainPageFragment.newInstance()) },
        "page-offer" to { CommonTransitionVariables.offer = true; openFragment(MainPageFragment.newInstance()) }
    )

    /**
     * With no matching prefix, as for a query of cross-auth-on-web?code=1 or
     * section-constructor-min-300, the main page opens as a fallback, and the special-case
     * handlers may then replace it.
     */
    private fun handleRoute(query: String) {
        val route = routes.find { query.startsWith(it.first) }
        route?.second?.invoke() ?: openFragment(MainPageFragment.newInstance())
    }

    /**
     * Each handler tests its own substring independently and all run after handleRoute, so one
     * query can trigger several of them. Their commits are queued in call order, and the last one
     * decides the visible screen.
     */
    private fun handleSpecialCases(query: String, deepLink: String) {
        handleCrossAuth(query, deepLink)
        handlePaymentResult(query)
        handleOtherTariff(query)
        handleServices(query)
        handleConstructor(query)
    }

    /**
     * The code is read from the full link with Uri, not from the trimmed query, and is null when
     * the link has no code parameter. Unlike openFragment, this transaction is added to the back
     * stack under login_by_qr, so back returns to the screen committed before it.
     */
    private fun handleCrossAuth(query: String, deepLink: String) {
        if (query.contains("cross-auth-on-web")) {
            CommonTransitionVariables.loginByBrowserCode = Uri.parse(deepLink).getQueryParameter("code")
            supportFragmentManager.beginTransaction().replace(R.id.container, LoginByQrCodeFragment.newInstance(), "LoginByQrCodeFragment")
                .addToBackStack("login_by_qr").commit()
        }
    }

    /**
     * trueyes is checked first, so a query containing both markers counts as success. The result
     * appears as a PaymentInfoDialog fragment, and the main page is then committed under it,
     * replacing whatever handleRoute opened.
     */
    private fun handlePaymentResult(query: String) {
        if (query.contains("trueyes") || query.contains("falseno")) {
            if (query.contains("trueyes")) {
                YandexMetrica.reportEvent(
                    "Клик на Пополнить баланс",
                    "{\"ввод/выбор суммы - " + MetricUtil.sum + ", выбор способа оплаты - " + MetricUtil.replenishType + ", клик на Пополнить баланс\"} : Конверсия"
                )
                showPaymentInfoDialog(true)
            } else {
                showPaymentInfoDialog(false)
            }
            openFragment(MainPageFragment.newInstance())
        }
    }

    // Value follows "<key>-" and runs up to the next "SS" separator or the end of the link
    private fun parseParam(q: String, key: String): String? {
        // Take q = section-constructor-min-300SSsms-100. Key min finds min-, raw is 300SSsms-100,
        // and the cut at SS gives 300. Key sms gives raw 100 with no SS, so the whole rest is
        // returned. Only the first occurrence of key- counts, and an absent key gives null.
        val idx = q.indexOf("$key-")
        if (idx == -1) return null
        val raw = q.substring(idx + key.length + 1)
        val cut = raw.indexOf("SS")
        return if (cut != -1) raw.substring(0, cut) else raw
    }

    /**
     * Only a link carrying trpl-id reopens ChangeTariff with otherTarifTrplId set. Without it, the
     * plain ChangeTariff from the routes table stays, and the stored id keeps whatever value it
     * had.
     */
    private fun handleOtherTariff(query: String) {
        if (query.contains("section-other-tariff")) {
            parseParam(query, "trpl-id")?.let {
                CommonTransitionVariables.otherTarifTrplId = it
                openFragment(ChangeTariff())
            }
        }
    }

    /**
     * With serv-id present, this stores the id and raises availableServices before reopening
     * ServicesFragment. Without it, the table's ServicesFragment stays and neither variable
     * changes.
     */
    private fun handleServices(query: String) {
        if (query.contains("section-services")) {
            parseParam(query, "serv-id")?.let {
                CommonTransitionVariables.servId = it
                CommonTransitionVariables.availableServices = true
                openFragment(ServicesFragment())
            }
        }
    }

    private fun handleConstructor(query: String) {
        // The routes table has no section-constructor key, so handleRoute has already committed
        // the main page, and this replacement follows it. The constructor flag is raised even when
        // no parameter parses, so section-constructor alone still opens NewMyTariffFragment with
        // the earlier stored values.
        if (query.contains("section-constructor")) {
            CommonTransitionVariables.constructor = true
            // A value that is not a whole number keeps the previous one, and the fragment still opens.
            parseParam(query, "min")?.toIntOrNull()?.let    { CommonTransitionVariables.min   = it }
            parseParam(query, "sms")?.toIntOrNull()?.let    { CommonTransitionVariables.sms   = it }
            parseParam(query, "yt")?.toIntOrNull()?.let     { CommonTransitionVariables.yt    = it }
            parseParam(query, "ivi")?.toIntOrNull()?.let    { CommonTransitionVariables.ivi   = it }
            parseParam(query, "voice")?.toIntOrNull()?.let  { CommonTransitionVariables.voice = it }
            parseParam(query, "hr")?.toIntOrNull()?.let     { CommonTransitionVariables.hr    = it }
            parseParam(query, "motiv-tv")?.toIntOrNull()?.let{ CommonTransitionVariables.tv    = it }
            parseParam(query, "start")?.toIntOrNull()?.let  { CommonTransitionVariables.start = it }
            // data is stored as text without a number check, so any characters up to the next SS
            // are kept.
            parseParam(query, "data")?.let   { CommonTransitionVariables.data  = it }
            openFragment(NewMyTariffFragment.newInstance(true))
        }
    }

    /**
     * Shown through the fragment manager under the tag PaymentInfoDialog; like any commit, it
     * needs the activity state not yet saved.
     */
    private fun showPaymentInfoDialog(isSuccess: Boolean) {
        PaymentInfoDialog
            .newInstance(isSuccess)
            .show(supportFragmentManager, "PaymentInfoDialog")
    }

    /**
     * Runs on every return to the foreground, but reruns the lock step only when the login prompt
     * set appIsCollapse. The flag is cleared after the call, so one such prompt error leads to one
     * retry.
     */
    override fun onResume() {
        super.onResume()
        if (appIsCollapse) {
            alternativeAuth()
            appIsCollapse = false
        }
    }

    /**
     * After the default dispatch, results are passed again by hand to the visible container
     * fragment, but only when it is a ReplenishFragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is ReplenishFragment) {

            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Only request code 2 is forwarded, and only to a ReplenishFragment in the container. Request
     * code 12 returning anything but RESULT_OK shows a short toast saying an error occurred during
     * the update, followed by the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is ReplenishFragment && requestCode == 2) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 12 && resultCode != RESULT_OK) {
            Toast.makeText(
                this,
                "Возникла ошибка при обновлении. Код ошибки:$resultCode",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Builds a prompt on the main-thread executor in one of two modes. With isSetBiometric true,
     * it asks whether to turn on fingerprint login: success stores FINGERPRINT_ENABLED true, an
     * error or a rejected finger stores false, and every outcome opens SetPinCodeFragment. With
     * false, it is the login prompt: success routes to the stored link or the main page, error
     * code 5 marks appIsCollapse, and any other error starts the logout path.
     */
    private fun instanceOfBiometricPrompt(isSetBiometric: Boolean): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(this)
        return BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                val prefs =
                    PreferenceHelper.customPrefs(this@MainPageActivity, "AUTH_PREFS")
                val alternativeAuthPrefs =
                    PreferenceHelper.customPrefs(this@MainPageActivity, "ALTERNATIVE_AUTHORIZATION")

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Log.d("PINCODE", "error: $errorCode$errString")
                    if (isSetBiometric) {
                        alternativeAuthPrefs["FINGERPRINT_ENABLED"] = false
                        openFragment(SetPinCodeFragment())
                    } else {
                        if (errorCode == 5) {
                            appIsCollapse = true
                        } else {
                            // Any other error, including a press of the negative button, fetches a
                            // client-credentials token. If the returned error field contains
                            // invalid_client, local data is cleared at once; any other error only
                            // shows a dialog; a token leads to a server logout. A null token with
                            // no error does nothing.
                            attemptGetToken { accessToken, error ->
                                if (error != null) {
                                    val message = error.error
                                    if (message != null && message.contains("invalid_client")) {
                                        completeLogout()
                                    } else {
                                        showErrorDialog(getString(R.string.auth_error_text))
                                    }
                                } else {
                                    accessToken?.let { doLogout(it) }
                                }
                            }
                        }
                    }
                }

                // BiometricPrompt calls this for each finger it does not recognise while the
                // prompt stays open. In setup mode one such miss already turns fingerprint login
                // off and opens SetPinCodeFragment; in login mode misses are ignored and the user
                // can try again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                    if (isSetBiometric) {
                        alternativeAuthPrefs["FINGERPRINT_ENABLED"] = false
                        openFragment(SetPinCodeFragment())
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    if (isSetBiometric) {
                        alternativeAuthPrefs["FINGERPRINT_ENABLED"] = true
                        openFragment(SetPinCodeFragment())
                    } else {
                        // The link comes from the deepLink extra, not from intent data. Null,
                        // empty or the literal text null all mean no link, and then a fresh main
                        // page is opened and kept in mainPageFragment.
                        val deepLinkRes = intent.getStringExtra("deepLink")
                        if (deepLinkRes != null && deepLinkRes.isNotEmpty() && !deepLinkRes.equals("null")
                        ) {
                            YandexMetrica.reportEvent("Deeplinks Android", """{"URL.PATH":"$deepLinkRes"}""")
                            goByLink(rawLink = deepLinkRes)
                        } else {
                            val fragment = MainPageFragment.newInstance()
                            mainPageFragment = fragment
                            openFragment(fragment)
                        }
                    }
                }
            },
        )
    }

    /**
     * Builds the server logout request from the access token and the stored client id and
     * registration token, each empty when missing, with null as the fourth argument, and then
     * starts observing isLogout.
     */
    private fun doLogout(accessToken: String) {
        val clId = sharedPrefs.getString("CLIENT_ID", null) ?: ""
        val regToken =
            sharedPrefs.getString("REGISTRATION_ACCESS_TOKEN", null) ?: ""
        val logout = Logout(
            accessToken,
            clId,
            regToken,
            null
        )
        viewModel.doLogout(logout)
        observeLogout()
    }

    /**
     * Success clears local auth data and restarts at SplashScreen, and an error shows its message
     * in a dialog. Any other state is ignored, so the screen stays as it is until a final result
     * arrives.
     */
    private fun observeLogout() {
        viewModel.isLogout.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    completeLogout()
                }

                is Result.Error -> {
                    showErrorDialog(result.errorMessage)
                }

                else -> {}
            }
        }
    }

    /**
     * Clears the stored auth data first and only then restarts the task.
     */
    private fun completeLogout() {
        PreferenceHelper.clearAuthData(this)
        startNewActivity()
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity of the existing task before
     * SplashScreen starts, so back cannot return to this activity after logout.
     */
    private fun startNewActivity() {
        Intent(this, SplashScreen::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also { startActivity(it) }
    }

    /**
     * Requests a token with the client_credentials grant for the stored CLIENT_ID and SCOPE,
     * authenticating with HTTP Basic using the stored CLIENT_SECRET. The callback gets the access
     * token, or null and the AuthorizationException when the exchange fails.
     */
    private fun attemptGetToken(callback: (String?, AuthorizationException?) -> Unit) {
        val tokenRequest = createTokenRequest()
        performTokenRequest(tokenRequest, callback)
    }

    private fun createTokenRequest(): TokenRequest {
        val clientId = sharedPrefs.getString("CLIENT_ID", null) ?: ""
        val scope = sharedPrefs.getString("SCOPE", null) ?: ""
        return TokenRequest.Builder(AppAuthConfiguration.authServiceConfig, clientId).apply {
            setGrantType("client_credentials")
            setScopes(scope)
        }.build()
    }

    private fun performTokenRequest(
        tokenRequest: TokenRequest,
        callback: (String?, AuthorizationException?) -> Unit
    ) {
        val clientSecret = sharedPrefs.getString("CLIENT_SECRET", null) ?: ""
        AppAuthConfiguration.getAuthService(this)
            .performTokenRequest(tokenRequest, getClientAuthentication(clientSecret)) { response, error ->
                callback(response?.accessToken, error)
            }
    }

    /**
     * OK only closes the dialog, so the user stays on the current screen.
     */
    private fun showErrorDialog(errorMessage: String) {
        MaterialAlertDialogBuilder(this, R.style.Motiv_App_MaterialAlertDialog)
            .setMessage(errorMessage)
            .setPositiveButton("OK") { dialog, _ ->
            }
            .create()
            .show()
    }

    private fun getClientAuthentication(clientSecret: String): ClientAuthentication {
        return ClientSecretBasic(clientSecret)
    }

    /**
     * BiometricPrompt requires a negative button text when device credentials are not allowed, and
     * build() fails without it. Pressing this Cancel button ends the prompt through
     * onAuthenticationError.
     */
    private fun getPromptInfo(title: String): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText("Отмена")
            .build()
    }

    /**
     * Replaces whatever is in the container and tags the fragment with its class's simple name. It
     * adds no back stack entry, so back cannot pop to the fragment it replaced. commit() is
     * asynchronous and throws IllegalStateException if called after the activity state has been
     * saved.
     */
    fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            fragment,
            fragment::class.java.simpleName,
        )
            .commit()
    }

    /**
     * Picks the first source that applies. First comes the deepLink extra, unless it is null,
     * empty or the text null. Next comes the launch URI, if it contains one of the two link hosts
     * checked below. Otherwise a fresh main page opens; for example, a launch URI from another
     * host with no extra opens the main page.
     */
    fun checkGoDeepLink() {
        val deepLink = intent.getStringExtra("deepLink")
        when {
            !deepLink.isNullOrEmpty() && !deepLink.equals("null") -> {
                goByLink(deepLink)
            }

            intent.dataString?.let {
                it.isNotEmpty() && (it.contains("motivlk.page.link") || it.contains("motiv.me"))
            } == true -> {
                intent.dataString?.let { goByLink(it) }
            }

            else -> {
                mainPageFragment = MainPageFragment.newInstance()
                openFragment(mainPageFragment!!)
            }
        }
    }

    /**
     * Only one subject is held, so a later call replaces the earlier one, and unsubscribeTimer
     * drops it so that ticks are discarded.
     */
    fun subscribeTimer(timerSubject: PublishSubject<Pair<Boolean, Long>>) {
        this.timerSubject = timerSubject
    }

    fun unsubscribeTimer() {
        timerSubject = null
    }

    fun isActiveTimer(): Boolean = isActiveTimer

    /**
     * time is in seconds: startTimer(30) counts down 30000 ms, emitting (false, millisecondsLeft)
     * about once a second and (true, 0) at the end, when isActiveTimer returns to false.
     * isActiveTimer is set before start, so a caller checking right after sees the timer as
     * running.
     */
    fun startTimer(time: Long) {
        timer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerSubject?.onNext(Pair(false, millisUntilFinished))
            }

            override fun onFinish() {
                isActiveTimer = false
                timerSubject?.onNext(Pair(true, 0L))
            }
        }
        isActiveTimer = true
        timer?.start()
    }


    /**
     * Cancelling stops further ticks and the final event, so a subscriber never receives (true, 0)
     * for a timer cut short by destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * Chooses the entry step from ALTERNATIVE_AUTHORIZATION preferences in this order: first run,
     * then PIN, then fingerprint when the device can use it, then no lock. WAS_PIN_CODE_REQUESTED
     * defaults to true, so a fresh install takes the first branch. Each later branch restores the
     * last screen when the back stack has entries; otherwise it picks a screen from
     * selectedMenuItemId, and only the home case goes through the PIN screen, the login prompt or
     * checkGoDeepLink.
     */
    private fun alternativeAuth() {
        val alternativeAuthPrefs = PreferenceHelper.customPrefs(this, "ALTERNATIVE_AUTHORIZATION")
        val firstRunPC = alternativeAuthPrefs.getBoolean("WAS_PIN_CODE_REQUESTED", true)
        val pinCodeEnabled = alternativeAuthPrefs.getBoolean("PIN_CODE_ENABLED", false)
        val fingerPrintEnabled = alternativeAuthPrefs.getBoolean("FINGERPRINT_ENABLED", false)

        if (firstRunPC) {
            // Where fingerprints can be used, the enrolment prompt opens over the
            // SetPinCodeFragment committed next, and its outcome opens SetPinCodeFragment again.
            // The flag is written right after, so the offer is made once even if the user leaves
            // without finishing.
            if (BiometricUtils().canBiometricAuth(this)) {
                instanceOfBiometricPrompt(true)
                    .authenticate(
                        getPromptInfo("Включить вход по отпечатку пальца?")
                    )
            }
            openFragment(SetPinCodeFragment())

            alternativeAuthPrefs["WAS_PIN_CODE_REQUESTED"] = false
        } else if (pinCodeEnabled) {

            // With back stack entries, this pops back to the entry named after the last fragment's
            // tag. popBackStackImmediate returns false when nothing was popped, and then the same
            // fragment is put into the container again, the faq fragment by remove and add and any
            // other by replace. No PIN or prompt is shown on this path.
            if (supportFragmentManager.backStackEntryCount > 0){
                val itrFragment: MutableList<Fragment> = supportFragmentManager.fragments
                val fragmentTag = itrFragment.last().tag
                val fragmentShow  = supportFragmentManager.fragments.last()
                if ((!supportFragmentManager.popBackStackImmediate(fragmentTag, 0))) {
                    val ft = supportFragmentManager.beginTransaction()
                    if (fragmentTag == "faq") {
                        ft.remove(fragmentShow)
                        ft.add(R.id.container, fragmentShow, fragmentTag)
                    } else {
                        ft.replace(R.id.container, fragmentShow, fragmentTag)
                    }
                    ft.commit()

                }
            }else{
                // isThemeChanged keeps the previously selected tab for exactly one pass and is
                // then cleared. Otherwise the tab resets to home, which is the case that shows
                // PinCodeFragment; other tabs reopen directly.
                if (isThemeChanged) {
                    isThemeChanged = false
                } else {
                    selectedMenuItemId = R.id.navigation_home
                }
                when (selectedMenuItemId) {
                    R.id.navigation_costs -> {
                        tariffFragment = MyTariffFragment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            tariffFragment ?: return,
                            tariffFragment!!::class.java.simpleName,
                        )
                            .commit()
                    }

                    R.id.navigation_support -> {
                        supportFragment = SupportFragment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            supportFragment ?: return,
                            supportFragment!!::class.java.simpleName,
                        )
                            .commit()
                    }

                    R.id.navigation_tariff -> {
                        costsFragment = CostsAndReplenishment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            costsFragment ?: return,
                            costsFragment!!::class.java.simpleName,
                        )
                            .commit()
                    }

                    else -> {
                        openFragment(PinCodeFragment())

                    }

                }
            }

        } else if (fingerPrintEnabled && BiometricUtils().canBiometricAuth(this)) {
            // This is the same restore step as in the PIN branch. This branch is taken only when
            // FINGERPRINT_ENABLED is set and BiometricUtils reports that the device can
            // authenticate; otherwise a stored fingerprint setting falls through to the unlocked
            // branch.
            if (supportFragmentManager.backStackEntryCount > 0) {

                val itrFragment: MutableList<Fragment> = supportFragmentManager.fragments
                val fragmentTag = itrFragment.last().tag
                val fragmentShow  = supportFragmentManager.fragments.last()
                if ((!supportFragmentManager.popBackStackImmediate(fragmentTag, 0))) {
                    val ft = supportFragmentManager.beginTransaction()
                    if (fragmentTag == "faq") {
                        ft.remove(fragmentShow)
                        ft.add(R.id.container, fragmentShow, fragmentTag)
                    } else {
                        ft.replace(R.id.container, fragmentShow, fragmentTag)
                    }
                    ft.commit()

                }

            } else {
                if (isThemeChanged) {
                    isThemeChanged = false
                } else {
                    selectedMenuItemId = R.id.navigation_home
                }
                when (selectedMenuItemId) {
                    R.id.navigation_costs -> {
                        tariffFragment = MyTariffFragment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            tariffFragment ?: return,
                            tariffFragment!!::class.java.simpleName
                        )
                            .commit()
                    }

                    R.id.navigation_support -> {
                        supportFragment = SupportFragment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            supportFragment ?: return,
                            supportFragment!!::class.java.simpleName
                        )
                            .commit()
                    }

                    R.id.navigation_tariff -> {
                        costsFragment = CostsAndReplenishment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            costsFragment ?: return,
                            costsFragment!!::class.java.simpleName
                        )
                            .commit()
                    }

                    else -> {
                        // Nothing else is committed here, so the container keeps its current
                        // content until the prompt's success callback opens the target screen.
                        instanceOfBiometricPrompt(false)
                            .authenticate(
                                getPromptInfo("Войти в приложение")
                            )
                    }
                }
            }

        } else {

            // Unlocked branch: the same restore step applies, and with an empty back stack the
            // home case goes straight to checkGoDeepLink with no prompt.
            if (supportFragmentManager.backStackEntryCount > 0){
                val itrFragment: MutableList<Fragment> = supportFragmentManager.fragments
                val fragmentTag = itrFragment.last().tag
                val fragmentShow  = supportFragmentManager.fragments.last()
                if ((!supportFragmentManager.popBackStackImmediate(fragmentTag, 0))) {
                    val ft = supportFragmentManager.beginTransaction()
                    if (fragmentTag == "faq") {
                        ft.remove(fragmentShow)
                        ft.add(R.id.container, fragmentShow, fragmentTag)
                    } else {
                        ft.replace(R.id.container, fragmentShow, fragmentTag)
                    }
                    ft.commit()

                }
            }else{
                if (isThemeChanged) {
                    isThemeChanged = false
                } else {
                    selectedMenuItemId = R.id.navigation_home
                }
                when (selectedMenuItemId) {
                    R.id.navigation_costs -> {

                        costsFragment = CostsAndReplenishment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            costsFragment ?: return,
                            costsFragment!!::class.java.simpleName
                        )
                            .commit()
                    }

                    R.id.navigation_support -> {

                        supportFragment = SupportFragment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            supportFragment ?: return,
                            supportFragment!!::class.java.simpleName
                        )
                            .commit()
                    }

                    R.id.navigation_tariff -> {
                        tariffFragment = MyTariffFragment.newInstance()
                        supportFragmentManager.beginTransaction().replace(
                            R.id.container,
                            tariffFragment ?: return,
                            tariffFragment!!::class.java.simpleName
                        )
                            .commit()
                    }

                    else -> {
                        checkGoDeepLink()

                    }
                }
            }

        }
    }




    /**
     * Screens with their own back handling decide first: ServiceCardFragment, OfficesFragment and
     * OwnTariffFragment let the default back run only when their onBackPressed returns true. The
     * tab roots reset selectedMenuItemId to home before the default back, which pops the back
     * stack or, when it is empty, closes the activity.
     */
    override fun onBackPressed() {

        when (val fragment = supportFragmentManager.findFragmentById(R.id.container)) {
            is ServiceCardFragment -> {
                if (fragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
            is OfficesFragment -> {
                if (fragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
            is OwnTariffFragment -> {
                if (fragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
            is MainPageFragment -> {
                super.onBackPressed()
             }
            is CostsAndReplenishment -> {
                selectedMenuItemId = R.id.navigation_home
                 super.onBackPressed()
            }
            is MyTariffFragment -> {
                selectedMenuItemId = R.id.navigation_home
                super.onBackPressed()
            }
            is ChatFragment -> {
                selectedMenuItemId = R.id.navigation_home
                super.onBackPressed()
            }
            is SupportFragment -> {
                selectedMenuItemId = R.id.navigation_home
                super.onBackPressed()
            }
            is PinCodeFragment -> {
                super.onBackPressed()
            }
            is SetPinCodeFragment -> {
                super.onBackPressed()
            }

            else -> {
                // Any other screen with an empty back stack opens a fresh main page instead of
                // closing the activity, since an openFragment commit leaves nothing to pop.
                if(supportFragmentManager.backStackEntryCount == 0){
                    mainPageFragment = MainPageFragment.newInstance()
                    openFragment(mainPageFragment!!)
                }
                else{
                    super.onBackPressed()
                }

            }
        }
    }

    /**
     * The read side maps requestedOrientation to the player's enum; anything other than the three
     * fixed values, such as unspecified or sensor-driven, reads as Other.
     */
    override var orientation: Orientation
        get() = when (requestedOrientation) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> Orientation.Portrait
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> Orientation.Landscape
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> Orientation.ReverseLandscape
        else -> Orientation.Other
    }

        set(orientation) {
        // Only Portrait, Landscape and ReverseLandscape can be set, and passing Other throws
        // IllegalArgumentException, so a caller that read Other cannot write it back unchanged.
        requestedOrientation = when (orientation) {
            Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Orientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> {
                throw IllegalArgumentException("Can't set `Other` orientation")
            }
        }
    }


    /**
     * Each tab records its id in selectedMenuItemId, which alternativeAuth uses after a theme
     * change, and returns false when its fragment is already in the container. Returning false
     * leaves the bar's highlighted item unchanged, while true moves it. Tab screens are committed
     * without back stack entries.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            when (item.itemId) {
                R.id.navigation_home -> {
                    selectedMenuItemId = R.id.navigation_home
                    if (fragment is MainPageFragment)

                        return@OnNavigationItemSelectedListener false
                    mainPageFragment = MainPageFragment.newInstance()

                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            mainPageFragment ?: return@OnNavigationItemSelectedListener false,
                            mainPageFragment!!::class.java.simpleName
                        ).commit()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_costs -> {

                    // The costs and support tabs need the main account. Otherwise the switch
                    // dialog is shown, and confirming it clears SessionManager and shows the
                    // switching dialog; returning false keeps the current tab highlighted and
                    // selectedMenuItemId unchanged.
                    if (SessionManager.isMainAccountSelected(this)) {
                        selectedMenuItemId = R.id.navigation_costs
                        if (fragment is CostsAndReplenishment)
                            return@OnNavigationItemSelectedListener false

                        costsFragment = CostsAndReplenishment.newInstance()
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                costsFragment ?: return@OnNavigationItemSelectedListener false,
                                costsFragment!!::class.java.simpleName
                            ).commit()
                        return@OnNavigationItemSelectedListener true
                    } else {
                        showSwitchToMainAccountDialog(this
                        ) {
                            SessionManager.clear()
                            showAccountSwitchingProcessDialog(this)
                        }
                        return@OnNavigationItemSelectedListener false
                    }
                }


                R.id.navigation_tariff -> {
                    selectedMenuItemId = R.id.navigation_tariff
                    if (fragment is MyTariffFragment)

                        return@OnNavigationItemSelectedListener false
                    tariffFragment = MyTariffFragment.newInstance()

                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            tariffFragment ?: return@OnNavigationItemSelectedListener false,
                            tariffFragment!!::class.java.simpleName
                        ).commit()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_support -> {
                    if (SessionManager.isMainAccountSelected(this)) {
                        selectedMenuItemId = R.id.navigation_support
                        if (fragment is SupportFragment)
                            return@OnNavigationItemSelectedListener false

                        supportFragment = SupportFragment.newInstance()
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                supportFragment ?: return@OnNavigationItemSelectedListener false,
                                supportFragment!!::class.java.simpleName
                            ).commit()
                        return@OnNavigationItemSelectedListener true
                    } else {
                        showSwitchToMainAccountDialog(this
                        ) {
                            SessionManager.clear()
                            showAccountSwitchingProcessDialog(this)
                        }
                        return@OnNavigationItemSelectedListener false
                    }
                }

                else -> return@OnNavigationItemSelectedListener false
            }
        }


    /**
     * Shows the VPN banner at most once per calendar day for each key, counted in epoch days of
     * the device's time zone. If the stored day is N and today is N, it stays hidden; on day N+1
     * it is shown and N+1 is stored. The default -1 never equals today, so the first check with a
     * VPN shows it. The day is stored when the banner is shown, not when it is closed.
     */
    fun checkVpnStatus(lastShownKey: String, warningTextResId: Int) {
        val vpnContainer = binding.vpnWarningSectionContainer
        val warningSection = binding.vpnWarningSection

        if (isVpnActive(this)) {
            val lastShownDay = sharedPrefs.getLong(lastShownKey, -1L)
            val todayEpoch = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

            if (lastShownDay != todayEpoch) {
                vpnContainer.visibility = View.VISIBLE
                sharedPrefs[lastShownKey] = todayEpoch

                warningSection.apply {
                    tvWarningText.setText(getString(warningTextResId))
                    btnClose.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { vpnContainer.visibility = View.GONE }
                    }
                }

                // The banner hides itself after 10000 ms even if close is never pressed; if it was
                // already closed, the posted action just sets GONE again.
                vpnContainer.postDelayed({
                    vpnContainer.visibility = View.GONE
                }, 10000L)
            } else {
                vpnContainer.visibility = View.GONE
            }
        } else {
            vpnContainer.visibility = View.GONE
        }
    }

    /**
     * backgroundColor and titleColor are color resource ids resolved with ContextCompat.getColor,
     * and backButtonIcon is a drawable id. tvTitle belongs to abs_layout, so it can only be found
     * after setCustomView has run. showBottomNav false uses GONE, which also frees the bar's
     * space.
     */
    fun setupCustomBar(title: String, backgroundColor: Int,
                       titleColor: Int, showBackButton: Boolean = true,
                       backButtonIcon: Int = R.drawable.ic_arrow_back,
                       showBottomNav: Boolean = true ) {
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(
                    this@MainPageActivity as Context,
                    backgroundColor
                )))
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setCustomView(R.layout.abs_layout)
            setDisplayHomeAsUpEnabled(showBackButton)
            setHomeAsUpIndicator(backButtonIcon)
            // The PIN screens hide the bar; the screen that sets it shows it again.
            show()
        }
        val actionBarTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
        actionBarTitle.setTextColor(
            ContextCompat.getColor(
                this@MainPageActivity as Context,
                titleColor
            )
        )
        actionBarTitle.text = title

        val navVisibility = if (showBottomNav) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<View>(R.id.nav_view).visibility = navVisibility
    }
    /**
     * Companion values belong to the class, not the instance, so they survive the activity being
     * recreated, as after a theme change, but are lost when the process ends. isThemeChanged is
     * public so other code can raise it, and alternativeAuth clears it after keeping the saved tab
     * once.
     */
    companion object {
        var isThemeChanged = false
        private var selectedMenuItemId = R.id.navigation_home
    }

}
