/*
 * Shows a full-screen dimmed dialog saying that a named service is not available on the user's
 * tariff, with the quoted service name in bold. newInstance puts the name into the fragment
 * arguments. onViewCreated binds the view and then calls setUpUi. setUpUi sizes the card and
 * window, reads the argument, wires the close button and renders the text, in that order.
 * setUpArguments must run before updateUi, because createSpannableString reads serviceName.
 */
package ru.zalsavan.motiv.app.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogNotAvailableOnTariffBinding

/**
 * Bundle key shared by newInstance, which writes the service name, and setUpArguments, which reads
 * it back.
 */
private const val ARG_SERVICE_NAME = "arg_service_name"

class NotAvailableOnTariffDialog : DialogFragment(R.layout.dialog_not_available_on_tariff) {

    private var _viewBinding: DialogNotAvailableOnTariffBinding? = null
    /**
     * Non-null accessor that is valid only after onViewCreated has bound the view and before
     * onDestroy clears it; at any other time it throws NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!

    private var serviceName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _viewBinding = DialogNotAvailableOnTariffBinding.bind(view)

        setUpUi()
    }

    /**
     * The order matters: layout sizing needs the bound root, and updateUi needs serviceName filled
     * in by setUpArguments.
     */
    private fun setUpUi() {
        changeLayoutParams()
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun changeLayoutParams() {
        val displayWidth = resources.displayMetrics.widthPixels
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        val layoutParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The card is the screen width minus one margin on each side; for example, a 1080 px
        // screen with a 48 px margin gives a card 984 px wide.
        layoutParams.width = displayWidth - horizontalMargin * 2
        layoutParams.marginStart = horizontalMargin
        layoutParams.marginEnd = horizontalMargin
        viewBinding.root.layoutParams = layoutParams

        // make size of dialog match parent
        requireDialog().window?.run {
            setGravity(Gravity.CENTER)
            // The window fills the screen below, so this colour becomes the dimmed backdrop around
            // the centred card.
            setBackgroundDrawableResource(R.color.color_dimmed_background)
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams as WindowManager.LayoutParams?
        }
    }

    private fun setUpArguments() {
        serviceName = requireArguments().getString(ARG_SERVICE_NAME)
    }

    private fun setUpClicks() {
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun updateUi() {
        viewBinding.tvServiceName.text = createSpannableString()
    }

    private fun createSpannableString(): SpannableString {
        val text = getString(R.string.service_not_available_on_your_tariff_text)
        // Wraps the name in double quotes before putting it into the format string, and the quotes
        // later mark the bold range; a null serviceName becomes the literal text "null" in quotes.
        val formattedText = String.format(text, "\"$serviceName\"")
        val firstSymbolIndex = formattedText.indexOf('\"')
        // The end index is exclusive, hence the +1. In Service "X" off, the first quote is at 8
        // and the last at 10, so bold covers 8 to 11, which is both quotes and the name.
        val lastSymbolIndex = formattedText.lastIndexOf('\"') + 1
        return SpannableString(formattedText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                firstSymbolIndex,
                lastSymbolIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding when the fragment is destroyed, so viewBinding throws if it is read
        // after this.
        _viewBinding = null
    }

    companion object {
        /**
         * Constant tag exposed to callers; nothing in this class reads it.
         */
        const val TAG = "NotAvailableOnTariffDialog"

        @JvmStatic
        fun newInstance(serviceName: String) = NotAvailableOnTariffDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_SERVICE_NAME, serviceName)
            }
        }
    }
}
