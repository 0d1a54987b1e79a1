/*
 * Shows two lists: the subscriber's connected services and all services, and turns user actions
 * into events for ServicesPresenter. Each action goes into a PublishSubject that the presenter
 * reads through the *Intent methods, and the presenter answers with ServicesPartialState values
 * that render applies to the views. loadServices is the single way to load: it sends
 * isEnabledShown, so the presenter loads whichever tab is visible. A switch tap goes through a
 * confirmation dialog whose result comes back in onActivityResult as either a change request or a
 * cancel.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import javax.inject.Inject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.ServiceAdapter
import ru.zalsavan.motiv.app.adapters.ServicesAdapter
import ru.zalsavan.motiv.app.databinding.FragmentServicesBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.dialogs.ConfirmationClickListener
import ru.zalsavan.motiv.app.dialogs.ServiceConfirmationDialogMVI
import ru.zalsavan.motiv.app.dialogs.ServiceNotAvailableDialog
import ru.zalsavan.motiv.app.listeners.OnServiceCardClickListener
import ru.zalsavan.motiv.app.listeners.OnServiceToggleChangeListener
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.ServiceDialogModel
import ru.zalsavan.motiv.app.models.main.ServiceItem
import ru.zalsavan.motiv.app.models.main.ServicesListShow
import ru.zalsavan.motiv.app.presenters.main.ServicesPresenter
import ru.zalsavan.motiv.app.states.main.ServicesPartialState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.views.main.ServicesPageView

/**
 * Bundle key for the optional category name, written by newInstance and read in onCreate.
 */
private const val ARG_SERVICE_CATEGORY = "arg_service_category"

/**
 * Services screen: the subscriber's connected services ("active" tab) and all services grouped by
 * category ("all" tab). A switch opens the confirmation dialog, "details" opens the service card.
 * The flag CommonTransitionVariables.availableServices opens the "all" tab, and servId then opens
 * that service's card once the list has loaded.
 */
