/*
 * Reports a payment result in a dialog. It shows a success or error icon and message, chosen by a
 * boolean argument set in newInstance. The close button dismisses it. Sizing runs in onStart, when
 * both the bound view and the dialog window exist. The window spans the full width with a
 * transparent background, so only the root card, inset by side margins, is visible. The binding is
 * cleared in onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.PaymentInfoDialogBinding

class PaymentInfoDialog : DialogFragment() {
    private var _binding: PaymentInfoDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a false flag both lead to the error branch.
        if (arguments?.getBoolean(ARG_IS_SUCCESS) == true) {
            binding.paymentIcon.setImageResource(R.drawable.ic_status_success)
            binding.paymentMessage.text = getString(R.string.success_payment_text)

        } else {
            binding.paymentIcon.setImageResource(R.drawable.ic_status_error)
            binding.paymentMessage.text = getString(R.string.error_payment_text)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The card margins are set first; the window is then widened to full width and wraps the
        // card's height.
        changeLayoutParams()
        changeDialogParams()
    }

    private fun changeDialogParams() {
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only the margined root card visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun changeLayoutParams() {
        val displayWidth = resources.displayMetrics.widthPixels
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 1080 px screen with a 48 px margin gives a card 984 px wide, centred by
        // equal start and end margins.
        layoutParams.width = displayWidth - horizontalMargin * 2
        layoutParams.marginStart = horizontalMargin
        layoutParams.marginEnd = horizontalMargin
        binding.root.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the result flag, and onViewCreated, which reads
         * it.
         */
        private const val ARG_IS_SUCCESS = "arg_is_success"

        fun newInstance(isSuccess: Boolean): PaymentInfoDialog {
            val args = Bundle().apply {
                putBoolean(ARG_IS_SUCCESS, isSuccess)
            }
            return PaymentInfoDialog().apply {
                arguments = args
            }
        }
    }
}
