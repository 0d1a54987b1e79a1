/*
 * Lists the tariffs the subscriber can move to and opens the tariff constructor. mainDataTrigger
 * asks the presenter for the list: it starts with 0, and 0 is pushed again on pull-to-refresh and
 * when render sees the connection come back. networkAvailabilityTrigger carries reconnects from
 * the static ConnectivityReceiver listener slot, which this fragment holds only while resumed.
 * render maps each state onto the progress bar, the list adapter, a toast or the no-internet view.
 * After a list has loaded, render may also open one pending tariff confirmation dialog from
 * CommonTransitionVariables.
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

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.AvailableTariffsAdapter
import ru.zalsavan.motiv.app.databinding.FragmentChangeTariffBinding
import ru.zalsavan.motiv.app.dialogs.TariffConfirmationDialogMVI
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.TariffDialogModelData
import ru.zalsavan.motiv.app.presenters.main.ChangeTariffPresenter
import ru.zalsavan.motiv.app.states.main.ChangeTariffState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.views.main.ChangeTariffView

/**
 * Other tariffs: the list of tariffs the subscriber can move to, and the way into the tariff
 * constructor.
 */
@AndroidEntryPoint
class ChangeTariff : Hilt_ChangeTariff(), ChangeTariffView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Injected auth preferences under the AuthSharedPreferences qualifier.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    private var _binding: FragmentChangeTariffBinding? = null
    private val binding get() = _binding!!

    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * lateinit and created in onCreate, so showMainDataIntent and checkInternetConnectivityIntent
     * must not be called before onCreate, or they throw.
     */
    private lateinit var mainDataTrigger: BehaviorSubject<Int>
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>

    override fun createPresenter() = ChangeTariffPresenter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BehaviorSubject keeps the first request until the presenter subscribes.
        mainDataTrigger = BehaviorSubject.createDefault(0)
        // A PublishSubject, so a reconnect reported while nothing is subscribed is not replayed.
        networkAvailabilityTrigger = PublishSubject.create()
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment, not its view.
        activity?.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout manager is set here; a new adapter is set on each MainDataLoaded in
        // render.
        binding.tariffsList.layoutManager = LinearLayoutManager(requireContext())
        // A refresh pushes the same 0 as the first request; as a new emission, it asks for the
        // list again.
        binding.swipeRefresh.setOnRefreshListener { mainDataTrigger.onNext(0) }
        binding.createOwnTariff.setOnClickListener {
            // Replaces the activity's container and adds a back-stack entry, so Back returns to
            // this list; the constructor is opened with false.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, NewMyTariffFragment.newInstance(false), NewMyTariffFragment::class.java.simpleName)
                .addToBackStack("new_my_tariff")
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // The last resumed fragment takes the static listener slot; onPause releases it.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            "Другие тарифы",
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

    /**
     * Reached through the presenter; every branch touches binding, so it needs a live view.
     */
    override fun render(state: ChangeTariffState) {
        when (state) {
            is ChangeTariffState.Loading -> {
                // Loading hides the no-internet view but keeps any list already shown.
                binding.pb.visibility = View.VISIBLE
                binding.noInternetView.root.visibility = View.GONE
            }
            is ChangeTariffState.MainDataLoaded -> {
                binding.pb.visibility = View.GONE
                // Stops the swipe spinner whether or not the load came from a swipe.
                binding.swipeRefresh.isRefreshing = false
                binding.noInternetView.root.visibility = View.GONE
                // Brings the list back after an offline state had hidden it.
                binding.mainDataView.visibility = View.VISIBLE
                // A new adapter is built from state.data on each load.
                binding.tariffsList.adapter = AvailableTariffsAdapter(requireContext(), state.data)
                // Deep link section-other-tariff with a trpl-id opens that tariff's confirmation once.
                CommonTransitionVariables.otherTarifTrplId?.let { id ->
                    CommonTransitionVariables.otherTarifTrplId = null
                    // The id is cleared before the dialog is built, so a later load or refresh
                    // does not open the dialog again.
                    TariffConfirmationDialogMVI.newInstance(TariffDialogModelData(tariffId = id))
                        .show(childFragmentManager, TariffConfirmationDialogMVI::class.java.simpleName)
                }
            }
            is ChangeTariffState.ShowErrorMessage -> {
                binding.pb.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                // The list already shown stays; only the spinners stop.
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is ChangeTariffState.InternetState -> {
                binding.pb.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                // Back online, the list is requested again; offline, the no-internet view replaces it.
                if (state.active) {
                    // A reconnect starts a new list request instead of just showing the list
                    // again.
                    mainDataTrigger.onNext(0)
                } else {
                    // Offline hides the list as well as showing the no-internet view.
                    binding.mainDataView.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The BehaviorSubject gives a new subscriber the latest value, 0 at first.
     */
    override fun showMainDataIntent(): Observable<Int> = mainDataTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only reconnects are forwarded, as in the other screens.
        if (isConnected) {
            // Disconnects produce no emission, so the InternetState false branch in render is fed
            // only by the presenter.
            networkAvailabilityTrigger.onNext(true)
        }
    }
}
