/*
 * Shows the phone number and billing period for an e-mailed bill, and passes the user's actions to
 * CostsEmailPresenter as Mosby MVI intents. Three subjects carry the intents: a load request fired
 * once the view exists, a send request built from the e-mail and period fields on each tap, and
 * connection changes from ConnectivityReceiver. The presenter answers through render, which
 * toggles progress, fills the default period, shows result dialogs or swaps the content for the
 * no-internet view. The receiver stays registered from onCreate to onDestroy, but this fragment is
 * its listener only between onResume and onPause.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentCostsEmailBinding
import ru.zalsavan.motiv.app.dialogs.CostsSelectPeriodDialog
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.EmailDetalModel
import ru.zalsavan.motiv.app.presenters.main.CostsEmailPresenter
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.main.CostsEmailState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.views.main.CostsEmailView

/**
 * The detailed bill by e-mail, opened from the costs tab: the number, the period (last month
 * unless picked in the period dialog) and the address to send it to.
 */
class CostsEmailFragment : MviFragment<CostsEmailView, CostsEmailPresenter>(), CostsEmailView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Valid only between onCreateView and onDestroyView; binding throws a NullPointerException
     * outside that window.
     */
    private var _binding: FragmentCostsEmailBinding? = null
    private val binding get() = _binding!!

    /**
     * A BehaviorSubject keeps its last value, so the 1 pushed in onViewCreated still reaches a
     * presenter that subscribes afterwards.
     */
    private val msisdnTrigger = BehaviorSubject.create<Int>()
    /**
     * Publish subjects deliver only to current subscribers, so a tap or a connection change made
     * while nothing is subscribed is lost.
     */
    private val sendTrigger = PublishSubject.create<EmailDetalModel>()
    private val internetTrigger = PublishSubject.create<Boolean>()
    private val connectivityReceiver = ConnectivityReceiver()

    /** Only changes of the connection are passed on, not the receiver's first report. */
    private var online = true

    companion object {
        fun newInstance(): CostsEmailFragment = CostsEmailFragment()
    }

    override fun createPresenter() = CostsEmailPresenter(requireContext())

    override fun msisdnLoadIntent(): Observable<Int> = msisdnTrigger
    override fun sendEmailIntent(): Observable<EmailDetalModel> = sendTrigger
    override fun checkInternetConnectivityIntent(): Observable<Boolean> = internetTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // this fragment instance.
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCostsEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main account's number is kept at sign-in; another account's is the one selected.
        val number = if (SessionManager.isMainAccountSelected(requireContext())) {
            PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS").getString("phone number", null)
        } else {
            SessionManager.selectedPhoneNumber
        }
        binding.tvPhoneNumber.text = TextConverter().getFormattedPhone(number)
        msisdnTrigger.onNext(1)
        binding.viewCalendar.setOnClickListener {
            val dialog = CostsSelectPeriodDialog()
            // The dialog answers through onActivityResult with request code 3.
            dialog.setTargetFragment(this, 3)
            dialog.show(requireActivity().supportFragmentManager, "select_period")
        }
        binding.btnSend.setOnClickListener {
            // The period is sent as the text tvPeriod currently shows, either the presenter's
            // default or the dialog's formatted choice; the address is not checked here.
            sendTrigger.onNext(EmailDetalModel(binding.etEnterEmail.text.toString(), binding.tvPeriod.text.toString()))
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is one class-level slot, taken on resume and released on pause, so only the
        // resumed screen gets reports.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            "Детализация", R.color.basic_background_color, R.color.primary_text_color, true
        )
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val period = data?.getStringExtra("Period")
        // A result with another request code, a cancelled pick or a missing Period extra leaves
        // the shown period unchanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && period != null) {
            binding.tvPeriod.text = TimeUtils.getPeriod(period)
        }
    }

    override fun render(state: CostsEmailState) {
        // Every state except Loading hides the progress bar and re-enables Send, so Send cannot be
        // tapped again while a request is loading.
        binding.pgCostEmail.visibility = if (state is CostsEmailState.Loading) View.VISIBLE else View.GONE
        binding.btnSend.isEnabled = state !is CostsEmailState.Loading
        // MsisdnShown fills the default period only when the field is empty, so a period picked in
        // the dialog before that state arrives is kept; confirming the EmailSent dialog pops this
        // screen, while ErrorShown leaves it open.
        when (state) {
            is CostsEmailState.MsisdnShown -> if (binding.tvPeriod.text.isNullOrEmpty()) binding.tvPeriod.text = state.defPeriod
            is CostsEmailState.Loading -> Unit
            is CostsEmailState.EmailSent -> MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                .setMessage("Детализация отправлена на ${binding.etEnterEmail.text}")
                .setPositiveButton("OK") { _, _ -> parentFragmentManager.popBackStack() }
                .create().show()
            is CostsEmailState.ErrorShown -> MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                .setMessage(state.error)
                .setPositiveButton("OK") { _, _ -> }
                .create().show()
            is CostsEmailState.InternetState -> {
                binding.noInternetView.root.visibility = if (state.active) View.GONE else View.VISIBLE
                binding.group.visibility = if (state.active) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Example: with online starting true, a first report of true returns here; a later false
        // sets online to false and emits false, so render shows the no-internet view; the next
        // true emits again.
        if (isConnected == online) return
        online = isConnected
        internetTrigger.onNext(isConnected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(connectivityReceiver)
    }
}
