/*
 * Lists the user's additional phone numbers in a Mosby MVI fragment: user actions and lifecycle
 * events are pushed into Rx subjects that the presenter reads as intents, and `render` turns each
 * emitted state into view visibility or further intents. Loading runs in two steps. A 1 on
 * `preLoadTrigger` leads to a `PreloadNumbersList` state, whose numbers are sent back on
 * `requestTrigger` with the contacts-permission flag, and the later `ShowDataState` is grouped
 * into sections for the adapter. Deleting goes through a bottom sheet to `deleteTrigger`, and the
 * resulting state triggers a reload. A connectivity receiver lives from `onCreate` to `onDestroy`,
 * and its listener is set only while the fragment is resumed.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.ExpandableAdditionalNumbersAdapter
import ru.zalsavan.motiv.app.add_number.AddAdditionalNumberFragment
import ru.zalsavan.motiv.app.databinding.FragmentAdditionalNumbersBinding
import ru.zalsavan.motiv.app.dialogs.AccountBlockedDialog
import ru.zalsavan.motiv.app.dialogs.DeleteAdditionalNumberBottomSheet
import ru.zalsavan.motiv.app.dialogs.DeleteAdditionalNumberClickListener
import ru.zalsavan.motiv.app.extensions.showAccountSwitchingProcessDialog
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumber
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfo
import ru.zalsavan.motiv.app.models.main.additionalNumbers.Blocked
import ru.zalsavan.motiv.app.models.main.additionalNumbers.BlockedStatus
import ru.zalsavan.motiv.app.models.main.additionalNumbers.NumberInfoViewType
import ru.zalsavan.motiv.app.models.main.additionalNumbers.PreLoadModelRequest
import ru.zalsavan.motiv.app.presenters.main.AdditionalNumbersPresenter
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.main.AdditionalNumbersState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.SpacingItemDecorator
import ru.zalsavan.motiv.app.views.main.AdditionalNumbersView

/**
 * The intent methods return `lateinit` subjects, so they only work once `onCreate` has created
 * them.
 */
