/*
 * Loads the subscriber's settings data through SettingsPresenter and routes each settings row to
 * its screen, opened over this one on the activity's back stack. mainDataTrigger starts the load.
 * render stores the data that later clicks and the blocking deep link need, and connectivity
 * changes reach the presenter while the screen is resumed. Sign-out, sign-out everywhere and
 * account deletion go to the presenter as requests built from the auth preferences. Its LogOut or
 * DeleteAccount answer clears the local sign-in data and restarts the app from the splash screen.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.pririnor.pririnor_sdk.IPririNor

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.code_word.CodeWordFragment
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementBottomSheet
import ru.zalsavan.motiv.app.databinding.FragmentSettingsBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.dialogs.ConfirmationClickListener
import ru.zalsavan.motiv.app.dialogs.DeleteAccountConfirmationDialog
import ru.zalsavan.motiv.app.login_settings.LoginSettingsFragment
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.DeleteAccountRequest
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.models.main.SettingsDataModel
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.presenters.main.SettingsPresenter
import ru.zalsavan.motiv.app.qr.LoginByQrCodeFragment
import ru.zalsavan.motiv.app.states.main.SettingsState
import ru.zalsavan.motiv.app.utils.BiometricUtils
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.views.main.SettingsView

/**
 * Вкладка настроек: данные абонента и переходы к блокировке, смене пароля, кодовому слову,
 * оформлению, PIN-коду, отпечатку пальца и настройкам входа; выход и удаление аккаунта.
 * Deep links open it with CommonTransitionVariables.block (blocking) or .changePass set.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingsView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Only flushAll is called on it, during sign-out.
     */
    @Inject
    lateinit var c2d: IPririNor

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Set between onCreateView and onDestroyView; the getter throws outside that span.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Emitting on it again reloads the data, as a reconnect does.
     */
    private lateinit var mainDataTrigger: BehaviorSubject<Int>
    private val logoutTrigger: PublishSubject<Logout> = PublishSubject.create()
    private val allLogoutTrigger: PublishSubject<Logout> = PublishSubject.create()
    private val deleteAccountTrigger: PublishSubject<DeleteAccountRequest> = PublishSubject.create()
    private val networkAvailabilityTrigger: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The last loaded data. It is null until the first MainDataLoaded, so until then the blocking
     * row does nothing and the code-word row opens the add flow.
     */
    private var data: SettingsDataModel? = null

    override fun createPresenter() = SettingsPresenter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BehaviorSubject keeps the first request until the presenter subscribes.
        mainDataTrigger = BehaviorSubject.createDefault(0)
        // Registered for the fragment's whole life and unregistered in onDestroy.
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClicks()
        // Deep link page-change-pass: the password screen opens once, over the settings.
        if (CommonTransitionVariables.changePass) {
            CommonTransitionVariables.changePass = false
            open(ChangePassFragment.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        // From here until onPause, this screen receives connectivity changes.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.settings),
            R.color.basic_background_color,
            R.color.primary_text_color,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(connectivityReceiver)
    }

    private fun setUpClicks() = with(binding) {
        viewBlockUnblockPass.setOnClickListener { data?.let { openBlockUnblock(it) } }
        viewChangePass.setOnClickListener { open(ChangePassFragment.newInstance()) }
        viewCodeWord.setOnClickListener {
            // An existing code word opens its management sheet. With none, or with the data not
            // loaded yet, the row starts adding one.
            if (data?.codeword == true) CodeWordManagementBottomSheet.newInstance().show(childFragmentManager, "CodeWordManagementBottomSheet")
            else open(CodeWordFragment.newInstance(CodeWordAction.Add))
        }
        viewSettingsDecoration.setOnClickListener { open(DecorationFragment.newInstance()) }
        viewSettingsPinCode.setOnClickListener { open(SettingPinCodeFragment.newInstance()) }
        viewSettingsLogin.setOnClickListener { open(LoginSettingsFragment.newInstance()) }
        // The QR login leaves by popping its own entry, "login_by_qr".
        viewSettingsQr.setOnClickListener { open(LoginByQrCodeFragment.newInstance(), "login_by_qr") }

        // The fingerprint row is offered only where a biometric is enrolled.
        llFingerprintOn.visibility = if (BiometricUtils().canBiometricAuth(requireContext())) View.VISIBLE else View.GONE
        // The switch state is stored in a separate preference file, not the auth preferences, as
        // soon as it is toggled.
        tgActivateTouchId.setOnClickListener {
            PreferenceHelper.customPrefs(requireContext(), "ALTERNATIVE_AUTHORIZATION")["FINGERPRINT_ENABLED"] =
                tgActivateTouchId.isChecked
        }

        // Passes no username, so only the stored tokens go with the request.
        viewExit.setOnClickListener { logoutTrigger.onNext(logout(null)) }
        // Signing out everywhere names the subscriber, so every session of the number ends.
        viewExitFromAll.setOnClickListener {
            // Before the data loads, the stored phone number is used in place of the msisdn.
            allLogoutTrigger.onNext(logout(data?.msisdn ?: sharedPrefs.getString("phone number", null)))
        }
        viewDeleteAccount.setOnClickListener {
            DeleteAccountConfirmationDialog.newInstance().apply {
                setDialogClickListener(object : ConfirmationClickListener {
                    override fun onConfirmButtonClicked() {
                        // Sent only on confirm, with an empty token if none is stored; cancel and
                        // close do nothing.
                        deleteAccountTrigger.onNext(
                            DeleteAccountRequest(sharedPrefs.getString("ACCESS_TOKEN", null).orEmpty(), "android")
                        )
                    }

                    override fun onCancelButtonClicked() = Unit

                    override fun onCloseButtonClicked() = Unit
                })
            }.show(childFragmentManager, DeleteAccountConfirmationDialog.TAG)
        }
    }

    /**
     * A missing access token stays null, while a missing client id or registration token becomes
     * an empty string.
     */
    private fun logout(username: String?) = Logout(
        sharedPrefs.getString("ACCESS_TOKEN", null),
        sharedPrefs.getString("CLIENT_ID", null).orEmpty(),
        sharedPrefs.getString("REGISTRATION_ACCESS_TOKEN", null).orEmpty(),
        username
    )

    override fun render(state: SettingsState) {
        // The progress bar shows only while loading.
        binding.pgMainData.visibility = if (state is SettingsState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is SettingsState.Loading -> binding.noInternetView.root.visibility = View.GONE
            is SettingsState.MainDataLoaded -> {
                // Kept for later clicks before it is shown.
                data = state.data
                showData(state.data)
                // Deep link page-blocking: the blocking screen opens once, with the loaded data.
                if (CommonTransitionVariables.block) {
                    CommonTransitionVariables.block = false
                    openBlockUnblock(state.data)
                }
            }
            is SettingsState.ShowErrorMessage ->
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            is SettingsState.FingerPrintState -> binding.tgActivateTouchId.isChecked = state.active
            is SettingsState.InternetState -> {
                // Back online, the data is requested again; offline, the no-internet view replaces it.
                if (state.active) {
                    // The new value on the BehaviorSubject triggers the reload.
                    mainDataTrigger.onNext(0)
                } else {
                    binding.mainDataHolder.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }
            is SettingsState.LogOut -> completeLogout()
            is SettingsState.DeleteAccount -> completeLogout(deleted = true)
        }
    }

    private fun showData(data: SettingsDataModel) = with(binding) {
        // Replaces the no-internet view with the data; missing text fields show empty.
        noInternetView.root.visibility = View.GONE
        mainDataHolder.visibility = View.VISIBLE
        tvName.text = data.full_name.orEmpty()
        // 1 is active, 4 blocked, as on the blocking screen.
        tvStatus.text = when (data.statusId) {
            1 -> getString(R.string.active_status_text)
            4 -> getString(R.string.suspended_status_text)
            else -> ""
        }
        tvPhoneValue.text = TextConverter().getFormattedPhone(data.msisdn)
        tvLcNumberValue.text = data.pers_account.orEmpty()
        tvContractValue.text = data.contractInfo.orEmpty()
        tvRegionValue.text = data.region.orEmpty()
        // The switch shows the flag from the loaded data.
        tgActivateTouchId.isChecked = data.fingerprintEnabled
    }

    /**
     * The support chat's key and messages belong to this subscriber, so they go with the sign-in
     * data; the app then starts over from the splash screen.
     */
    private fun completeLogout(deleted: Boolean = false) {
        // The application context is taken before the coroutine starts, so the coroutine never
        // calls requireContext. Starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
        val context = requireContext().applicationContext
        // lifecycleScope ties this work to the fragment's lifecycle.
        lifecycleScope.launch {
            // A failing flushAll is swallowed, so the sign-out goes on.
            runCatching { c2d.flushAll() }
            // The local sign-in data is cleared whether or not the flush succeeded. The deletion
            // flag is written after this call, so nothing cleared here can remove it.
            PreferenceHelper.clearAuthData(context)
            // The sign-in screen tells the user the account was deleted.
            if (deleted) sharedPrefs["is_account_delete"] = true
            // CLEAR_TASK drops the current activities, so back cannot return to the signed-in
            // screens.
            context.startActivity(
                Intent(context, SplashScreen::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private fun openBlockUnblock(data: SettingsDataModel) = open(BlockUnblockFragment.newInstance(data))

    /**
     * Replaces the container's fragment and records the step under backStackName, so back returns
     * to the settings. A screen with its own name, like the QR login, can pop exactly its entry.
     */
    private fun open(fragment: Fragment, backStackName: String = "settings") {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(backStackName)
            .commit()
    }

    override fun mainDataLoadingIntent(): Observable<Int> = mainDataTrigger

    override fun logoutIntent(): Observable<Logout> = logoutTrigger

    override fun allLogoutIntent(): Observable<Logout> = allLogoutTrigger

    override fun deleteAccountIntent(): Observable<DeleteAccountRequest> = deleteAccountTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only reconnects are forwarded, as in the other screens.
        if (isConnected) {
            networkAvailabilityTrigger.onNext(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }
}
