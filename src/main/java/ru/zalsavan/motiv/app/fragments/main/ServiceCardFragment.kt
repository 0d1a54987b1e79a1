/*
 * Shows the details of one mobile service and lets the user connect or disconnect it through a
 * Mosby MVI presenter. The card arrives as JSON in the fragment arguments and is parsed in
 * onAttach. In onResume it is drawn directly if it has an id; otherwise its name is pushed into
 * preLoadIntent so the presenter can load the full card and send it back through render. A tap on
 * the toggle button opens a confirmation dialog, and that dialog's result comes back through
 * onActivityResult with request code 2. The confirmed message is then emitted on
 * changeServiceIntent, and render shows the outcome.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.ExpandableServiceCardSections
import ru.zalsavan.motiv.app.databinding.FragmentServiceCardBinding
import ru.zalsavan.motiv.app.dialogs.DescriptionAboutBottomSheet
import ru.zalsavan.motiv.app.dialogs.NotAvailableOnTariffDialog
import ru.zalsavan.motiv.app.dialogs.ServiceConfirmationDialogMVI
import ru.zalsavan.motiv.app.listeners.IOnBackPressed
import ru.zalsavan.motiv.app.listeners.OnFeatureOfTheServiceClickListener
import ru.zalsavan.motiv.app.listeners.OnServiceAboutClickListener
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.ServiceDialogModel
import ru.zalsavan.motiv.app.models.main.ServicesListShow
import ru.zalsavan.motiv.app.models.main.ToggleButtonState
import ru.zalsavan.motiv.app.presenters.main.ServiceCardPresenter
import ru.zalsavan.motiv.app.states.main.ServiceCardState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.views.main.ServiceCardView

/**
 * Acts as the MVI view, the connectivity listener, the listener for both kinds of adapter item
 * click, and the back-press handler that reports to its own target fragment.
 */
