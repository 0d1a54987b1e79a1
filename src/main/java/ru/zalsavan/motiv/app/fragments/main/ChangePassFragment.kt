/*
 * Lets the user change the password and closes the screen on success. A button tap packs the
 * stored access token and both typed passwords into a ChangePassModel and pushes it into
 * processTrigger, which the presenter reads through processIntent. The presenter answers through
 * render: the button is locked while loading, field errors are shown on validation failure, and on
 * success the result text is shown and the screen is popped. The connectivity receiver is
 * registered for the whole fragment life, from onCreate to onDestroy, but this fragment is its
 * listener only between onResume and onPause. Reconnects reach the presenter through
 * networkAvailabilityTrigger.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentChangePassBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.ChangePassModel
import ru.zalsavan.motiv.app.presenters.main.ChangePassPresenter
import ru.zalsavan.motiv.app.states.main.ChangePassState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.views.main.ChangePassView

/**
 * Смена пароля: текущий и новый пароль отправляются вместе; при успехе экран закрывается.
 */
@AndroidEntryPoint
class ChangePassFragment : Hilt_ChangePassFragment(), ChangePassView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Preferences bound by the AuthSharedPreferences qualifier, from which the "ACCESS_TOKEN"
     * value is read again on every tap.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if it
     * is read outside that window, so render must not run after the view is gone.
     */
    private var _binding: FragmentChangePassBinding? = null
    private val binding get() = _binding!!

    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * A PublishSubject does not replay, so a tap made while the presenter is not subscribed is
     * lost.
     */
    private val processTrigger: PublishSubject<ChangePassModel> = PublishSubject.create()
    private val networkAvailabilityTrigger: PublishSubject<Boolean> = PublishSubject.create()

    override fun createPresenter() = ChangePassPresenter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy, so the registration spans the fragment and
        // not its view.
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChangePassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnChangePass.setOnClickListener {
            // Nothing is checked here: a missing token and empty fields are sent as empty strings
            // through orEmpty.
            processTrigger.onNext(
                ChangePassModel(
                    sharedPrefs.getString("ACCESS_TOKEN", null).orEmpty(),
                    binding.etCurrentPass.text?.toString().orEmpty(),
                    binding.etNewPass.text?.toString().orEmpty()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is a single static slot, so the fragment that resumed last receives the
        // reports; release(this) in onPause is the counterpart.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.change_password),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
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

    override fun render(state: ChangePassState) {
        // Every state other than Loading enables the button again, so a failed attempt can be
        // retried.
        binding.btnChangePass.isEnabled = state !is ChangePassState.Loading
        when (state) {
            is ChangePassState.Loading -> {
                // Errors from the previous attempt are cleared when a new one starts.
                binding.layoutTextInputCurrentPass.error = null
                binding.layoutTextInputNewPass.error = null
            }
            is ChangePassState.Processed -> {
                Toast.makeText(requireContext(), state.result, Toast.LENGTH_SHORT).show()
                // After a successful change the previous screen is shown.
                parentFragmentManager.popBackStack()
            }
            is ChangePassState.ValidationError -> {
                binding.layoutTextInputCurrentPass.error = state.errCurrPass
                binding.layoutTextInputNewPass.error = state.errNewPass
            }
            is ChangePassState.InternetState ->
                binding.noInternetView.root.visibility = if (state.active) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only true is ever emitted here, and only from onNetworkConnectionChanged.
     */
    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun processIntent(): Observable<ChangePassModel> = processTrigger

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only reconnects are forwarded, as in the other screens.
        if (isConnected) {
            networkAvailabilityTrigger.onNext(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChangePassFragment()
    }
}
