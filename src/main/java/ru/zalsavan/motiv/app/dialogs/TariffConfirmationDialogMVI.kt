/*
 * Confirms a tariff change as the view of an MVI presenter. User actions go out through RxJava
 * subjects returned by the three intent methods, and the presenter answers with TariffDialogState
 * values that render applies to the binding. The tariff data comes from the fragment arguments and
 * is changed in place when the presenter returns tariff details. A press on the process button
 * first emits a balance check. Only an allowed CheckBalance state emits the change request, and
 * every later state either gives the button back or closes the dialog.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.BundleCompat

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.TariffChangeDialogBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.models.main.TariffDialogModelData
import ru.zalsavan.motiv.app.presenters.main.TariffConfirmationDialogPresenter
import ru.zalsavan.motiv.app.states.main.TariffDialogState
import ru.zalsavan.motiv.app.views.main.TariffConfirmationDialogView

/**
 * Confirms a move to another tariff: shows its connection and monthly costs, checks the balance
 * against the monthly fee, then sends the change.
 */
@AndroidEntryPoint
class TariffConfirmationDialogMVI : Hilt_TariffConfirmationDialogMVI(), TariffConfirmationDialogView {

    /**
     * Hilt's generated base class injects this during onAttach. It is read only when the process
     * button is pressed, to get the stored "phone" value.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    private var _binding: TariffChangeDialogBinding? = null
    private val binding get() = _binding!!

    private lateinit var data: TariffDialogModelData
    /**
     * PublishSubjects deliver only to current subscribers, so an emission made while the presenter
     * is not subscribed is lost.
     */
    private val operationTrigger = PublishSubject.create<TariffChangeRequest>()
    private val checkBalanceTrigger = PublishSubject.create<CheckBalanceRequest>()
    /**
     * Unlike the two subjects above, a BehaviorSubject replays its latest value to a later
     * subscriber. The id pushed in onViewCreated therefore still reaches the presenter if it
     * subscribes afterwards.
     */
    private val availableTariffTrigger = BehaviorSubject.create<Int>()

    override fun createPresenter() = TariffConfirmationDialogPresenter(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument bundle or parcel falls back to an empty TariffDialogModelData, so
        // data is always set before onViewCreated reads it.
        data = arguments?.let { BundleCompat.getParcelable(it, ARG_DATA, TariffDialogModelData::class.java) }
            ?: TariffDialogModelData()
        _binding = TariffChangeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvServiceName.text = data.tariffName
        binding.ivClose.setOnClickListener { dismiss() }
        // Without the costs (a deep link gives only the id), they are asked for the tariff's id.
        if (data.tariffChangeCost == null && data.tariffId != null) {
            binding.pbAvailableTariff.visibility = View.VISIBLE
            // The spinner stays visible until render receives AvailableTariffState or ErrorShown,
            // both of which hide it.
            availableTariffTrigger.onNext(data.tariffId!!.toInt())
        } else {
            showCosts()
        }
        // The download button is hidden when there is no link, so the click handler below runs
        // only with a non-null pdfUrl.
        binding.pdfDownload.visibility = if (data.pdfUrl != null) View.VISIBLE else View.GONE
        binding.pdfDownload.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.pdfUrl)))
        }
        // The change is sent only after the balance check allows it.
        binding.btnProcess.setOnClickListener {
            // Disabled at once so repeated taps cannot queue several balance checks. The denied
            // CheckBalance, ErrorShown and InternetState branches of render enable it again.
            binding.btnProcess.isEnabled = false
            // The balance check uses the monthly fee. A missing or non-numeric tariffAbonCost
            // becomes 0.0, and a missing phone becomes an empty string.
            checkBalanceTrigger.onNext(
                CheckBalanceRequest(
                    sharedPrefs.getString("phone", "").orEmpty(),
                    data.tariffAbonCost?.toDoubleOrNull() ?: 0.0
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showCosts() {
        binding.pbAvailableTariff.visibility = View.GONE
        // Missing costs show as zero. For example, a null tariffChangeCost and a fee of "150" give
        // "0" and "150", each followed by the rub_value string.
        binding.tvCostValue.text = "${data.tariffChangeCost ?: "0"}${getString(R.string.rub_value)}"
        binding.tvAbonValue.text = "${data.tariffAbonCost ?: "0"}${getString(R.string.rub_value)}"
    }

    override fun render(state: TariffDialogState) {
        when (state) {
            is TariffDialogState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is TariffDialogState.AvailableTariffState -> {
                // The loaded tariff overwrites the fields of data itself, so the later balance
                // check and change request use these values. A null sumOn or subscriptionFee
                // becomes "0".
                data.tariffName = state.availableTariff.name
                data.readyTariff = state.availableTariff.readyTariff
                data.tariffChangeCost = (state.availableTariff.sumOn ?: 0).toString()
                data.tariffAbonCost = (state.availableTariff.subscriptionFee ?: 0).toString()
                binding.tvServiceName.text = data.tariffName
                showCosts()
            }
            is TariffDialogState.CheckBalance -> {
                if (state.checkBalance.allowed) {
                    // Only this branch sends the change. A null tariffId is sent as an empty
                    // string, and the alternative option's unit is sent as null when there is no
                    // option.
                    operationTrigger.onNext(TariffChangeRequest(data.tariffId.orEmpty(), data.alternativeOption?.optionUnit))
                } else {
                    // Too little money: the operator's explanation is shown and the button is
                    // given back.
                    binding.progressBar.visibility = View.GONE
                    binding.btnProcess.isEnabled = true
                    binding.tvCondition.text = state.checkBalance.infoText
                    binding.tvCondition.visibility = View.VISIBLE
                }
            }
            is TariffDialogState.TariffProcessed -> {
                // A finished change shows the presenter's text and closes the dialog. The button
                // is not re-enabled because the dialog is going away.
                binding.progressBar.visibility = View.GONE
                Toast.makeText(requireContext(), state.toastText, Toast.LENGTH_LONG).show()
                dismiss()
            }
            is TariffDialogState.ErrorShown -> {
                binding.progressBar.visibility = View.GONE
                // Both spinners are hidden because an error can come from the tariff lookup as
                // well as from the balance check or the change.
                binding.pbAvailableTariff.visibility = View.GONE
                binding.btnProcess.isEnabled = true
                Toast.makeText(requireContext(), state.error, Toast.LENGTH_LONG).show()
            }
            is TariffDialogState.InternetState -> {
                binding.progressBar.visibility = View.GONE
                binding.btnProcess.isEnabled = true
                Toast.makeText(requireContext(), getString(R.string.no_internet_text), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The subjects are exposed as Observables, so the presenter can only subscribe to them and
     * cannot emit into them.
     */
    override fun operationIntent(): Observable<TariffChangeRequest> = operationTrigger

    override fun checkBalanceIntent(): Observable<CheckBalanceRequest> = checkBalanceTrigger

    override fun availableTariffIntent(): Observable<Int> = availableTariffTrigger

    companion object {
        private const val ARG_DATA = "data"

        /**
         * The data travels as a parcelable argument, so it is restored with the fragment after
         * recreation and read again in onCreateView.
         */
        fun newInstance(data: TariffDialogModelData) = TariffConfirmationDialogMVI().apply {
            arguments = Bundle().apply { putParcelable(ARG_DATA, data) }
        }
    }
}