class ServiceCardFragment : MviFragment<ServiceCardView, ServiceCardPresenter>(),
    ServiceCardView, ConnectivityReceiver.ConnectivityReceiverListener,
    OnFeatureOfTheServiceClickListener, IOnBackPressed, OnServiceAboutClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so any binding access
     * outside that window throws through the non-null assertion.
     */
    private var _binding: FragmentServiceCardBinding? = null
    private val binding get() = _binding!!

    /**
     * These subjects are the presenter's intent sources; onCreate creates them before the
     * presenter asks for the intents, and the lateinit fields would throw if read earlier.
     */
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>
    private lateinit var adapter: ExpandableServiceCardSections
    private lateinit var preloadTrigger: PublishSubject<String>
    private lateinit var triggerChangeService: PublishSubject<String>
    private lateinit var cancelChange: PublishSubject<Boolean>
    /**
     * The same Gson instance serializes the card in newInstance and parses it back in onAttach.
     */
    private val gson = Gson()

    /**
     * Registered on the activity in onCreate and unregistered in onDestroy, so it follows the
     * fragment's whole lifetime rather than its visible period.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    override fun createPresenter(): ServiceCardPresenter {
        return ServiceCardPresenter(requireContext())
    }

    override fun preLoadIntent(): Observable<String> {
        return preloadTrigger
    }

    override fun changeServiceIntent(): Observable<String> {
        return triggerChangeService
    }

    override fun cancelChangeServiceIntent(): Observable<Boolean> {
        return cancelChange
    }

    /**
     * Set from the arguments in onAttach and replaced whenever the presenter emits MainData, so
     * onBtnClick and onBackPressed always read the latest card.
     */
    private var serviceCard: ServicesListShow? = null
    /**
     * Becomes true on any ChangeAvailableService state and decides which result onBackPressed
     * reports.
     */
    private var isServiceChange: Boolean = false
    /**
     * Set only after the user confirms in the dialog, so result dialogs and label flips happen
     * only for changes the user started.
     */
    private var isChangeServiceTriggered: Boolean = false

    /**
     * When the argument is absent, serviceCard stays null, and onResume then neither draws nor
     * preloads anything.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("SERVICE_CARD")?.let {
            serviceCard = gson.fromJson(it, ServicesListShow::class.java)
        }
    }

    /**
     * Each state switches between the content, the progress bar and the no-internet view, keeping
     * exactly one of them visible, except MainData, which defers that to setupServiceCard.
     */
    override fun render(state: ServiceCardState) {
        when (state) {
            is ServiceCardState.MainData -> {
                serviceCard = state.mainData
                setupServiceCard(state.mainData)
            }
            is ServiceCardState.Loading -> {
                binding.serviceCardMainData.visibility = View.GONE
                binding.pgData.visibility = View.VISIBLE
                binding.noInternetView.root.visibility = View.GONE
            }
            is ServiceCardState.ChangeAvailableService -> {
                isServiceChange = true
                if (isChangeServiceTriggered) {
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.Motiv_App_MaterialAlertDialog
                    )
                        .setMessage(state.dialogMessage)
                        .setPositiveButton("OK") { dialog, which -> }
                        .create().show()
                    // The label flips only when the presenter's message contains the word
                    // «успешно»; any other message leaves the button as it was.
                    if (state.dialogMessage.contains("успешно")) {

                        if (binding.btnServiceCardServiceOnOff.text == "Отключить") {
                            binding.btnServiceCardServiceOnOff.text = "Подключить"
                        } else {
                            binding.btnServiceCardServiceOnOff.text = "Отключить"
                        }
                    }
                }
                binding.serviceCardMainData.visibility = View.VISIBLE
                binding.pgData.visibility = View.GONE
                binding.noInternetView.root.visibility = View.GONE
            }
            is ServiceCardState.InternetState -> {
                if (state.active) {
                    binding.serviceCardMainData.visibility = View.VISIBLE
                    binding.pgData.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.GONE

                } else {
                    binding.serviceCardMainData.visibility = View.GONE
                    binding.pgData.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }
            is ServiceCardState.CancelChange -> binding.btnServiceCardServiceOnOff.isClickable = true
            is ServiceCardState.ShowErrorMessage -> {
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage(state.message)
                    .setPositiveButton("OK") { dialog, which -> }
                    .create().show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ExpandableServiceCardSections(this, this)
        preloadTrigger = PublishSubject.create()
        triggerChangeService = PublishSubject.create()
        networkAvailabilityTrigger = PublishSubject.create()
        cancelChange = PublishSubject.create()
        // Listens for the platform connectivity broadcast; the receiver relays changes to
        // whichever listener is set in its companion.
        activity?.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        )
    }

    override fun onResume() {
        super.onResume()
        // A card with a non-empty id is treated as complete and drawn at once; otherwise only its
        // name is sent to the presenter, which answers with a MainData state.
        if (serviceCard?.id?.isNotEmpty() == true) {
            serviceCard?.let {
                setupServiceCard(it)
            }
        } else {
            serviceCard?.let {
                it.serviceName?.let { serviceName ->
                    preloadTrigger.onNext(serviceName)
                }
            }
        }
        // Becomes the connectivity listener while resumed; onPause releases it so broadcasts do
        // not reach a paused fragment.
        ConnectivityReceiver.connectivityReceiverListener = this
        // Assumes the host is MainPageActivity; any other host makes the cast throw.
        requireActivity().let {
            (it as MainPageActivity).setupCustomBar(
                getString(R.string.about_service),
                R.color.basic_background_color,
                R.color.primary_text_color,
                true,
                R.drawable.ic_arrow_back,
                false,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentServiceCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Fills every view from the card, picks which price rows to show, sets the toggle label from
     * toggleState, and hands the card to the adapter for the expandable sections.
     */
    private fun setupServiceCard(serviceCard: ServicesListShow) {
        with(binding) {
            serviceCardMainData.visibility = View.VISIBLE
            pgData.visibility = View.GONE
            noInternetView.root.visibility = View.GONE
            tvServiceCardServiceName.text = serviceCard.serviceName
            tvServiceCardShortDescription.text = serviceCard.description
            val activPrice = serviceCard.activPrice
            val subFee = serviceCard.subFee
            val interval = serviceCard.interval
            // Suffix for the connection cost: rouble sign when a subscription fee is also charged
            val period =
                if ((activPrice?.toDouble()
                        ?: 0.0) > 0.0 && (subFee?.toDouble() ?: 0.0) > 0.0
                ) {
                    resources.getString(R.string.rub_value)
                } else {
                    serviceCard.interval
                }
            if ((activPrice?.toDouble()
                    ?: 0.0) > 0.0 && (subFee == null || subFee == "0.0" || subFee == "0")
            ) {
                tvServiceCardServiceCost.visibility = View.GONE
                tvServiceCardServiceCostLabel.visibility = View.GONE
                tvServiceCardConnectingCost.visibility = View.VISIBLE
                tvServiceCardConnectingCostLabel.visibility = View.VISIBLE
            } else if (activPrice == null || activPrice == "0.0" || activPrice == "0") {
                tvServiceCardServiceCost.visibility = View.VISIBLE
                tvServiceCardServiceCostLabel.visibility = View.VISIBLE
                tvServiceCardConnectingCost.visibility = View.GONE
                tvServiceCardConnectingCostLabel.visibility = View.GONE
            }
            // substringBefore drops the trailing ".0", so "300.0" becomes "300", and a string
            // without ".0", such as "99", stays whole. A null fee prints as "null".
            tvServiceCardServiceCost.text = "${subFee?.substringBefore(".0")}$interval"
            tvServiceCardConnectingCost.text = "${activPrice?.substringBefore(".0")}$period"
            val text = StringUtils.fromHtml(serviceCard.additionalDescription)
            tvServiceCardAdditionallyInfo.text = text
            // Lets links in the HTML-derived additional description respond to taps.
            tvServiceCardAdditionallyInfo.movementMethod = LinkMovementMethod.getInstance()
            rvCardSections.setAdapter(adapter)
            // The start-date row and its caption are shown only when stime is present.
            if (serviceCard.stime != null) {
                tvOnDate.text = serviceCard.stime
                tvOnDate.visibility = View.VISIBLE
                tvOnDateDesc.visibility = View.VISIBLE
            } else {
                tvOnDateDesc.visibility = View.GONE
                tvOnDate.visibility = View.GONE
            }
            when (serviceCard.toggleState) {
                ToggleButtonState.ActiveAndEnabled -> {
                    btnServiceCardServiceOnOff.text = "Отключить"
                }
                ToggleButtonState.InactiveAndEnabled -> {
                    btnServiceCardServiceOnOff.text = "Подключить"
                }
                else -> {
                    btnServiceCardServiceOnOff.visibility = View.GONE
                }
            }

            // The button's current label decides the direction: «Подключить» means a connect
            // request, and any other label means disconnect.
            btnServiceCardServiceOnOff.setOnClickListener {
                onBtnClick(btnServiceCardServiceOnOff.text.toString() == "Подключить")
            }

            adapter.setData(serviceCard)
        }
    }

    /**
     * Receives the confirmation dialog's result because showServiceConfirmationDialog sets this
     * fragment as its target with code 2. The button is re-enabled whatever the outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding.btnServiceCardServiceOnOff.isClickable = true
        // Result of the service confirmation dialog
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Only an OK result that carries a "message" extra starts the change; cancelling
            // leaves isChangeServiceTriggered unchanged.
            data?.extras?.getString("message")?.let {
                isChangeServiceTriggered = true
                triggerChangeService.onNext(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws if the fragment is already detached at this point.
        requireActivity().unregisterReceiver(connectivityReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun checkInternetConnectivityIntent(): Observable<Boolean> {
        return networkAvailabilityTrigger
    }

    /**
     * Only regaining the connection is forwarded to the presenter; a loss emits nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            networkAvailabilityTrigger.onNext(true)
        }
    }

    /**
     * A service unavailable on the tariff gets an explanatory dialog instead of the confirmation
     * flow. Otherwise the card's data plus today's date go to the confirmation dialog, and the
     * button stays unclickable until a result or a CancelChange state arrives.
     */
    private fun onBtnClick(isChecked: Boolean) {
        if (serviceCard?.notAvailableOnTariff == true) {
            serviceCard?.serviceName?.let { showNotAvailableOnTariffDialog(it) }
        } else {
            val dataToPass = ServiceDialogModel(
                serviceCard?.id,
                serviceCard?.serviceName,
                serviceCard?.activPrice,
                null,
                null,
                serviceCard?.subFee,
                TimeUtils.dateToString(Calendar.getInstance()),
                isServiceOnOff = isChecked,
                period = serviceCard?.interval
            )

            showServiceConfirmationDialog(dataToPass)
            binding.btnServiceCardServiceOnOff.isClickable = false
        }
    }

    private fun showNotAvailableOnTariffDialog(title: String) {
        val dialog = NotAvailableOnTariffDialog.newInstance(title)
        dialog.show(childFragmentManager, "NotAvailableOnTariffDialog")
    }

    /**
     * The dialog is shown in the activity's fragment manager, but the target fragment still routes
     * its result back here with request code 2.
     */
    private fun showServiceConfirmationDialog(dataToPass: ServiceDialogModel) {
        val dialog = ServiceConfirmationDialogMVI.newInstance(dataToPass)
            .apply {
                setTargetFragment(this@ServiceCardFragment, 2)
            }
        // Casting context requires the host to be an AppCompatActivity.
        val activity = context as AppCompatActivity
        dialog.show(activity.supportFragmentManager, "Accept Dialog")
    }

    /**
     * Adds the feature screen on top of the container without removing this fragment, and records
     * a back-stack entry so Back returns here.
     */
    override fun onClick(info: Pair<String, String>) {
        val featureFragment = FeaturesOfTheServiceFragment.newInstance(
            info.first,
            info.second,
            "Об услуге"
        )
        val fragmentManager = requireActivity().supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack("service card fragment")
        transaction.add(R.id.container, featureFragment, featureFragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * Opens a bottom sheet with the title and text from the clicked item; the third argument is
     * passed empty.
     */
    override fun onClickService(info: Pair<String, String>) {
        val descriptionAboutService =
            DescriptionAboutBottomSheet.newInstance(info.first, info.second, "")
        val fragmentManager = requireActivity().supportFragmentManager
        descriptionAboutService.show(fragmentManager, "DescriptionAboutBottomSheet")
    }

    /**
     * Tells the target fragment, with request code 1, whether a change happened. It always returns
     * true, marking the back press as handled here.
     */
    override fun onBackPressed(): Boolean {

        if (isServiceChange) {
            val intent = activity?.intent
            // The CHANGE extra is written into the activity's own intent, which is then passed on
            // as the result data.
            intent?.putExtra("CHANGE", serviceCard?.isExistOnSub)
            targetFragment?.onActivityResult(1, Activity.RESULT_OK, intent)
        } else {
            targetFragment?.onActivityResult(1, Activity.RESULT_CANCELED, null)
        }
        return true
    }

    companion object {
        /**
         * The card travels as a JSON string under "SERVICE_CARD", and onAttach reads it back under
         * that same key.
         */
        fun newInstance(serviceCard: ServicesListShow): ServiceCardFragment {
            return ServiceCardFragment().apply {
                arguments = Bundle().apply {
                    putString("SERVICE_CARD", gson.toJson(serviceCard))
                }
            }
        }
    }
}
