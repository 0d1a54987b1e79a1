/*
 * Shows a tariff option in a bottom sheet: a title, an optional price and a description. The first
 * occurrence of a fixed domain in the description becomes a tappable link. newInstance packs the
 * values into arguments. onViewCreated binds the view and runs setUpUi, which reads the arguments,
 * wires the close icon and renders the views. The binding is cleared in onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.BottomsheetOptionMyTariffBinding

/**
 * Bundle keys written by newInstance and read by setUpArguments.
 */
private const val ARG_TITLE = "arg_title"
private const val ARG_DESCRIPTION = "arg_description"
private const val ARG_UNIT = "arg_unit"
private const val ARG_PRICE = "arg_price"

class OptionMyTariffBottomSheet :
    BottomSheetDialogFragment(R.layout.bottomsheet_option_my_tariff) {

    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val uri = Uri.parse("https://$IVI_MOTIV_LINK")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private var _binding: BottomsheetOptionMyTariffBinding? = null
    private val binding get() = _binding!!

    private var title: String? = null
    private var description: String? = null
    private var unit: String? = null
    /**
     * Null means no price was passed, which is kept apart from a real price of 0.
     */
    private var price: Int? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = BottomsheetOptionMyTariffBinding.bind(view)

        setUpUi()
    }

    private fun setUpUi() {
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun setUpArguments() {
        val arguments = requireArguments()
        title = arguments.getString(ARG_TITLE, "")
        description = arguments.getString(ARG_DESCRIPTION, "")
        unit = arguments.getString(ARG_UNIT)
        // The containsKey check is needed because getInt returns 0 for a missing key, which would
        // otherwise show a price of 0.
        price = if (arguments.containsKey(ARG_PRICE)) {
            requireArguments().getInt(ARG_PRICE)
        } else {
            null
        }
    }

    private fun setUpClicks() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun updateUi() {
        binding.apply {
            tvTitle.text = title

            tvPrice.visibility = if (price != null) View.VISIBLE else View.GONE
            price?.let {
                // Without a unit, the price goes into the localized monthly-cost string; with one,
                // it is shown as price, a space and the unit, for example 300 and "min" give "300
                // min".
                tvPrice.text = if (unit.isNullOrEmpty()) {
                    binding.tvPrice.context.getString(
                        R.string.cost_in_month_new_my_tariff,
                        it
                    )
                } else "$it $unit"
            }

            if (description?.contains(IVI_MOTIV_LINK) == true) {
                val spannableDescription = SpannableString(description).apply {
                    // Only the first occurrence is linked. In "Watch at video.partner.example",
                    // the link starts at 9 and ends at 9 + 21 = 30, exclusive.
                    val startLinkIndex = description?.indexOf(IVI_MOTIV_LINK) ?: 0
                    val endLinkIndex = startLinkIndex + IVI_MOTIV_LINK.length
                    setSpan(
                        clickableSpan,
                        startLinkIndex,
                        endLinkIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvDescription.text = spannableDescription
                // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
                // link text would not respond.
                tvDescription.movementMethod = LinkMovementMethod.getInstance()
            } else if (description != null) {
                tvDescription.text = description
            }
        }
    }

    companion object {

        /**
         * The domain searched for in the description and opened by clickableSpan.
         */
        private const val IVI_MOTIV_LINK = "video.partner.example"

        fun newInstance(
            title: String,
            description: String,
            unit: String? = null,
            price: Int? = null
        ) = OptionMyTariffBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putString(ARG_UNIT, unit)
                // The price is stored only when it is non-null, so the containsKey check in
                // setUpArguments tells "no price" apart from 0.
                price?.let { putInt(ARG_PRICE, it) }
            }
        }
    }
}
