/*
 * The costs tab shows the number and balance at the top and, below them, either a period's costs
 * by category or a period's top-ups. A two-button group switches between the two sides. Two
 * BehaviorSubjects feed the presenter: mainDataTrigger for the number and balance, and
 * periodTrigger for the period data. The string on periodTrigger is the bare label for costs, or
 * "replenishment" plus the number of days for top-ups; reload pushes both. The period dialog
 * answers through onActivityResult, render reads a state made of flags and nullable payloads, and
 * connection changes go out through internetTrigger, with a reconnect reloading the tab.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.OperationsCostAdapter
import ru.zalsavan.motiv.app.adapters.RepAdapter
import ru.zalsavan.motiv.app.databinding.FragmentCostsAndReplenishmentBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.dialogs.CostsSelectPeriodDialog
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.MainPageAccumData
import ru.zalsavan.motiv.app.models.main.SubPaymentsResponse
import ru.zalsavan.motiv.app.models.main.costsDetalization.CostsDetalizationModel
import ru.zalsavan.motiv.app.presenters.main.CostsAndReplenishmentPresenter
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.utils.trimZeroAfterDecimal
import ru.zalsavan.motiv.app.views.main.CostAndReplenishmentView

/**
 * The costs tab: the number and balance, the costs of a period by category (pie chart, category
 * chips and the operations) or the replenishment history of a period; the period is picked in
 * [CostsSelectPeriodDialog]. It opens the top-up page and the detailed bill by e-mail. The flags
 * CommonTransitionVariables.details (detailed bill) and charge (replenishment history) are taken
 * once.
 */
