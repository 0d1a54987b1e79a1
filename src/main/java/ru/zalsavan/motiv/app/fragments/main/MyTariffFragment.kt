/*
 * Runs the "my tariff" tab as a Mosby MVI view: the fragment exposes its subjects as intents to
 * MyTariffPresenter, and each MyTariffState that comes back goes through render. Loading starts
 * when onViewCreated pushes 1 into preLoadTrigger, and pull-to-refresh, a tap on the no-internet
 * view, a resumed connection and a deleted or resumed service all push it again. render picks one
 * branch per state, and showMainData fills the tariff, package and service views. It also keeps
 * the data in mainData so showAboutTariff can open the dialog later. View access is valid only
 * between onCreateView and onDestroyView, while _binding is set.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.RoundingMode
import java.text.DecimalFormat
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentMyTariffBinding
import ru.zalsavan.motiv.app.databinding.MyTariffServicesListBinding
import ru.zalsavan.motiv.app.dialogs.MyTariffAboutDialog
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.RemainsResponse
import ru.zalsavan.motiv.app.models.main.MyTariffMainData
import ru.zalsavan.motiv.app.presenters.main.MyTariffPresenter
import ru.zalsavan.motiv.app.states.main.MyTariffState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.MetricUtil
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.views.main.MyTariffView

/**
 * The "my tariff" tab: the tariff with its fee and charge date, the leftovers of its packages and
 * the connected services. It opens the about-tariff dialog, the tariff list, the constructor and
 * the services page.
 */
class MyTariffFragment : MviFragment<MyTariffView, MyTariffPresenter>(), MyTariffView {

    private var _binding: FragmentMyTariffBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * A BehaviorSubject keeps its latest value, so the 1 pushed in onViewCreated still reaches the
     * presenter if it subscribes afterwards; the PublishSubjects below drop anything emitted
     * before a subscriber exists.
     */
    private val preLoadTrigger = BehaviorSubject.create<Int>()
    private val internetSubject = PublishSubject.create<Boolean>()
    private val changeServiceSubject = PublishSubject.create<String>()
    private val cancelChangeServiceSubject = PublishSubject.create<String>()
    private val deleteServiceSubject = PublishSubject.create<String>()
    private val resumeServiceSubject = PublishSubject.create<String>()

    /**
     * Stays null until the first successful load, so showAboutTariff does nothing before then.
     */
    private var mainData: MyTariffMainData? = null

    companion object {
        fun newInstance(): MyTariffFragment = MyTariffFragment()
    }

    /**
     * requireContext throws if the fragment is not attached, so the presenter can only be created
     * while attached.
     */
    override fun createPresenter() = MyTariffPresenter(requireContext())

    override fun preLoadIntent(): Observable<Int> = preLoadTrigger
    override fun checkInternetConnectivityIntent(): Observable<Boolean> = internetSubject
    override fun changeServiceIntent(): Observable<String> = changeServiceSubject
    override fun cancelChangeServiceIntent(): Observable<String> = cancelChangeServiceSubject
    override fun deleteServiceIntent(): Observable<String> = deleteServiceSubject
    override fun resumeServiceIntent(): Observable<String> = resumeServiceSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset every time the view is created, before loading starts.
        MetricUtil.isFromMainChangeTariff = false
        preLoadTrigger.onNext(1)

