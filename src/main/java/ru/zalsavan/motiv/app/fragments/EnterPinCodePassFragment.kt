/*
 * Password login screen for a phone number passed in through the fragment arguments, driven by a
 * Mosby MVI presenter. The button and the keyboard Done action both push an AuthModel into the
 * `login` subject, which the presenter receives as `authorizeIntent`. Edits to the password field
 * reach the presenter as `reenterIntent`. The presenter's LoginPageState comes back through
 * `render`, which updates the spinner and the error text or hands off to the host activity on
 * success. A separate link clears stored auth data and restarts MainActivity in a new task.
 */
package ru.zalsavan.motiv.app.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hannesdorfmann.mosby3.mvi.MviFragment
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentEnterPincodePassBinding
import ru.zalsavan.motiv.app.main.MainActivity
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.AuthModel
import ru.zalsavan.motiv.app.presenters.LoginPagePresenter
import ru.zalsavan.motiv.app.states.LoginPageState
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.views.LoginPageView

/**
 * Фрагмент логина по паролю
 */
class EnterPinCodePassFragment :
    MviFragment<LoginPageView, LoginPagePresenter>(),
    LoginPageView {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment keeps no
     * views after they are destroyed.
     */
    private var _binding: FragmentEnterPincodePassBinding? = null
    /**
     * Set in onAttach from the "PHONE_STRING" argument that newInstance writes, then read when the
     * view is built and on every submit.
     */
    private lateinit var phone: String
    /**
     * Non-null accessor that throws if used while `_binding` is null, which is outside the view
     * lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Created in onCreate so it exists before the presenter asks for authorizeIntent. As a
     * BehaviorSubject it replays the latest AuthModel to a new subscriber.
     */
    private lateinit var login: BehaviorSubject<AuthModel>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("PHONE_STRING")?.let {
            phone = it
        }
    }

    override fun createPresenter(): LoginPagePresenter {
        return LoginPagePresenter(requireContext())
    }

    /**
     * Never emits, so this screen never triggers the auth check.
     */
    override fun checkAuthIntent() = Observable.never<Int>()

    override fun authorizeIntent(): Observable<AuthModel> = login

    /**
     * Skips the text that is emitted on subscribe, so only real user edits reach the presenter.
     */
    override fun reenterIntent() = RxTextView.textChanges(binding.etEnterPassSms).skipInitialValue()

    override fun render(state: LoginPageState) {

        // The first true flag wins, in this order: loading, error, success, default. For example,
        // a state with both loading and errorStateShown true only shows the spinner.
        when {
            state.loading -> {
                binding.pgLoading.visibility = View.VISIBLE
            }
            state.errorStateShown  -> {
                binding.pgLoading.visibility = View.GONE
                binding.layoutTextInputEnterPassSms.error = state.errorMessage
            }
            // On success the host activity is cast to MainPageActivity, so any other host would
            // throw ClassCastException.
            state.successFullyAuthorized -> {
                binding.pgLoading.visibility = View.GONE
                (requireActivity() as MainPageActivity).checkGoDeepLink()
            }
            state.defaultState -> {
                binding.pgLoading.visibility = View.GONE
                binding.layoutTextInputEnterPassSms.setBoxStrokeColor(Color.parseColor("#fa6600"))
                binding.layoutTextInputEnterPassSms.error = ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentEnterPincodePassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        login = BehaviorSubject.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPhoneSmsSend.text = "Введите пароль для входа\n $phone"

        // Returns true for every editor action, consuming it, but only IME_ACTION_DONE submits.
        binding.etEnterPassSms.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The login is the phone number reduced to its digits, and the password is the raw
                // field text.
                login.onNext(
                    AuthModel(
                        login = TextConverter().getOnlyDigits(phone),
                        password = binding.etEnterPassSms.text.toString()
                    )
                )
            }
            true
        }

        binding.buttonAuthEnterSms.setOnClickListener {
            login.onNext(
                AuthModel(
                    login = TextConverter().getOnlyDigits(phone),
                    password = binding.etEnterPassSms.text.toString()
                )
            )
        }

        // Clears saved auth data and then starts MainActivity with the task-clearing flags, which
        // replaces the current back stack. The phone number is passed under the "phone number"
        // extra.
        RxView.clicks(binding.resendSmsTv).subscribe {
            val userInputFragment = Intent(context, MainActivity::class.java)
            PreferenceHelper.clearAuthData(context)
            userInputFragment.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            userInputFragment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            userInputFragment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            userInputFragment.putExtra("phone number",phone)
            startActivity(userInputFragment)
        }
    }

    /**
     * При ресюме убираем бар и меню
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
        // The `!!` throws if the host layout has no nav_view.
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)!!.visibility = View.GONE
    }


    companion object {
        /**
         * Storing the phone number in the arguments lets it survive fragment recreation, and
         * onAttach reads it back.
         */
        fun newInstance(phone: String): EnterPinCodePassFragment {
            val fragment = EnterPinCodePassFragment()
            val args = Bundle()
            args.putString("PHONE_STRING", phone)
            fragment.arguments = args
            return fragment
        }
    }
}