@AndroidEntryPoint
class CostsAndReplenishment : Hilt_CostsAndReplenishment(), CostAndReplenishmentView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Set only between onCreateView and onDestroyView; the getter throws outside that window.
     */
    private var _binding: FragmentCostsAndReplenishmentBinding? = null
    private val binding get() = _binding!!

    /**
     * BehaviorSubjects replay the last request to a new subscriber, so a request pushed before the
     * presenter subscribes still reaches it.
     */
    private val mainDataTrigger = BehaviorSubject.create<Int>()
    private val periodTrigger = BehaviorSubject.create<String>()
    /**
     * Carries only real changes of the connection, filtered by online.
     */
    private val internetTrigger = PublishSubject.create<Boolean>()
    private val connectivityReceiver = ConnectivityReceiver()

    /** Only changes of the connection are passed on, not the receiver's first report. */
    private var online = true

    /**
     * Both adapters are kept for the fragment's whole life and reattached to each new view;
     * showCosts and showReplenishment give them new data.
     */
    private val operationsAdapter = OperationsCostAdapter()
    private val repAdapter = RepAdapter()

    /** Period labels of [CostsSelectPeriodDialog], one for each side of the tab. */
    private var costsPeriod = "Месяц"
    /**
     * Changed only by onActivityResult while the top-up side is shown.
     */
    private var replenishmentPeriod = "Месяц"
    /**
     * Starts false when the charge flag was set; the button group changes it later.
     */
    private var isCostsShown = true

    companion object {
        fun newInstance(): CostsAndReplenishment = CostsAndReplenishment()

        /** Days of each period label; the replenishment history is asked for by days. */
        private val PERIOD_DAYS = mapOf("Сегодня" to 1, "Неделю" to 7, "2 недели" to 14, "Месяц" to 30, "3 месяца" to 90)

        /**
         * Indexed by category id minus one, so id 1 takes color_category1 and id 11 takes
         * color_category11; any other id, such as 0 or 12, falls back to whiteTwo in showCosts.
         */
        private val CATEGORY_COLORS = listOf(
            R.color.color_category1, R.color.color_category2, R.color.color_category3, R.color.color_category4,
            R.color.color_category5, R.color.color_category6, R.color.color_category7, R.color.color_category8,
            R.color.color_category9, R.color.color_category10, R.color.color_category11
        )
    }

    override fun createPresenter() = CostsAndReplenishmentPresenter(requireContext())

    /**
     * Each value is a new request for the number and balance.
     */
    override fun mainDataLoadIntent(): Observable<Int> = mainDataTrigger
    /**
     * Each value names the period and the side to load.
     */
    override fun changeRadioButtonIntent(): Observable<String> = periodTrigger
    override fun checkInternetConnectivityIntent(): Observable<Boolean> = internetTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared once it is read, so only this opening starts on the top-up side.
        if (CommonTransitionVariables.charge) {
            CommonTransitionVariables.charge = false
            isCostsShown = false
        }
        // Paired with unregisterReceiver in onDestroy.
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCostsAndReplenishmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvOperationsCosts.layoutManager = LinearLayoutManager(requireContext())
            rvOperationsCosts.adapter = operationsAdapter
            repListView.adapter = repAdapter
            // Both labels come from the stored periods, so a view recreated after Back shows the
            // periods chosen before.
            tvPeriodCosts.text = TimeUtils.getPeriod(costsPeriod)
            tvRepPeriod.text = TimeUtils.getPeriod(replenishmentPeriod)
            // The group listener is attached only after this line, so the initial check does not
            // call loadPeriod.
            if (isCostsShown) costsButton.isChecked = true else replenishmentButton.isChecked = true
            // A switch remembers the side and requests that side's period; its data replaces the
            // other side's layout when render runs.
            costsAndReplenishmentGroup.setOnCheckedChangeListener { _, checkedId ->
                isCostsShown = checkedId == R.id.costsButton
                loadPeriod()
            }
            periodSelectionLayout.setOnClickListener { selectPeriod() }
            viewRepCalendar.setOnClickListener { selectPeriod() }
            // Pull-to-refresh and a tap on the no-internet view both ask for everything again.
            swipeRefresh.setOnRefreshListener { reload() }
            noInternetView.root.setOnClickListener { reload() }
            ivUp.setOnClickListener { nestedScroll.smoothScrollTo(0, 0) }
            btOrderDetails.setOnClickListener { openCostsEmail() }
            btnReplenish.setOnClickListener { open(ReplenishFragment(), "replenish") }
        }
        // Runs on every view creation, including a return from a screen opened through open().
        reload()
        // The "page-details" deep link goes on to the detailed bill.
        if (CommonTransitionVariables.details) {
            CommonTransitionVariables.details = false
            openCostsEmail()
        }
    }

    override fun onResume() {
        super.onResume()
        // The last resumed fragment takes the static listener slot; onPause releases it.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            "Расходы и пополнения", R.color.basic_background_color, R.color.primary_text_color, false
        )
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    private fun reload() {
        // The same 1 is sent every time; as a new emission, it asks for the number and balance
        // again.
        mainDataTrigger.onNext(1)
        loadPeriod()
    }

    /** Costs go by the label itself; the replenishment history by "replenishment" and its days. */
    private fun loadPeriod() {
        // For example, the costs side with "Неделю" sends "Неделю", and the top-up side with "2
        // недели" sends "replenishment14"; a label missing from PERIOD_DAYS gives
        // "replenishmentnull".
        if (isCostsShown) periodTrigger.onNext(costsPeriod)
        else periodTrigger.onNext("replenishment${PERIOD_DAYS[replenishmentPeriod]}")
    }

    private fun selectPeriod() {
        val dialog = CostsSelectPeriodDialog()
        // The dialog answers through onActivityResult with request code 3.
        dialog.setTargetFragment(this, 3)
        // The target fragment link, not the fragment manager used here, routes the dialog's answer
        // to onActivityResult.
        dialog.show(requireActivity().supportFragmentManager, "select_period")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel, another request code or a missing "Period" extra returns before anything
        // changes.
        val period = data?.getStringExtra("Period")
        if (requestCode != 3 || resultCode != Activity.RESULT_OK || period == null) return
        // The chosen period applies only to the side shown now; the other side keeps its own
        // label.
        if (isCostsShown) {
            costsPeriod = period
            binding.tvPeriodCosts.text = TimeUtils.getPeriod(period)
        } else {
            replenishmentPeriod = period
            binding.tvRepPeriod.text = TimeUtils.getPeriod(period)
        }
        loadPeriod()
    }

    private fun openCostsEmail() = open(CostsEmailFragment.newInstance(), "costs email")

    private fun open(fragment: androidx.fragment.app.Fragment, backStackName: String) {
        // Replaces the whole activity container with a back-stack entry, so Back recreates this
        // view and reload runs again.
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(backStackName)
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun render(state: CostAndReplenishmentState) {
        with(binding) {
            // The main spinner stays hidden during a pull-to-refresh, where the swipe spinner
            // already shows progress.
            pgMainData.visibility = if (state.loadingMainData && !swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
            pgCostsData.visibility = if (state.loadingCostsData) View.VISIBLE else View.GONE
            // The swipe spinner stops only when neither load is running.
            if (!state.loadingMainData && !state.loadingCostsData) swipeRefresh.isRefreshing = false
            noInternetView.root.visibility = if (state.connectionLost) View.VISIBLE else View.GONE
            // Offline hides all scroll content behind the no-internet view.
            nestedScroll.visibility = if (state.connectionLost) View.GONE else View.VISIBLE
        }
        // Each flag promises that its payload is not null; the !! throws if a state sets a flag
        // without its data.
        if (state.mainDataLoaded) showMainData(state.mainData!!)
        if (state.costsShown) showCosts(state.costsDetalizationData!!)
        if (state.replenishmentDataLoaded) showReplenishment(state.replenishmentData!!)
        // Draws the top-up side with no rows and a zero sum.
        if (state.replenishmentShown) showReplenishment(emptyList())
        // A new dialog is built on every render that has errorShown set; OK only closes it.
        if (state.errorShown) {
            MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                .setMessage(state.errorText)
                .setPositiveButton("OK") { _, _ -> }
                .create().show()
        }
    }

    private fun showMainData(data: MainPageAccumData) {
        // The first character of msisdn is dropped before formatting; a missing subscriber or
        // msisdn passes null to getFormattedPhone.
        binding.tvPhoneNumber.text = TextConverter().getFormattedPhone(data.subInfo?.msisdn?.drop(1))
        // The number text passes through trimZeroAfterDecimal and orEmpty, then the rub_value
        // string is appended.
        binding.tvBalance.text = "${data.balance?.value?.toString().trimZeroAfterDecimal().orEmpty()}${getString(R.string.rub_value)}"
    }

    private fun showCosts(costs: CostsDetalizationModel) {
        with(binding) {
            costsLayout.visibility = View.VISIBLE
            replenishmentLayout.visibility = View.GONE
            tvPeriodChart.text = TimeUtils.getPeriod(costsPeriod)
            tvSumCosts.text = "${costs.categories.sumOf { it.sum.toDouble() }.toString().trimZeroAfterDecimal()}${getString(R.string.rub_value)}"
            // The empty text follows the operations list, so it can show next to a chart that has
            // categories.
            tvNoCost.visibility = if (costs.operations.isEmpty()) View.VISIBLE else View.GONE
            pieChart.setData(
                costs.categories.map { it.sum },
                costs.categories.map { ContextCompat.getColor(requireContext(), CATEGORY_COLORS.getOrNull(it.id - 1) ?: R.color.whiteTwo) }
            )
            // Old chips are removed first, so a new answer does not add chips to the previous set.
            groupCategories.removeAllViews()
            costs.categories.forEach { category ->
                groupCategories.addView(Chip(requireContext()).apply {
                    text = category.name
                    // The category id is kept in tag and read back as an Int by filterOperations.
                    tag = category.id
                    isCheckable = true
                    setOnCheckedChangeListener { _, _ -> filterOperations() }
                })
            }
        }
        // Permission is only checked here, never requested; the adapter receives the result with
        // the data.
        val contactsGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        operationsAdapter.setData(costs, contactsGranted)
    }

    /** Only the operations of the checked categories are listed; none checked lists all. */
    private fun filterOperations() {
        val group = binding.groupCategories
        // For example, checked chips tagged 2 and 5 give [2, 5]; the cast needs every child of
        // groupCategories to be a Chip.
        val checked = (0 until group.childCount).map { group.getChildAt(it) as Chip }.filter { it.isChecked }.map { it.tag as Int }
        operationsAdapter.filter(checked, null)
    }

    private fun showReplenishment(payments: List<SubPaymentsResponse>) {
        with(binding) {
            costsLayout.visibility = View.GONE
            replenishmentLayout.visibility = View.VISIBLE
            // The sum runs over the amounts given, so an empty list shows zero.
            tvRepSum.text = "${payments.sumOf { it.amount }.toString().trimZeroAfterDecimal()}${getString(R.string.rub_value)}"
        }
        repAdapter.setData(payments)
    }

    /** Losing the connection shows the no-internet view; getting it back loads the tab again. */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // online starts true, so a first report of being connected is dropped, and a repeat of the
        // same state is also skipped; for example, true, false, false, true sends false, then
        // true, and reloads once.
        if (isConnected == online) return
        online = isConnected
        internetTrigger.onNext(isConnected)
        if (isConnected) reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes a late render throw instead of touching a dead view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreate.
        activity?.unregisterReceiver(connectivityReceiver)
    }
}