        binding.swipeRefresh.setOnRefreshListener { preLoadTrigger.onNext(1) }
        binding.noInternetView.root.setOnClickListener { preLoadTrigger.onNext(1) }
        binding.tvAboutTariff.setOnClickListener { showAboutTariff() }
        binding.imageChangeTariff.setOnClickListener {
            (requireActivity() as MainPageActivity).openFragment(ChangeTariff())
        }
        binding.tvChangeOwnTariff.setOnClickListener {
            (requireActivity() as MainPageActivity).openFragment(NewMyTariffFragment.newInstance(true))
        }
        binding.tvOtherServices.setOnClickListener {
            (requireActivity() as MainPageActivity).openFragment(ServicesFragment.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.my_tariff_title), R.color.basic_background_color,
            R.color.primary_text_color, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun render(state: MyTariffState) {
        // The progress bar stays hidden while the pull-to-refresh spinner is active, so only one
        // indicator shows: loading=true with isRefreshing=true gives GONE.
        binding.pgMainData.visibility = if (state.loading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
        if (!state.loading) binding.swipeRefresh.isRefreshing = false
        binding.noInternetView.root.visibility = if (state.connectionLost) View.VISIBLE else View.GONE
        // Only the first true branch runs. If connectionLost and mainDataLoaded are both true, the
        // holder is hidden and no data is drawn. The mainDataLoaded branch relies on mainData
        // being non-null whenever that flag is set.
        when {
            state.connectionLost -> binding.mainDataHolder.visibility = View.GONE
            state.connectionResume -> preLoadTrigger.onNext(1)
            state.mainDataLoaded -> showMainData(state.mainData!!)
            state.errorShown -> MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                .setMessage(state.errorText)
                .setPositiveButton("OK") { _: DialogInterface, _: Int -> }
                .create().show()
            // A deleted or resumed service changes the list, so it is read again.
            state.isDeletedService || state.isResumedService -> preLoadTrigger.onNext(1)
        }
    }

    private fun showMainData(data: MyTariffMainData) {
        mainData = data
        binding.mainDataHolder.visibility = View.VISIBLE
        val tariff = data.tariff
        binding.tvTariffName.text = tariff?.tariff?.name
        // The fee and the month interval string are joined with a space, so abon_sum 500 gives
        // "500 " followed by that string.
        binding.tvTariffRate.text = "${tariff?.tariff?.abon_sum} ${StringUtils.getMonthInterval(context)}"
        binding.tvTariffDate.text = tariff?.charge_date
        binding.viewChangeOwnTariff.visibility = if (tariff?.tariff?.constructor != null) View.VISIBLE else View.GONE

        // The packages of the tariff itself have rows of their own; other packages are leftovers.
        val remains = data.remains.orEmpty()
        // Comparing with true keeps out remains whose services or primary flag is null.
        val primary = remains.filter { it.services?.primary == true }
        showPackage(primary, "DATA", binding.constInternet, binding.tvInetConditionsName, binding.tvInetConditionsRest, binding.tvInetConditionsTotal, binding.tvInetConditionsDate)
        showPackage(primary, "VOICE", binding.constVoice, binding.tvConditionsName, binding.tvConditionsRest, binding.tvConditionsTotal, binding.tvConditionsDate)
        showPackage(primary, "SMS", binding.constSms, binding.tvSmsConditionsName, binding.tvSmsConditionsRest, binding.tvSmsConditionsTotal, binding.tvSmsConditionsDate)
        // Only the first non-primary remain is shown, and any further ones are not displayed.
        val leftover = remains.firstOrNull { it.services?.primary != true }
        binding.mainLeftovers.visibility = if (leftover != null) View.VISIBLE else View.GONE
        leftover?.let {
            binding.tvLeftOversName.text = it.services?.name
            binding.tvLeftOversRest.text = "${it.rest_amount} / ${it.total_amount}"
            binding.tvLeftoversDate.text = it.due_date
        }
        // Shown only for an empty list. A non-empty list with no DATA, VOICE or SMS rows and no
        // leftover shows neither this view nor any package.
        binding.viewNoPackages.visibility = if (remains.isEmpty()) View.VISIBLE else View.GONE

        // Cleared first so a reload does not add a second copy of every row.
        binding.llServices.removeAllViews()
        data.services.orEmpty().forEach { service ->
            val row = MyTariffServicesListBinding.inflate(layoutInflater, binding.llServices, false)
            row.headerLayout.visibility = View.GONE
            row.tvName.text = service.serviceName
            row.tvDescription.text = service.description
            // A price of "300.0" becomes "300", with the interval appended with no space. A null
            // price leaves only the interval.
            row.tvValue.text = "${service.price?.substringBefore(".0").orEmpty()}${service.interval.orEmpty()}"
            binding.llServices.addView(row.root)
        }

        // The "page-about-tariff" deep link opens the dialog once the tariff is known.
        if (CommonTransitionVariables.aboutTariff) {
            CommonTransitionVariables.aboutTariff = false
            showAboutTariff()
        }
    }

    private fun showPackage(
        remains: List<RemainsResponse>, type: String, layout: View,
        name: TextView, rest: TextView, total: TextView, date: TextView
    ) {
        // When several primary remains share a type, only the first one is shown.
        val pack = remains.firstOrNull { it.type == type }
        layout.visibility = if (pack != null) View.VISIBLE else View.GONE
        // A missing package hides its row and leaves the old texts in place.
        pack ?: return
        name.text = pack.services?.name
        rest.text = amount(type, pack.rest_amount)
        total.text = amount(type, pack.total_amount)
        date.text = pack.due_date
    }

    // Data comes in megabytes and shows in gigabytes from 1024 on, as on the main page ("12.5 ГБ").
    private fun amount(type: String, value: Int): String = if (type != "DATA") value.toString() else {
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.HALF_UP
        StringUtils.unitValueConverter(value).let { "${df.format(it.value)} ${it.unit?.uppercase()}" }
    }

    private fun showAboutTariff() {
        // Returns without a dialog if no data has loaded yet or the data has no aboutData.
        val about = mainData?.aboutData ?: return
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        MyTariffAboutDialog.newInstance(about).show(childFragmentManager, "my_tariff_about_dialog")
    }
}
