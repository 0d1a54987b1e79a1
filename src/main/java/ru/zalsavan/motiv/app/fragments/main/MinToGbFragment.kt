/*
 * Runs a minutes-to-gigabytes exchange screen as a Mosby MVI view. User actions and connectivity
 * changes are pushed into Rx subjects that MinToGbPresenter reads as intents, and render draws
 * each MinToGbState it returns. The initial load, swipe-to-refresh, taps on the no-internet view
 * and a resumed connection all request exchange data through the same subject. render stores the
 * latest ExchangeResponse and minute count in fields that the exchange button reads to choose
 * between an exchange intent and a forbidden intent. A rendering flag keeps the control updates
 * made by showMinutes from echoing back as new intents.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.DialogInterface
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentMinToGbBinding
import ru.zalsavan.motiv.app.models.ExchangeResponse
import ru.zalsavan.motiv.app.presenters.main.MinToGbPresenter
import ru.zalsavan.motiv.app.states.main.MinToGbState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.KeyboardToggleListener
import ru.zalsavan.motiv.app.views.main.MinToGbView

/**
 * Exchange of the tariff's minutes for gigabytes: the minutes are picked with the seek bar or typed
 * in, the gigabytes they give are shown at the exchange's rate, and the button exchanges them.
 */
class MinToGbFragment : MviFragment<MinToGbView, MinToGbPresenter>(), MinToGbView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    private var _binding: FragmentMinToGbBinding? = null
    private val binding get() = _binding!!

    // BehaviorSubject keeps the first request until the presenter subscribes.
    private val exchangeDataSubject = BehaviorSubject.create<Int>()
    /**
     * PublishSubjects drop anything sent while nothing is subscribed, unlike the BehaviorSubject
     * above.
     */
    private val internetSubject = PublishSubject.create<Boolean>()
    private val changeIndicatorSubject = PublishSubject.create<Int>()
    private val exchangeMinsSubject = PublishSubject.create<Int>()
    private val changeQuantitySubject = PublishSubject.create<Int>()
    private val exchangeForbiddenSubject = PublishSubject.create<Long>()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it spans the whole fragment life
     * rather than just the view's.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    private var keyboardListener: KeyboardToggleListener? = null
    /**
     * Last data drawn by render. It stays null until the first response, which keeps the button
     * disabled and turns any click into a forbidden intent.
     */
    private var exchangeData: ExchangeResponse? = null
    /**
     * The minute count last rendered, not the raw input; the exchange button sends this value.
     */
    private var minutes = 0

    // Set while render writes the controls, so they don't send their own intents back.
    private var rendering = false

    companion object {
        fun newInstance(): MinToGbFragment = MinToGbFragment()
    }

    /**
     * requireContext throws if the fragment is not attached when the presenter is created.
     */
    override fun createPresenter() = MinToGbPresenter(requireContext())

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = internetSubject
    override fun getExchangeDataIntent(): Observable<Int> = exchangeDataSubject
    override fun changeIndicatorIntent(): Observable<Int> = changeIndicatorSubject
    override fun exchangeMinsIntent(): Observable<Int> = exchangeMinsSubject
    override fun changeQuantityIntent(): Observable<Int> = changeQuantitySubject
    override fun exchangeForbiddenIntent(): Observable<Long> = exchangeForbiddenSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMinToGbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitleEx.text = getString(R.string.exchange_min_to_gb)
        binding.etMin.suffix = " мин"
        binding.etGb.isEnabled = false
        binding.btnExchange.isEnabled = false

        // Each refresh source sends the same value, 1, as the first load in onViewCreated.
        binding.swipeRefresh.setOnRefreshListener { exchangeDataSubject.onNext(1) }
        binding.noInternetView.root.setOnClickListener { exchangeDataSubject.onNext(1) }
        binding.minToGbSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded; progress set by showMinutes has fromUser false
                // and is also covered by rendering.
                if (fromUser && !rendering) changeIndicatorSubject.onNext(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.etMin.doAfterTextChanged {
            // Text that is empty or not a number counts as 0, so clearing the field sends 0.
            if (!rendering) changeQuantitySubject.onNext(it?.toString()?.toIntOrNull() ?: 0)
        }
        // Minutes over the limit (or an exchange that is not available) are refused on the device.
        binding.btnExchange.setOnClickListener {
            val data = exchangeData
            // The limit is checked again here because typed minutes are not capped by the seek
            // bar's max: with max_minutes 300, typing 500 sends 500 on the forbidden subject.
            if (data != null && data.available && minutes <= data.max_minutes) exchangeMinsSubject.onNext(minutes)
            else exchangeForbiddenSubject.onNext(minutes.toLong())
        }
        // The pictures make way for the keyboard.
        keyboardListener = addKeyboardToggleListener { opened ->
            val visibility = if (opened) View.GONE else View.VISIBLE
            binding.imageView12.visibility = visibility
            binding.imageView13.visibility = visibility
        }

        exchangeDataSubject.onNext(1)
    }

    override fun onResume() {
        super.onResume()
        // The listener is a static field on ConnectivityReceiver, set while this screen is resumed
        // and handed back with release(this) in onPause.
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only reconnects are forwarded, as in the other screens.
        if (isConnected) internetSubject.onNext(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener lives on the activity's content view, which outlives this fragment's view.
        // Left attached, its callback would read binding after it is nulled and throw.
        keyboardListener?.let {
            requireActivity().findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardListener = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate; if activity is null, neither call runs.
        activity?.unregisterReceiver(connectivityReceiver)
    }

    override fun render(state: MinToGbState) {
        // The central spinner is hidden while the pull-to-refresh indicator is showing, so only
        // one loading indicator is visible at a time.
        binding.pgLoading.visibility = if (state.loading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
        if (!state.loading) binding.swipeRefresh.isRefreshing = false
        binding.noInternetView.root.visibility = if (state.connectionLost) View.VISIBLE else View.GONE
        binding.mainConstaint.visibility = if (state.connectionLost) View.GONE else View.VISIBLE
        // A resumed connection triggers a fresh data request. Together with loading or a lost
        // connection, it stops render before the content is touched.
        if (state.connectionResume) exchangeDataSubject.onNext(1)
        if (state.loading || state.connectionLost || state.connectionResume) return

        state.exchangeData?.let { showExchangeData(it) }
        when {
            // An error takes precedence; the exchanged message shows only when the same state
            // carries no error.
            state.errorShown -> showMessage(state.errorText)
            state.exchanged -> showMessage(getString(R.string.min_to_gb_exchanged))
        }
        showMinutes(state.minutes)
        val data = exchangeData
        // The check uses the exchangeData just stored by showExchangeData, so a state carrying new
        // data is judged by that data.
        binding.ExchangeTextInputLayoutStyle.error = when {
            !state.exchangeForbidden -> null
            data == null || !data.available -> getString(R.string.min_to_gb_not_available)
            else -> getString(R.string.min_to_gb_forbidden, data.max_minutes)
        }
        // Enabled only with available data and a positive amount. Typed minutes above the maximum
        // still enable it, leaving the limit check to the click handler.
        binding.btnExchange.isEnabled = data?.available == true && minutes > 0
    }

    private fun showExchangeData(data: ExchangeResponse) {
        exchangeData = data
        binding.tvMins.text = getString(R.string.min_to_gb_max, data.max_minutes)
        binding.textView11.text = getString(R.string.min_to_gb_rate, format(data.rate))
        // The seek bar's range becomes 0..max_minutes; larger typed values are not clamped here.
        binding.minToGbSeekBar.max = data.max_minutes
        binding.minToGbSeekBar.isEnabled = data.available
        binding.etMin.isEnabled = data.available
        binding.tvHintChangeMinute.visibility = if (data.available) View.GONE else View.VISIBLE
        binding.tvHintChangeMinute.text = getString(R.string.min_to_gb_not_available)
    }

    /** Puts the minutes and the gigabytes they give into the controls that did not send them. */
    private fun showMinutes(value: Int) {
        // minutes is updated before the controls, so the click handler and the button state in
        // render read the new value.
        minutes = value
        // Worked example: 150 minutes at rate 0.02 gives 3.0 GB, shown as 3, and 3072 MB below.
        // With no data yet, the rate counts as 0.0.
        val gigabytes = value * (exchangeData?.rate ?: 0.0)
        rendering = true
        // Each control is written only when it differs, so the one the user is editing keeps its
        // text and cursor; the rendering flag covers the listeners these writes fire.
        if (binding.minToGbSeekBar.progress != value) binding.minToGbSeekBar.progress = value
        if ((binding.etMin.text?.toString()?.toIntOrNull() ?: 0) != value) {
            // Zero shows as an empty field rather than 0, and the cursor moves to the end after
            // the rewrite.
            binding.etMin.setText(if (value > 0) value.toString() else "")
            binding.etMin.setSelection(binding.etMin.length())
        }
        rendering = false
        // etGb is disabled and has no listener, so it is written outside the rendering window.
        binding.etGb.setText(format(gigabytes))
        binding.tvMbValue.text = getString(R.string.min_to_gb_mb, format(gigabytes * 1024))
    }

    /**
     * Whole values print without decimals, so 3.0 becomes 3. Others round to two places and drop
     * trailing zeros, so 1.5 becomes 1.50 and then 1.5. String.format uses the default locale, so
     * the separator may be a comma.
     */
    private fun format(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(value).trimEnd('0')

    private fun showMessage(text: String?) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
            .setMessage(text)
            .setPositiveButton("OK") { _: DialogInterface, _: Int -> }
            .create().show()
    }
}

/**
 * Listens for global layout changes of the activity's content view. Returns the listener so the
 * caller can remove it later, or null when the content view or its observer is missing, in which
 * case nothing was registered.
 */
fun Fragment.addKeyboardToggleListener(onKeyboardToggleAction: (isKeyboardOpened: Boolean) -> Unit): KeyboardToggleListener? {
    val contentView = requireActivity().findViewById<View>(android.R.id.content)
    val listenerScroll = KeyboardToggleListener(contentView, onKeyboardToggleAction)
    contentView?.viewTreeObserver?.let {
        it.addOnGlobalLayoutListener(listenerScroll)
        return listenerScroll
    }
    return null
}
