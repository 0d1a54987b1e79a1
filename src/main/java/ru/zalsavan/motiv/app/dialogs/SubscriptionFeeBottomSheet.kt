/*
 * Bottom sheet that breaks down a tariff's subscription fee, taken from a serialized
 * MyTariffInfoV4Entity passed through newInstance. onCreateView reads the entity and inflates the
 * binding, and onViewCreated fills the fee texts and wires the two expandable sections. The
 * monthly and daily sections each show a summed price and, when they have options, a list that the
 * user can open and close. Tapping a section's group views or its arrow flips the list and its
 * caption. The monthly section also re-anchors a layout barrier.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.SubscriptionFeeAdapter
import ru.zalsavan.motiv.app.databinding.BottomsheetSubscriptionFeeMyTariffBinding
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity

class SubscriptionFeeBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomsheetSubscriptionFeeMyTariffBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled in onCreateView from the arguments; without arguments it stays unset and the first
     * read in onViewCreated throws.
     */
    private lateinit var data: MyTariffInfoV4Entity

    companion object {
        /**
         * The "data" key must match the one read back in onCreateView.
         */
        fun newInstance(data: MyTariffInfoV4Entity) = SubscriptionFeeBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("data", data)
            }
        }
    }

    /**
     * Created once per fragment instance, so they survive view recreation and get fresh data in
     * each onViewCreated.
     */
    private val dailyAdapter: SubscriptionFeeAdapter = SubscriptionFeeAdapter(true)
    private val monthlyAdapter: SubscriptionFeeAdapter = SubscriptionFeeAdapter(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            data = it.getSerializable("data") as MyTariffInfoV4Entity
        }
        _binding = BottomsheetSubscriptionFeeMyTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            // The discounted fee is shown when present; a null abonDiscount falls back to abon.
            subscriptionFee.text =
                getString(
                    R.string.cost_in_month_clipped_new_my_tariff,
                    data.abonDiscount ?: data.abon
                )
            monthlyPaymentOnTariff.text = getString(
                R.string.cost_in_month_clipped_new_my_tariff,
                data.abonConstSms
            )

            // Each option adds priceDiscount, else price, else 0: options (null, 300) and (150,
            // 200) sum to 450. An empty list gives 0.
            monthlyPaymentOnOptions.text = getString(
                R.string.cost_in_month_clipped_new_my_tariff,
                data.monthlyPaymentOptions.sumOf { it.priceDiscount ?: it.price ?: 0 }.toString()
            )

            // With no options the arrow is hidden and no listeners are set, so the section cannot
            // be expanded.
            if (data.monthlyPaymentOptions.isNotEmpty()) {
                rvMonthlyPayment.adapter = monthlyAdapter
                monthlyAdapter.setData(data.monthlyPaymentOptions)
                arrowMonthly.visibility = View.VISIBLE
                monthlyGroup.setAllOnClickListener {

                    // The icon is chosen from the state before the flip: a visible list that is
                    // about to close gets ic_arrow_bottom.
                    if (rvMonthlyPayment.visibility == View.VISIBLE) {
                        arrowMonthly.setImageResource(R.drawable.ic_arrow_bottom)
                    } else {
                        arrowMonthly.setImageResource(R.drawable.ic_arrow_right)
                    }
                    rvMonthlyPayment.visibility =
                        if (rvMonthlyPayment.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    // The caption is flipped on its own, not set from the list, so the two keep
                    // whatever relation they start with.
                    textMonthly.visibility =
                        if (textMonthly.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    // Reads the caption's new visibility, so it must follow the flip. The barrier
                    // then sits under whichever of the caption or the list is showing.
                    barrier1.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom =
                            if (textMonthly.visibility == View.VISIBLE) textMonthly.id
                            else rvMonthlyPayment.id
                    }
                }

                // Repeats the group handler step for step; change both together or the arrow and
                // group taps will diverge.
                arrowMonthly.setOnClickListener {
                    if (rvMonthlyPayment.visibility == View.VISIBLE) {
                        arrowMonthly.setImageResource(R.drawable.ic_arrow_bottom)
                    } else {
                        arrowMonthly.setImageResource(R.drawable.ic_arrow_right)
                    }
                    rvMonthlyPayment.visibility =
                        if (rvMonthlyPayment.visibility == View.VISIBLE) View.GONE
                        else View.VISIBLE

                    textMonthly.visibility =
                        if (textMonthly.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    barrier1.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom =
                            if (textMonthly.visibility == View.VISIBLE) textMonthly.id
                            else rvMonthlyPayment.id
                    }
                }
            } else arrowMonthly.visibility = View.GONE

            // Same per-option sum as the monthly total, formatted with the daily string.
            dailyPaymentOnOptions.text = getString(
                R.string.cost_in_daily_new_my_tariff,
                data.dailyPaymentOptions.sumOf { it.priceDiscount ?: it.price ?: 0 }.toString()
            )

            if (data.dailyPaymentOptions.isNotEmpty()) {
                rvDailyPayment.adapter = dailyAdapter
                dailyAdapter.setData(data.dailyPaymentOptions)
                arrowDaily.visibility = View.VISIBLE
                // Unlike the monthly section, the daily toggle leaves the barrier untouched.
                dailyGroup.setAllOnClickListener {
                    if (rvDailyPayment.visibility == View.VISIBLE) {
                        arrowDaily.setImageResource(R.drawable.ic_arrow_bottom)
                    } else {
                        arrowDaily.setImageResource(R.drawable.ic_arrow_right)
                    }
                    rvDailyPayment.visibility =
                        if (rvDailyPayment.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    textDaily.visibility =
                        if (textDaily.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }

                arrowDaily.setOnClickListener {
                    if (rvDailyPayment.visibility == View.VISIBLE) {
                        arrowDaily.setImageResource(R.drawable.ic_arrow_bottom)
                    } else {
                        arrowDaily.setImageResource(R.drawable.ic_arrow_right)
                    }
                    rvDailyPayment.visibility =
                        if (rvDailyPayment.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    textDaily.visibility =
                        if (textDaily.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            } else arrowDaily.visibility = View.GONE
        }
    }

    // Sets the listener on every view referenced by the group
    private fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
        // The search starts at rootView, the top of the attached hierarchy, so the group's
        // referenced views are found wherever they sit. The listener replaces any listener each
        // view had before.
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed views; the adapters are
        // kept.
        _binding = null
    }
}
