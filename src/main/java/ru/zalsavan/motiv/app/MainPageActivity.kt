/*
 * Hosts the app's main screen: a bottom navigation bar swaps top-level fragments into
 * R.id.container, and each start passes through a sign-in gate before any content opens. onCreate
 * shows a payment result dialog when the launch data says so, then calls alternativeAuth, which
 * chooses PIN setup, PIN entry, a biometric prompt, or goes straight to the deep-link router.
 * goByLink maps the last path segment of a link to a fragment and sets flags in
 * CommonTransitionVariables first. appIsCollapse is shared between the biometric callback and
 * onResume, so a cancelled prompt is shown again on the next resume.
 */
package ru.zalsavan.motiv.app

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import ru.zalsavan.motiv.app.fragments.EnterPinCodePassFragment
import ru.zalsavan.motiv.app.fragments.main.ChangeTariff
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment
import ru.zalsavan.motiv.app.fragments.main.FaqFragment
import ru.zalsavan.motiv.app.fragments.main.HelpFragment
import ru.zalsavan.motiv.app.fragments.main.MainPageFragment
import ru.zalsavan.motiv.app.fragments.main.MyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.OfficesFragment
import ru.zalsavan.motiv.app.fragments.main.OwnTariffFragment
import ru.zalsavan.motiv.app.fragments.main.PinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.ReplenishFragment
import ru.zalsavan.motiv.app.fragments.main.ServiceCardFragment
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment
import ru.zalsavan.motiv.app.fragments.main.SetPinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SettingPinCodeFragment
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.listeners.MotivAppWidget
import ru.zalsavan.motiv.app.utils.BiometricUtils
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TextConverter

/**
 * The container holds one fragment at a time; most transactions replace it without a back stack,
 * so Back usually leaves the activity.
 */
class MainPageActivity : AppCompatActivity() {
    /**
     * Set only by the login prompt's error callback for error code 5; onResume then repeats
     * alternativeAuth and clears it.
     */
    private var appIsCollapse = false