class AdditionalNumbersFragment :
    MviFragment<AdditionalNumbersView, AdditionalNumbersPresenter>(),
    AdditionalNumbersView,
    ConnectivityReceiver.ConnectivityReceiverListener,
    DeleteAdditionalNumberClickListener {


    companion object {
        fun newInstance(): AdditionalNumbersFragment {
            return AdditionalNumbersFragment()
        }
    }

    /**
     * `onRequestPermissionsResult` never checks the request code, so it treats any permission
     * result as the answer to this request.
     */
    private val REQUEST_CONTACTS = 1
    private val PERMISSIONS_CONTACTS =
        arrayOf<String>(Manifest.permission.READ_CONTACTS)

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; the `binding` getter below throws
     * outside that span.
     */
    private var _binding: FragmentAdditionalNumbersBinding? = null
    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so a 1 pushed in `onCreate`
     * still reaches the presenter when it binds later. The pushed value is always 1.
     */
    private lateinit var preLoadTrigger:
            BehaviorSubject<Int>
    /**
     * Also a BehaviorSubject, so the last details request is replayed to a presenter that
     * subscribes after it was pushed.
     */
    private lateinit var requestTrigger:
            BehaviorSubject<PreLoadModelRequest>
    /**
     * A PublishSubject only reaches current subscribers, so a phone number pushed while nothing is
     * subscribed is not delivered.
     */
    private lateinit var deleteTrigger:
            PublishSubject<String>
    private var expandableAdditionalNumbersAdapter:
            ExpandableAdditionalNumbersAdapter? =
        null

    /**
     * Set in the `PreloadNumbersList` branch and read in the `ShowDataState` branch, which depends
     * on that state having arrived first.
     */
    private lateinit var numbers: List<AdditionalNumber>
    private var grantedPermission = false

    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Only `true` is ever pushed here; see `onNetworkConnectionChanged`.
     */
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>

    override fun createPresenter(): AdditionalNumbersPresenter {
        return AdditionalNumbersPresenter(requireContext())
    }

    override fun preLoadIntent(): Observable<Int> {
        return preLoadTrigger
    }

    override fun requestIntent(): Observable<PreLoadModelRequest> {
        return requestTrigger
    }

    override fun deleteIntent(): Observable<String> {
        return deleteTrigger
    }

    /**
     * Each path leads to exactly one preload. If permission is already granted, the preload fires
     * at once. Otherwise it waits for `onRequestPermissionsResult`.
     */
    private fun verifyStoragePermissions() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
            != PackageManager.PERMISSION_GRANTED
        )
            requestPermissions(
                PERMISSIONS_CONTACTS,
                REQUEST_CONTACTS
            )

        else {
            grantedPermission = true
            preLoadTrigger.onNext(1)
        }
    }

    /**
     * Loading goes ahead whether the user grants or denies; the answer only sets the flag sent
     * with the details request. Examples: [GRANTED] gives true, [DENIED] gives false, and an empty
     * array gives false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty `grantResults` counts as not granted, because `none` alone is true on an empty
        // array.
        grantedPermission = grantResults.isNotEmpty() && grantResults.hasAllPermissionsGranted()
        preLoadTrigger.onNext(1)
    }

    /**
     * True when no entry equals PERMISSION_DENIED.
     */
    private fun IntArray.hasAllPermissionsGranted() = none {
        it == PackageManager.PERMISSION_DENIED
    }

    /**
     * Each branch sets the same four views (list, progress bar, empty-list block, no-internet
     * view), so exactly one region is visible. The exception is the intent-only branches, which
     * leave the views unchanged.
     */
    override fun render(state: AdditionalNumbersState) {

        when (state) {
            is AdditionalNumbersState.PreloadNumbersList -> {

                // Kept so the later `ShowDataState` can look up each number's delete flag.
                numbers = state.additionalNumberList

                if (state.additionalNumberList.isNotEmpty()) {

                    // Views are left as they are here; the list appears only when `ShowDataState`
                    // arrives.
                    requestTrigger.onNext(PreLoadModelRequest(numbers, grantedPermission))
                } else {

                    // Makes links in the warning text clickable; without a movement method, taps
                    // on spans do nothing.
                    binding.tvWarning.movementMethod = LinkMovementMethod.getInstance()
                    binding.pgLoading.isVisible = false
                    binding.additionalNumberList.isVisible = false
                    binding.llEmptyAdditionalNumberList.isVisible = true
                    binding.noInternetView.root.isVisible = false

                }
            }
            is AdditionalNumbersState.ShowDataState -> {

                binding.additionalNumberList.isVisible = true
                binding.pgLoading.isVisible = false
                binding.llEmptyAdditionalNumberList.isVisible = false
                binding.noInternetView.root.isVisible = false

                // Each info is marked deleted if any stored number matches it and has `delete`
                // set. Example: stored A(delete=true) and B(false) with infos A, B, C give A=true,
                // B=false, and C=false, since C has no match.
                val updatedList = state.additionalNumberList.map { numberInfo ->
                    val isDeleted = numbers.any { it.number == numberInfo.number && it.delete }
                    numberInfo.copy(isDelete = isDeleted)
                }
                updateUi(updatedList.toList())
            }
            is AdditionalNumbersState.Loading -> {

                binding.additionalNumberList.isVisible = false
                binding.pgLoading.isVisible = true
                binding.llEmptyAdditionalNumberList.isVisible = false
                binding.noInternetView.root.isVisible = false

            }
            is AdditionalNumbersState.ShowErrorMessage -> {

                // A null message shows no dialog, but the list is still shown.
                state.message?.let { showErrorDialog(it) }
                binding.additionalNumberList.isVisible = true
                binding.pgLoading.isVisible = false
                binding.llEmptyAdditionalNumberList.isVisible = false
                binding.noInternetView.root.isVisible = false
            }
            is AdditionalNumbersState.InternetState -> {
                // When online, the branch does not change the views; it starts a reload, and that
                // reload's states update the screen.
                if (!state.active) {

                    //Internet is OFF
                    binding.additionalNumberList.isVisible = false
                    binding.pgLoading.isVisible = false
                    binding.llEmptyAdditionalNumberList.isVisible = false
                    binding.noInternetView.root.isVisible = true
                } else {
                    //Internet is ON
                    preLoadTrigger.onNext(1)
                }
            }

            // After a deletion, the list is reloaded from the preload step.
            AdditionalNumbersState.DeleteAdditionalNumberState -> {
                preLoadTrigger.onNext(1)
            }
        }
    }

    /**
     * The OK button only dismisses the dialog.
     */
    private fun showErrorDialog(message: String) {

        MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .create()
            .show()
    }

    /**
     * The subjects must exist before `verifyStoragePermissions`, because it can call
     * `preLoadTrigger.onNext` right away; a `lateinit` read would otherwise throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestTrigger = BehaviorSubject.create()
        preLoadTrigger = BehaviorSubject.create()
        deleteTrigger = PublishSubject.create()

        verifyStoragePermissions()


        networkAvailabilityTrigger = PublishSubject.create()
        // Registered on the activity; `onDestroy` unregisters it, so the two calls must stay
        // paired.
        activity?.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onResume() {
        super.onResume()
        // The listener is set on resume and paired with `release` in `onPause`, so connectivity
        // changes reach this fragment only while it is resumed.
        ConnectivityReceiver.connectivityReceiverListener = this

        (requireActivity() as MainPageActivity).setupCustomBar(
            "Мои номера",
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

    /**
     * Throws if used before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before `_binding` is cleared, because afterwards `binding` throws.
        binding.additionalNumberList.adapter = null
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdditionalNumbersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be built before the RecyclerView setup, which attaches
        // `expandableAdditionalNumbersAdapter`.
        setUpUi()
    }

    private fun setUpUi() {
        setUpClicks()
        setUpAdapter()
        setUpRecyclerView()
    }

    private fun setUpClicks() {
        binding.btnAddNumber.setOnClickListener { openAddNumberFragment() }
    }

    /**
     * A new adapter is made for each view. An item click with a `blocked` value is handled as a
     * block, even if a message is also present. A click with only a message shows it, and a click
     * with neither does nothing. Switching account stores the chosen number before showing the
     * progress dialog and popping back.
     */
    private fun setUpAdapter() {
        expandableAdditionalNumbersAdapter =
            ExpandableAdditionalNumbersAdapter(
                requireContext(),
                onItemClicked = { message, blocked, phoneNumber ->
                    if (blocked != null) handleBlockedStatus(
                        blocked,
                        phoneNumber
                    ) else if (message != null) showErrorDialog(
                        message
                    )
                },
                onDeleteButtonClicked = {
                    val bottomSheet = DeleteAdditionalNumberBottomSheet.newInstance(it)
                    bottomSheet.setDeleteAdditionalNumberClickListener(this)
                    bottomSheet.show(childFragmentManager, "DeleteAdditionalNumberBottomSheet")
                },
                onSwitchAccountButtonClicked = {
                    SessionManager.selectedPhoneNumber = it
                    (activity as AppCompatActivity).showAccountSwitchingProcessDialog()
                    goBackToMain()
                }
            )
    }

    private fun goBackToMain() {
        // A flag of 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "main_page" entry is
        // popped too, along with everything above it.
        requireActivity().supportFragmentManager.popBackStack("main_page", 1)
    }

    private fun setUpRecyclerView() {
        binding.additionalNumberList.apply {
            adapter = expandableAdditionalNumbersAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecorator(
                    innerVerticalSpacing = 0,
                    innerHorizontalSpacing = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
            // Adds a bottom padding of twice `space_maximum_72`. Because `clipToPadding` is false,
            // items still draw into that padding, so the last item can scroll clear of the bottom
            // edge.
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.space_maximum_72) * 2
            )
            clipToPadding = false
        }
    }

    private fun openAddNumberFragment() {
        (activity as AppCompatActivity).supportActionBar?.hide()
        val newFragment = AddAdditionalNumberFragment.newInstance()

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack("add_number")
            .replace(
                R.id.container,
                newFragment,
                AddAdditionalNumberFragment.javaClass.simpleName
            )
            .commit()
    }

    /**
     * Sorting descending on a boolean puts numbers without a city name first. The sort is stable,
     * so each group keeps its order. Example: [C1(city), A, B] sorts to [A, B, C1]. The first
     * header at 0 gives [H1, A, B, C1], and C1's index is then 3, giving [H1, A, B, H2, C1]. If no
     * number has a city name, no headers are added.
     */
    private fun updateUi(additionalNumberList: List<AdditionalNumberInfo>) {
        val items = additionalNumberList
            .sortedByDescending { it.cityName.isNullOrEmpty() }
            .toMutableList<NumberInfoViewType>()
            .apply {
                if (additionalNumberList.any { !it.cityName.isNullOrEmpty() }) {
                    this@apply.add(
                        0,
                        NumberInfoViewType.NumberInfoHeader(
                            header = "Дополнительные номера"
                        )
                    )
                    // first number with a city name, headers skipped
                    val cityNumberIndex = this@apply.indexOfFirst {
                        // The cast holds because, apart from headers, the list holds only the
                        // `AdditionalNumberInfo` items it was built from. The index is at least 1,
                        // since a header sits at 0 and a city number exists.
                        it !is NumberInfoViewType.NumberInfoHeader &&
                                (it as AdditionalNumberInfo).cityName.isNullOrEmpty().not()
                    }
                    this@apply.add(
                        cityNumberIndex,
                        NumberInfoViewType.NumberInfoHeader(
                            header = "Мой городской номер"
                        )
                    )
                }
            }
        expandableAdditionalNumbersAdapter?.apply {
            submitList(items)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the `registerReceiver` call in `onCreate`.
        activity?.unregisterReceiver(connectivityReceiver)
    }

    override fun checkInternetConnectivityIntent(): Observable<Boolean> {
        return networkAvailabilityTrigger
    }

    /**
     * Only reconnection is forwarded; a lost connection pushes nothing from here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            networkAvailabilityTrigger.onNext(true)
        }
    }

    /**
     * Called when the user confirms in the bottom sheet; the number goes to `deleteTrigger` for
     * the presenter.
     */
    override fun onUnlinkButtonClicked(phoneNumber: String) {
        deleteNumber(phoneNumber)
    }

    override fun onCancelButtonClicked() {
        // no implementation
    }

    private fun deleteNumber(phoneNumber: String) {
        deleteTrigger.onNext(phoneNumber)
    }

    /**
     * PASSPORT_IS_NOT_VALID opens the blocked-account dialog. OTHER_BLOCKED shows `blocked.text`,
     * or nothing if it is null. Any other status is ignored.
     */
    private fun handleBlockedStatus(blocked: Blocked, phoneNumber: String?) {
        val status = BlockedStatus.fromString(blocked.status)
        when (status) {
            BlockedStatus.PASSPORT_IS_NOT_VALID -> showAccountBlockedDialog(
                phoneNumber
            )
            BlockedStatus.OTHER_BLOCKED -> blocked.text?.let {
                showErrorDialog(
                    it
                )
            }
            else -> {}
        }
    }

    private fun showAccountBlockedDialog(phoneNumber: String?) {
        val newFragment = AccountBlockedDialog.newInstance(true, phoneNumber)
        newFragment.show(childFragmentManager, "AccountBlockedDialog")
    }
}