@AndroidEntryPoint
class ServicesFragment : Hilt_ServicesFragment(), ServicesPageView,
    ConnectivityReceiver.ConnectivityReceiverListener, OnServiceToggleChangeListener,
    OnServiceCardClickListener {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    private var _binding: FragmentServicesBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; outside that
     * window it throws.
     */
    private val binding get() = _binding!!

    /**
     * Each value asks for a load: true means connected services, false means all services.
     */
    private lateinit var showServicesTrigger: PublishSubject<Boolean>
    /**
     * Gets only true, sent from onNetworkConnectionChanged when the connection returns.
     */
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>
    /**
     * Carries the confirmation dialog's message once the user confirms a switch change.
     */
    private lateinit var triggerChangeService: PublishSubject<String>
    /**
     * Fires when the confirmation dialog ends without a confirmed change, so the switches can be
     * redrawn.
     */
    private lateinit var cancelChange: PublishSubject<Boolean>
    /**
     * Both adapters are created once in onCreate and attached to the new RecyclerViews in each
     * onViewCreated, so they outlive any one view.
     */
    private lateinit var enabledAdapter: ServicesAdapter
    private lateinit var allAdapter: ServiceAdapter

    /**
     * Registered on the activity in onCreate and unregistered in onDestroy.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Null means no category was given. A value opens the "all" tab and is passed to
     * allAdapter.setData on every full-list load.
     */
    private var serviceCategory: String? = null

    /**
     * true while the "active" tab (connected services) is shown.
     */
    private var isEnabledShown = true

    override fun createPresenter(): ServicesPresenter = ServicesPresenter(requireContext())

    override fun showEnabledServiceIntent(): Observable<Boolean> = showServicesTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun changeServiceIntent(): Observable<String> = triggerChangeService

    override fun cancelChangeServiceIntent(): Observable<Boolean> = cancelChange

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceCategory = arguments?.getString(ARG_SERVICE_CATEGORY)
        // Subjects and adapters are built here, before any view exists, so onViewCreated and every
        // intent method find them ready.
        showServicesTrigger = PublishSubject.create()
        networkAvailabilityTrigger = PublishSubject.create()
        triggerChangeService = PublishSubject.create()
        cancelChange = PublishSubject.create()
        enabledAdapter = ServicesAdapter(this, this)
        allAdapter = ServiceAdapter(this, this)
        // A category argument or the deep-link flag opens the "all" tab.
        if (serviceCategory != null || CommonTransitionVariables.availableServices || CommonTransitionVariables.servId != null) {
            isEnabledShown = false
            // Only availableServices is cleared here; servId stays set until the full list arrives
            // in render.
            CommonTransitionVariables.availableServices = false
        }
        // Must be paired with unregisterReceiver on the same activity, which onDestroy does.
        activity?.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tab has its own RecyclerView with its own adapter; allAdapter also gets a reference
        // to its list.
        with(binding) {
            servicesList.layoutManager = LinearLayoutManager(requireContext())
            servicesList.adapter = enabledAdapter
            allServicesList.layoutManager = LinearLayoutManager(requireContext())
            allServicesList.adapter = allAdapter
            allAdapter.setRecyclerView(allServicesList)
            // The starting button is checked before the listener below is installed, so this first
            // check does not start a load; onResume does the first load.
            if (isEnabledShown) activeButton.isChecked = true else allButton.isChecked = true
            servicesGroup.setOnCheckedChangeListener { _, checkedId ->
                isEnabledShown = checkedId == R.id.activeButton
                showTab()
                loadServices()
            }
            // Each tab has its own swipe layout, and both reload whichever tab is current.
            swipeRefresh.setOnRefreshListener { loadServices() }
            swipeRefresh1.setOnRefreshListener { loadServices() }
        }
        showTab()
    }

    override fun onResume() {
        super.onResume()
        // The listener is set here and passed to release in onPause, so connectivity callbacks are
        // meant to reach this fragment only while it is resumed.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.services_title),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
        )
        // Reloads on every resume, so coming back to this screen refreshes the current tab.
        loadServices()
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    private fun loadServices() {
        showServicesTrigger.onNext(isEnabledShown)
    }

    private fun showTab() {
        // Exactly one tab layout is visible here; the offline branch of render hides both.
        binding.addedServicesLayout.visibility = if (isEnabledShown) View.VISIBLE else View.GONE
        binding.allServicesLayout.visibility = if (isEnabledShown) View.GONE else View.VISIBLE
    }

    /**
     * Ends every loading indicator at once, since it is not tracked which one started the load.
     */
    private fun stopLoading() {
        binding.pgData.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh1.isRefreshing = false
    }

    override fun render(state: ServicesPartialState) {
        when (state) {
            is ServicesPartialState.Loading -> {
                // A new load hides the offline view so the progress indicator can show.
                binding.noInternetView.root.visibility = View.GONE
                binding.pgData.visibility = View.VISIBLE
            }
            is ServicesPartialState.InternetState -> {
                stopLoading()
                // Back online: the offline view is hidden, the current tab is restored and
                // reloaded. Offline: both lists are hidden behind the offline view.
                if (state.active) {
                    binding.noInternetView.root.visibility = View.GONE
                    showTab()
                    loadServices()
                } else {
                    binding.addedServicesLayout.visibility = View.GONE
                    binding.allServicesLayout.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }
            is ServicesPartialState.FetchEnabledService -> {
                stopLoading()
                // Each service is wrapped as ServiceItem.Service because ServicesAdapter takes a
                // list of ServiceItem.
                enabledAdapter.submitList(state.servicesList.map { ServiceItem.Service(it) })
            }
            is ServicesPartialState.FetchAllService -> {
                stopLoading()
                // serviceCategory goes in on every load, so a category passed as an argument stays
                // applied after refreshes.
                allAdapter.setData(state.servicesList, serviceCategory)
                // The deep link's service is opened once, then the flag is cleared.
                CommonTransitionVariables.servId?.let { id ->
                    CommonTransitionVariables.servId = null
                    // If no service has that id, nothing opens, but the flag is already cleared,
                    // so the lookup is never retried.
                    state.servicesList.firstOrNull { it.id == id }?.let { openServiceCard(it) }
                }
            }
            is ServicesPartialState.ShowErrorMessage -> {
                stopLoading()
                // An error can end either a list load or a service change, so both kinds of
                // progress indicator are hidden.
                binding.pgChangeService.visibility = View.GONE
                showMessage(state.message)
            }
            is ServicesPartialState.LoadingChangeService -> {
                binding.pgChangeService.visibility = View.VISIBLE
            }
            is ServicesPartialState.ChangeAvailableService -> {
                binding.pgChangeService.visibility = View.GONE
                showMessage(state.dialogMessage)
                // After a successful change, the current tab is reloaded so its switches show the
                // service's new state.
                loadServices()
            }
            is ServicesPartialState.CancelChange -> {
                // Redraws the rows so every switch shows its service's state again.
                enabledAdapter.notifyDataSetChanged()
                allAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showMessage(message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .create().show()
    }

    override fun onToggleClick(
        service: ServicesListShow,
        isChecked: Boolean,
        position: Int,
        category: String?,
    ) {
        // `== true` treats null as available. An unavailable service shows the tariff dialog and
        // requests no change.
        if (service.notAvailableOnTariff == true) {
            showServiceNotAvailableDialog()
            return
        }
        // The date is today's, formatted by TimeUtils. isChecked is the switch's new position and
        // becomes isServiceOnOff.
        val dataToPass = ServiceDialogModel(
            service.id,
            service.serviceName,
            service.activPrice,
            service.price,
            service.description,
            service.subFee,
            TimeUtils.dateToString(Calendar.getInstance()),
            isServiceOnOff = isChecked,
            period = service.interval
        )
        val dialog = ServiceConfirmationDialogMVI.newInstance(dataToPass).apply {
            // The dialog returns its result through onActivityResult of this fragment, using
            // request code 2.
            setTargetFragment(this@ServicesFragment, 2)
        }
        // Shown through the activity's fragment manager. The outcome arrives in onActivityResult
        // under code 2.
        dialog.show(requireActivity().supportFragmentManager, "Accept Dialog")
    }

    private fun showServiceNotAvailableDialog() {
        val dialog = ServiceNotAvailableDialog.newInstance()
        dialog.setDialogClickListener(object : ConfirmationClickListener {
            override fun onConfirmButtonClicked() {
                dialog.dismiss()
                // Confirm dismisses the dialog and opens the tariff screen with newInstance(false)
                // in the container. The back-stack entry lets Back return to this list.
                val fragment = NewMyTariffFragment.newInstance(false)
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("new_my_tariff")
                    .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                    .commit()
            }

            override fun onCancelButtonClicked() {
                dialog.dismiss()
            }

            override fun onCloseButtonClicked() {
                dialog.dismiss()
            }
        })
        // This dialog belongs to the child fragment manager, unlike the confirmation dialog, which
        // uses the activity's.
        dialog.show(childFragmentManager, ServiceNotAvailableDialog.TAG)
    }

    override fun onServiceDetailsClick(service: ServicesListShow) {
        openServiceCard(service)
    }

    private fun openServiceCard(service: ServicesListShow) {
        // Used both for the "details" action and for the servId deep link.
        val fragment = ServiceCardFragment.newInstance(service).apply {
            // The card reports with request code 1 whether a service was changed.
            setTargetFragment(this@ServicesFragment, 1)
        }
        // The card is added over this fragment instead of replacing it. On return, request code 1
        // with RESULT_OK is what triggers the reload.
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack("service card fragment")
            .add(R.id.container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the service confirmation dialog
            2 -> {
                // The confirmed message is read from the result extras under the key "message".
                val message = data?.extras?.getString("message")
                // Anything other than RESULT_OK with a non-null message counts as a cancel,
                // including a null data Intent.
                if (resultCode == Activity.RESULT_OK && message != null) {
                    triggerChangeService.onNext(message)
                } else {
                    cancelChange.onNext(true)
                }
            }
            // Back from the service card after a change
            1 -> if (resultCode == Activity.RESULT_OK) loadServices()
        }
    }

    /**
     * Only reconnection is forwarded to the presenter.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Losing the connection emits nothing here.
        if (isConnected) {
            networkAvailabilityTrigger.onNext(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. The adapters and subjects held in fields stay until the
        // fragment itself is destroyed.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in onCreate.
        activity?.unregisterReceiver(connectivityReceiver)
    }

    companion object {
        fun newInstance(serviceCategory: String? = null): ServicesFragment {
            return ServicesFragment().apply {
                arguments = Bundle().apply {
                    // A null category is stored as null, which onCreate reads back as "no
                    // category".
                    putString(ARG_SERVICE_CATEGORY, serviceCategory)
                }
            }
        }
    }
}
