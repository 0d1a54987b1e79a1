/*
 * Locks the app behind a four-digit PIN, with optional fingerprint entry, using the Mosby MVI
 * pattern. Keypad taps push digits into newElement and deletions into deleteElement. The presenter
 * reads these streams through the intent methods and sends PinCodeState values back to render,
 * which fills the dots and, once four digits are in, either opens the main flow via
 * checkGoDeepLink or shows an error dialog. Logout taps build a Logout from the stored tokens and
 * push it into logoutTrigger. A LogOut state then clears the auth data and restarts the app at
 * SplashScreen in a fresh task.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentPinCodeBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.presenters.main.PinCodePresenter
import ru.zalsavan.motiv.app.states.main.PinCodeState
import ru.zalsavan.motiv.app.utils.BiometricUtils
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.views.main.PinCodeView

class PinCodeFragment : MviFragment<PinCodeView, PinCodePresenter>(), PinCodeView {

    /**
     * Lazy because requireContext only works once the fragment is attached; the first read happens
     * in onCreate.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceHelper.customPrefs(
            requireContext(),
            "AUTH_PREFS"
        )
    }

    /**
     * The subjects are hot, so any tap emitted before the presenter subscribes is dropped, not
     * replayed.
     */
    private lateinit var newElement: PublishSubject<Int>
    private lateinit var deleteElement: PublishSubject<Any>
    private lateinit var logoutTrigger: PublishSubject<Logout>

    private lateinit var phone: String
    private lateinit var alternativeAuthPrefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "phone number" entry reaches getFormattedPhone as null; the formatted text is
        // computed once and shown in onViewCreated.
        phone = TextConverter().getFormattedPhone(prefs.getString("phone number", null))
        alternativeAuthPrefs = PreferenceHelper.customPrefs(
            requireContext(),
            "ALTERNATIVE_AUTHORIZATION"
        )
        // The subjects are created here so the intent methods never hand the presenter an
        // uninitialized lateinit.
        newElement = PublishSubject.create()
        deleteElement = PublishSubject.create()
        logoutTrigger = PublishSubject.create()
        // The host activity may have no nav_view, so the result is treated as nullable; the bottom
        // bar and action bar are hidden while the lock screen is up.
        val nav = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        nav?.visibility = View.INVISIBLE
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    private var _binding: FragmentPinCodeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read on every view creation, so a change to the flag takes effect the next time this
        // screen is shown.
        val isFingerprint = alternativeAuthPrefs.getBoolean("FINGERPRINT_ENABLED", false)
        binding.numberPhone.text = phone
        enableClickListener(true)
        // Both "forgot code" and "log out" take the same logout path through the presenter.
        binding.tvForgetCode.setOnClickListener {
            doLogout()
        }
        binding.tvLogout.setOnClickListener {
            doLogout()
        }
        // If fingerprint login is on and the device can use it, the button is shown and the prompt
        // opens at once. The return skips the reset below. In every other case the flag is stored
        // as false, for example when the flag is on but the device can no longer use biometrics.
        if (isFingerprint) {
            val biometricUtils = BiometricUtils()
            if (biometricUtils.canBiometricAuth(requireContext())) {
                binding.gridLayout.btnFingerprint.visibility = View.VISIBLE
                showBiometricAuth()
                binding.gridLayout.btnFingerprint.setOnClickListener {
                    showBiometricAuth()
                }
                return
            }
        }
        PreferenceHelper.set(alternativeAuthPrefs, "FINGERPRINT_ENABLED", false)
    }

    /**
     * Builds a new BiometricPrompt on each call, so every tap on the fingerprint button opens a
     * fresh prompt.
     */
    private fun showBiometricAuth() {
        instanceOfBiometricPrompt()
            .authenticate(promptInfo)
    }

    /**
     * Missing tokens become empty strings, so a Logout is always built even with partial auth
     * data.
     */
    private fun doLogout() {
        val logout =
            Logout(
                prefs.getString("ACCESS_TOKEN", null) ?: "",
                prefs.getString("CLIENT_ID", null) ?: "",
                prefs.getString("REGISTRATION_ACCESS_TOKEN", null) ?: "",
                null
            )
        // The presenter consumes this; its LogOut state is what finally calls logoutFromApp.
        logoutTrigger.onNext(logout)
    }

    override fun createPresenter(): PinCodePresenter {
        return PinCodePresenter(requireContext())
    }

    /**
     * Each digit state fills that many dots and empties the rest. For example, deleting from three
     * digits to SecondElementEntered clears dot 3 again.
     */
    override fun render(state: PinCodeState) {
        if (state is PinCodeState.FirstElementEntered) {
            binding.linearLayout.pin1.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
            binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
            binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        } else if (state is PinCodeState.SecondElementEntered) {
            binding.linearLayout.pin1.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin2.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
            binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        } else if (state is PinCodeState.ThirdElementEntered) {
            binding.linearLayout.pin1.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin2.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin3.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        } else if (state is PinCodeState.EnteredPinCode) {
            // The keypad is disabled first, so no extra digits arrive while the result is handled.
            enableClickListener(false)
            binding.linearLayout.pin1.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin2.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin3.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            binding.linearLayout.pin4.setImageDrawable(
                resources.getDrawable(
                    R.drawable.pin_code_round_full
                )
            )
            // On a correct PIN, control passes to the host, which must be a MainPageActivity or
            // the cast throws.
            if (state.isCorrectlyPin) {
                (requireActivity() as MainPageActivity).checkGoDeepLink()
            } else {
                // From the third failed attempt on, a non-cancelable dialog leaves only OK, which
                // logs out, and the keypad stays disabled. For example, countAttempt 3 forces
                // logout, while 1 or 2 takes the retry branch below.
                if (state.countAttempt >= 3) {
                    val dialog = MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.Motiv_App_MaterialAlertDialog
                    )
                    dialog.setMessage("Неверный код. Пожалуйста, введите пароль")
                    dialog.setPositiveButton("OK") { _, _ ->
                        doLogout()
                    }
                    dialog.setCancelable(false)
                    dialog.create()
                    dialog.show()
                    binding.linearLayout.pin1.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    binding.linearLayout.pin2.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    binding.linearLayout.pin3.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    binding.linearLayout.pin4.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                } else {
                    // Retry path: the dialog only dismisses, the dots are cleared and the keypad
                    // is re-enabled.
                    val dialog =
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.Motiv_App_MaterialAlertDialog
                        )
                            .setMessage("Неверный код, попробуйте еще раз")
                            .setPositiveButton("OK") { _, _ ->
                            }.create()
                    dialog.show()
                    binding.linearLayout.pin1.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    binding.linearLayout.pin2.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    binding.linearLayout.pin3.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    binding.linearLayout.pin4.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.pin_code_round_empty
                        )
                    )
                    enableClickListener(true)
                }
            }
        } else if (state is PinCodeState.NoElement) {
            // Only the first dot is reset here, which relies on dots 2 to 4 already being empty,
            // as FirstElementEntered leaves them.
            binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        } else if (state is PinCodeState.Nothing) {
            //nothing
        } else if (state is PinCodeState.LogOut) {
            // Reached after the presenter has handled a logoutTrigger emission.
            logoutFromApp()
        } else if (state is PinCodeState.ShowErrorMessage) {
            // requireContext throws if the fragment is detached; any exception is swallowed and
            // the message is simply not shown.
            try {
                val dialog =
                    MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                        .setMessage(state.message)
                        .setPositiveButton("OK") { _, _ -> }.create()
                dialog.show()
            } catch (exc: Exception) {
                //ignore
            }
        }
    }

    /**
     * Auth data is cleared before navigating, so the splash screen starts without the old session.
     */
    private fun logoutFromApp() {
        PreferenceHelper.clearAuthData(requireContext())
        startNewActivity()
    }

    private fun startNewActivity() {
        // NEW_TASK with CLEAR_TASK makes the splash screen the root of a fresh task, so Back
        // cannot return to this lock screen.
        val intent = Intent(requireActivity(), SplashScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
    }

    /**
     * The presenter subscribes to this to receive each entered digit, 0 to 9.
     */
    override fun enterNewNumeralIntent(): Observable<Int> {
        return newElement
    }

    /**
     * Each emission means one delete tap; the emitted value is only a token.
     */
    override fun deleteElement(): Observable<Any> {
        return deleteElement
    }

    /**
     * Emits a Logout each time doLogout runs, from either logout text or the attempts dialog.
     */
    override fun logoutIntent(): Observable<Logout> {
        return logoutTrigger
    }

    /**
     * Reads binding, so it is only valid while the view exists, between onCreateView and
     * onDestroyView.
     */
    override fun enterPinCodePassIntent(): Observable<Any> {
        return RxView.clicks(binding.tvForgetCode)
    }

    /**
     * Disabling installs empty listeners instead of removing them, so taps are swallowed and no
     * digits reach the subjects.
     */
    private fun enableClickListener(isEnable: Boolean) {
        if (isEnable) {
            binding.gridLayout.number0.setOnClickListener {
                newElement.onNext(0)
            }

            binding.gridLayout.number1.setOnClickListener {
                newElement.onNext(1)
            }

            binding.gridLayout.number2.setOnClickListener {
                newElement.onNext(2)
            }

            binding.gridLayout.number3.setOnClickListener {
                newElement.onNext(3)
            }

            binding.gridLayout.number4.setOnClickListener {
                newElement.onNext(4)
            }

            binding.gridLayout.number5.setOnClickListener {
                newElement.onNext(5)
            }

            binding.gridLayout.number6.setOnClickListener {
                newElement.onNext(6)
            }

            binding.gridLayout.number7.setOnClickListener {
                newElement.onNext(7)
            }

            binding.gridLayout.number8.setOnClickListener {
                newElement.onNext(8)
            }

            binding.gridLayout.number9.setOnClickListener {
                newElement.onNext(9)
            }

            // The string is only a marker; the stream type is Any.
            binding.gridLayout.delete.setOnClickListener {
                deleteElement.onNext("delete")
            }
        } else {
            binding.gridLayout.number0.setOnClickListener {}
            binding.gridLayout.number1.setOnClickListener {}
            binding.gridLayout.number2.setOnClickListener {}
            binding.gridLayout.number3.setOnClickListener {}
            binding.gridLayout.number4.setOnClickListener {}
            binding.gridLayout.number5.setOnClickListener {}
            binding.gridLayout.number6.setOnClickListener {}
            binding.gridLayout.number7.setOnClickListener {}
            binding.gridLayout.number8.setOnClickListener {}
            binding.gridLayout.number9.setOnClickListener {}
            binding.gridLayout.delete.setOnClickListener {}
        }
    }

    private fun instanceOfBiometricPrompt(): BiometricPrompt {
        // The main executor runs the callbacks on the UI thread, so they may touch views and the
        // activity directly.
        val executor = ContextCompat.getMainExecutor(requireContext())

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors, including the user pressing "Отмена", change nothing here; the PIN keypad
            // stays usable and the fingerprint button can reopen the prompt.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            // A rejected fingerprint leaves the prompt open for another try; no state is sent to
            // the presenter.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The result can arrive after the fragment is detached, when requireActivity would
                // throw, so it is ignored then.
                if (isAdded) {
                    (requireActivity() as MainPageActivity).checkGoDeepLink()
                }
            }
        }
        // Passing the fragment ties the prompt to this fragment's lifecycle.
        return BiometricPrompt(this, executor, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so views are not held after destruction; binding throws if
        // read after this.
        _binding = null
    }

    /**
     * A new PromptInfo is built on each read; without a negative button text the androidx builder
     * throws when only biometrics are allowed.
     */
    private val promptInfo: BiometricPrompt.PromptInfo
        get() = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Войти в приложение")
            .setNegativeButtonText("Отмена")
            .build()
}