    /**
     * Every tab refreshes the home-screen widgets first, then puts a fresh fragment tagged with
     * its class simple name into the container. Returning true marks the tab as selected; an
     * unknown id falls through to false and the selection stays as it was.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {

            R.id.navigation_home -> {
                widgetUpdate()
                val mainPageFragment = MainPageFragment()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, mainPageFragment, mainPageFragment.javaClass.simpleName)
                    .commit()
                return@OnNavigationItemSelectedListener true
            }

            R.id.navigation_costs -> {
                widgetUpdate()
                val costsAndRepl = CostsAndReplenishment()

                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, costsAndRepl, costsAndRepl.javaClass.simpleName)
                    .commit()
                return@OnNavigationItemSelectedListener true
            }

            R.id.navigation_tariff -> {
                widgetUpdate()
                val fragment = MyTariffFragment()

                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                    .commit()

                return@OnNavigationItemSelectedListener true
            }

            R.id.navigation_help -> {
                widgetUpdate()
                val fragment = HelpFragment()

                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                    .commit()

                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }

    /**
     * Fixing fontScale at 1.0 makes text ignore the system font-size setting, so layouts keep the
     * same size on every device.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The copy is edited instead of the live configuration, and applyOverrideConfiguration has
        // to run before the activity inflates any views.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE with the ids of every placed MotivAppWidget, so each instance
     * redraws. If no widget is placed, the array is empty.
     */
    private fun widgetUpdate(){
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(this, MotivAppWidget::class.java)
        )

        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds)
        sendBroadcast(intent)
    }

    /**
     * The launch data string takes two paths. If it contains "trueyes" or "falseno", a
     * non-cancelable dialog is shown on top of the auth flow. Any other value, or none, goes
     * straight to authentication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        widgetUpdate()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_page)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        navView.inflateMenu(R.menu.bottom_nav_menu)

        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.costs)))

        supportActionBar!!.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.abs_layout)

        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        //чтобы при возвращении из платежной карты открывалось состояние из параметра
        val stringDeepLek = intent.dataString
        // All three branches end in alternativeAuth, so the sign-in gate runs on every creation
        // whether or not a link arrived.
        if (stringDeepLek.isNullOrEmpty()) {
            alternativeAuth()
        } else {
            if (stringDeepLek.contains("trueyes")||stringDeepLek.contains("falseno")) {
                // When "trueyes" is found, the success text wins, even if "falseno" is also
                // present.
                val builder = AlertDialog.Builder(this)
                if (stringDeepLek.contains("trueyes")){
                    builder.setMessage(Html.fromHtml("<b>Оплата прошла успешно</b>"))
                }else if (stringDeepLek.contains("falseno")){
                    builder.setMessage(
                        Html.fromHtml("<b>Платеж не прошел. Сервис временно недоступен. Пожалуйста, попробуйте позже</b>")
                    )
                }

                // OK only closes the dialog; because of setCancelable(false), tapping outside it
                // or pressing Back does not close it.
                builder.setPositiveButton("OK") { dialog, id ->

                }
                    .setCancelable(false)
                    .create()
                    .show()

                alternativeAuth()

            } else {
              alternativeAuth()
            }
        }

        // Asks Google Play for update info and starts a flexible in-app update if one is
        // available. The request code 12 reaches onActivityResult, which only passes code 2 on to
        // a fragment.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Returns a task that you use to check for an update.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the info that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this@MainPageActivity,
                    12
                )
            }
        }

    }

    /**
     * Only the text after the last '/' is used. The when block needs an exact match with a known
     * name, and anything else opens MainPageFragment. Links that carry parameters therefore go
     * through the else branch first, and then one of the contains blocks below replaces that
     * fragment.
     */
    fun goByLink(link1: String) {
        val str = link1.substringAfterLast('/')
        when (str) {
            "chapter-help" -> openFragment(HelpFragment())
            "chapter-main" -> openFragment(MainPageFragment())
            "section-setting" -> openFragment(SettingsFragment())
            "page-change-pass" -> {
                // Flags are written to CommonTransitionVariables before the fragment is committed,
                // so they are already set when the new fragment starts.
                CommonTransitionVariables.changePass = true
                openFragment(SettingsFragment())
            }
            "page-constructor" -> {
                // Unlike openFragment, this transaction is added to the back stack as "mytariff",
                // so Back returns to the previous screen.
                val ownTariffFragment = OwnTariffFragment.newInstance(true)
                val fragmentTransaction = supportFragmentManager
                    .beginTransaction()
                    .addToBackStack("mytariff")
                fragmentTransaction.replace(R.id.container, ownTariffFragment)
                fragmentTransaction.commit()
            }
            "page-about-tariff" -> {
                CommonTransitionVariables.aboutTariff = true
                openFragment(MyTariffFragment())
            }
            "chapter-charge" -> {
                CommonTransitionVariables.charge = true
                openFragment(CostsAndReplenishment())
            }
            "section-offices" -> openFragment(OfficesFragment())
            //открытие с главной
            "page-my-numbers" -> {
                CommonTransitionVariables.additionalFragment = true
                openFragment(MainPageFragment())
            }
            "page-exchange" -> {
                CommonTransitionVariables.exchange = true
                openFragment(MainPageFragment())
            }
            "section-other-tariff" -> {
                openFragment(ChangeTariff())
            }
            "section-faq" -> openFragment(FaqFragment())
            "page-details" -> {
                CommonTransitionVariables.details = true
                openFragment(CostsAndReplenishment())
            }
            "page-pin" -> openFragment(SettingPinCodeFragment())
            "section-refill" -> {
                // This branch opens the same fragment as "chapter-charge", but with charge set to
                // false.
                CommonTransitionVariables.charge = false
                openFragment(CostsAndReplenishment())
            }
            "page-available-services" -> {
                CommonTransitionVariables.availableServices = true
                openFragment(ServicesFragment())
            }
            "section-services" -> {
                openFragment(ServicesFragment())
            }
            "chapter-my-tariff" -> {
                openFragment(MyTariffFragment())
            }
            "page-blocking" -> {
                CommonTransitionVariables.block = true
                openFragment(SettingsFragment())
            }
            "page-acquaring" -> {
                CommonTransitionVariables.acquiring = true
                openFragment(MainPageFragment())
            }
            else -> openFragment(MainPageFragment())
        }

        //открытие для карты другого тарифа
        if (str.contains("section-other-tariff")) {
            if (str.contains("trpl-id")) {
                val otherTarifTrplId = str.substring(str.indexOf("trpl-id-")+8)
                CommonTransitionVariables.otherTarifTrplId = otherTarifTrplId
                openFragment(ChangeTariff())
            }
        }

        //открытие с услуги карты Доступные услуги
        if (str.contains("section-services")) {
            // Example: "section-services-serv-id-7" stores servId "7", sets availableServices and
            // opens ServicesFragment.
            if (str.contains("serv-id")) {
                val servId = str.substring(str.indexOf("serv-id-")+8)
                CommonTransitionVariables.servId = servId
                CommonTransitionVariables.availableServices = true
                openFragment(ServicesFragment())
            }
        }

        //открытие с конструктора My tarif
        if (str.contains("section-constructor")) {
            CommonTransitionVariables.constructor = true
            //назначение значений нового конструктора
            if (str.contains("min")) {
                val min = str.substring(str.indexOf("min-")+4)
                // When the text before "SS" is not a whole number, the previous value is kept.
                min.substringBefore("SS").toIntOrNull()?.let { CommonTransitionVariables.min = it }
            }
            if (str.contains("data")) {
                val data = str.substring(str.indexOf("data-")+5)
                // data is stored as text, so unlike the other values it is not checked as a
                // number.
                CommonTransitionVariables.data = data.substringBefore("SS")
            }
            if (str.contains("sms")) {
                val sms = str.substring(str.indexOf("sms-")+4)
                sms.substringBefore("SS").toIntOrNull()?.let { CommonTransitionVariables.sms = it }
            }
            if (str.contains("social")) {
                val social = str.substring(str.indexOf("social-")+7)
                social.substringBefore("SS").toIntOrNull()?.let { CommonTransitionVariables.social = it }
            }
            if (str.contains("yt")) {
                val yt = str.substring(str.indexOf("yt-")+3)
                yt.substringBefore("SS").toIntOrNull()?.let { CommonTransitionVariables.yt = it }
            }
            if (str.contains("ivi")) {
                val ivi = str.substring(str.indexOf("ivi-")+4)
                ivi.substringBefore("SS").toIntOrNull()?.let { CommonTransitionVariables.ivi = it }
            }
            if (str.contains("voice")) {
                val voice = str.substring(str.indexOf("voice-")+6)
                voice.substringBefore("SS").toIntOrNull()?.let { CommonTransitionVariables.voice = it }
            }
            // The constructor opens with a back-stack entry, the same way as the
            // "page-constructor" case.
            val ownTariffFragment = OwnTariffFragment.newInstance(true)
            val fragmentTransaction = supportFragmentManager
                .beginTransaction()
                .addToBackStack("mytariff")
            fragmentTransaction.replace(R.id.container, ownTariffFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Repeats the sign-in gate only after a login prompt ended with error code 5. The flag is
     * cleared after the call, so one resume triggers only one retry.
     */
    override fun onResume() {
        super.onResume()
        if (appIsCollapse) {
            alternativeAuth()
            appIsCollapse = false
        }
        Log.d("Dake", "+ ${intent.dataString}")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are passed to the fragment only when a ReplenishFragment is the one currently in
        // the container; otherwise only the activity sees them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment =  supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is ReplenishFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //передача результата во фрагмент пополнения
        val fragment =  supportFragmentManager.findFragmentById(R.id.container)
        // Only request code 2 is forwarded, so the update flow's code 12 and any other code stop
        // here.
        if (fragment is ReplenishFragment && requestCode == 2) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With isSetBiometric true, the prompt enrols fingerprint login: success stores
     * FINGERPRINT_ENABLED true, while an error or a failed match stores false, and each case then
     * moves on to SetPinCodeFragment. With false, it is the login prompt: success sends the user
     * on to the deep link or the main page, and errors fall back to PIN entry.
     */
    private fun instanceOfBiometricPrompt(isSetBiometric: Boolean): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(this)
        return BiometricPrompt(
            this@MainPageActivity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // setting up shared preferences file
                    val prefs = PreferenceHelper.customPrefs(this@MainPageActivity, "AUTH_PREFS")
                    // Both preference files are opened once, when the callback object is created,
                    // and every callback of this prompt reuses them.
                    val alternativeAuthPrefs = PreferenceHelper.customPrefs(this@MainPageActivity, "ALTERNATIVE_AUTHORIZATION")
                override fun onAuthenticationError(
                    errorCode: Int, errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    Log.d("PINCODE", "error: $errorCode$errString")
                    if(isSetBiometric) {
                        PreferenceHelper.set(alternativeAuthPrefs,"FINGERPRINT_ENABLED",false)
                        openFragment(SetPinCodeFragment())
                    } else {
                        // Any error code other than 5 replaces the screen with password entry,
                        // pre-filled with the formatted phone number from AUTH_PREFS. Code 5 only
                        // sets the flag, so onResume starts the gate again.
                        if (errorCode != 5) {
                            val converter = TextConverter()
                            // The phone may be null when it was never stored. It is passed to
                            // getFormattedPhone without a check.
                            val phone = prefs.getString("phone number", null)
                            val formatPhone = converter.getFormattedPhone(phone)
                            supportFragmentManager
                                .beginTransaction()
                                .replace(R.id.container, EnterPinCodePassFragment.newInstance(formatPhone))
                                .commit()
                        } else {
                            this@MainPageActivity.appIsCollapse = true
                        }
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    if (isSetBiometric) {
                        PreferenceHelper.set(alternativeAuthPrefs,"FINGERPRINT_ENABLED",true)
                        openFragment(SetPinCodeFragment())
                    } else {
                        // The deep-link check matches checkGoDeepLink, so a successful fingerprint
                        // login lands where a PIN-less start would.
                        val payCase = this@MainPageActivity.intent.getStringExtra("deepLink")
                        if (payCase.isNullOrEmpty() || payCase == "null") {
                            openFragment(MainPageFragment())
                        } else {
                            goByLink(payCase)
                        }
                    }
                }

                // A failed match during login does nothing here, so the prompt stays open and the
                // user can try again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    if(isSetBiometric) {
                        PreferenceHelper.set(alternativeAuthPrefs,"FINGERPRINT_ENABLED",false)
                        openFragment(SetPinCodeFragment())
                    }
                }
            })
    }

    /**
     * Pressing the negative button closes the prompt and is reported through
     * onAuthenticationError, so during login it leads to the PIN entry path.
     */
    private fun getPromptInfo(title: String): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText("Отмена")
                .build()
    }

    /**
     * Replaces the container without a back-stack entry and tags the fragment with its class
     * simple name, the same way the navigation tabs do.
     */
    private fun openFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container,fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Reads the "deepLink" extra rather than the intent data string. A null value, an empty string
     * or the literal text "null" all open the main page.
     */
    fun checkGoDeepLink() {
        val payCase = intent.getStringExtra("deepLink")
        if (payCase.isNullOrEmpty() || payCase == "null") {
            openFragment(MainPageFragment())
        } else {
            goByLink(payCase)
        }
    }

    /**
     * The checks run in order. First run: WAS_PIN_CODE_REQUESTED defaults to true when the key is
     * missing. Then the PIN screen if a PIN is enabled, then fingerprint if it is enabled and the
     * device can use it, and otherwise the deep link or the main page.
     */
    private fun alternativeAuth() {
        val alternativeAuthPrefs = PreferenceHelper.customPrefs(this, "ALTERNATIVE_AUTHORIZATION")

        val wasPinCodeRequested = alternativeAuthPrefs.getBoolean("WAS_PIN_CODE_REQUESTED", true)
        val pinCodeEnabled = alternativeAuthPrefs.getBoolean("PIN_CODE_ENABLED", false)
        val fingerprintEnabled = alternativeAuthPrefs.getBoolean("FINGERPRINT_ENABLED", false)

        if (wasPinCodeRequested) {
            // The enrolment prompt is shown over SetPinCodeFragment, which is committed right
            // after it, so PIN setup is open whether or not the user accepts fingerprint login.
            if (BiometricUtils().canBiometricAuth(this)) instanceOfBiometricPrompt(true).authenticate(getPromptInfo("Включить вход по отпечатку пальца?"))
            openFragment(SetPinCodeFragment())
            // The flag is cleared only after setup opens, so the next start uses the saved choices
            // instead of this branch.
            PreferenceHelper.set(alternativeAuthPrefs,"WAS_PIN_CODE_REQUESTED",false)
        } else if (pinCodeEnabled) {
            openFragment(PinCodeFragment())
        } else if (fingerprintEnabled && BiometricUtils().canBiometricAuth(this)) {
            instanceOfBiometricPrompt(false).authenticate(getPromptInfo("Войти в приложение"))
        } else {
            checkGoDeepLink()
        }
    }

    /**
     * These three fragments handle Back first, and the activity's default Back runs only when
     * their onBackPressed returns true.
     */
    override fun onBackPressed() {
        when(val fragment = supportFragmentManager.findFragmentById(R.id.container)) {
            is ServiceCardFragment -> {
                val backFiring = fragment.onBackPressed()
                if(backFiring) super.onBackPressed()
            }

            is OfficesFragment -> {
                val backFiring = fragment.onBackPressed()
                if(backFiring) super.onBackPressed()
            }

            is OwnTariffFragment -> {
                val backFiring = fragment.onBackPressed()
                if(backFiring) super.onBackPressed()
            }

            else -> super.onBackPressed()
        }

    }
}
