/*
 * Offers a choice of replenish payment methods in a bottom sheet. Only the cards whose method
 * string appears in the argument list are shown, and tapping one reports the matching
 * PaymentMethod and closes the sheet. Calls run in this order: newInstance stores the list,
 * onCreateView inflates the binding, and onViewCreated reads the list, wires clicks and reveals
 * the cards. The listener is set through a setter and kept only in a field, not in arguments. When
 * no listener is set, a tap just dismisses the sheet.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.databinding.DialogSelectReplenishTypeBinding
import ru.zalsavan.motiv.app.listeners.OnReplenishTypeSelected
import ru.zalsavan.motiv.app.models.main.replenish.PaymentMethod

class SelectReplenishTypeDialog : BottomSheetDialogFragment() {

    private var _binding: DialogSelectReplenishTypeBinding? = null
    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!
    private var selected: OnReplenishTypeSelected? = null
    private var paymentMethodList: List<String> = emptyList()

    fun setOnReplenishTypeSelected(listener: OnReplenishTypeSelected) {
        selected = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectReplenishTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    private fun setUpUi() {
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun updateUi() {
        // This loop only makes cards visible and never hides one, so cards not named in the list
        // keep the visibility from the layout. Strings that match no method are ignored,
        // duplicates have no extra effect, and an empty list reveals nothing. For example, a list
        // holding only CARD's method string reveals just cvBc.
        for (method in paymentMethodList) {
            when(method) {
                PaymentMethod.SBP.method -> binding.cvSbp.visibility = View.VISIBLE
                PaymentMethod.SBPWebView.method -> binding.cvSbpNew.visibility = View.VISIBLE
                PaymentMethod.CARD.method -> binding.cvBc.visibility = View.VISIBLE
                PaymentMethod.GPAY.method -> binding.cvGpay.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpArguments() {
        // A missing argument becomes an empty list rather than null.
        paymentMethodList = requireArguments().getStringArrayList(ARG_PAYMENT_METHOD)?.toList() ?: emptyList()
    }

    private fun setUpClicks() {
       with(binding) {
           ivClose.setOnClickListener { dismiss() }
           // Each card reports a fixed method before dismissing, so a card's click and its
           // visibility check in updateUi must name the same PaymentMethod.
           cvGpay.setOnClickListener {
               selected?.onSelected(method = PaymentMethod.GPAY)
               dismiss()
           }
           cvBc.setOnClickListener {
               selected?.onSelected(method = PaymentMethod.CARD)
               dismiss()
           }
           cvSbp.setOnClickListener {
               selected?.onSelected(method = PaymentMethod.SBP)
               dismiss()
           }
           cvSbpNew.setOnClickListener {
               selected?.onSelected(method = PaymentMethod.SBPWebView)
               dismiss()
           }
        }
    }

    companion object {
        private const val ARG_PAYMENT_METHOD = "arg_payment_method"

        fun newInstance(paymentMethod: List<String>): SelectReplenishTypeDialog {
            return SelectReplenishTypeDialog().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putStringArrayList only accepts
                    // that type.
                    putStringArrayList(ARG_PAYMENT_METHOD, ArrayList(paymentMethod))
                }
            }
        }
    }

}
