/*
 * A bottom sheet that shows an HTML description passed in through its arguments and sends any link
 * taps to OpeningWebResourcesViewModel. When the view is created, it binds the layout, reads the
 * argument, wires the close button and then renders the text, in that order. The binding exists
 * only between onViewCreated and onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.BottomsheetAboutOptionLeftoversOnTripsBinding
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

private const val ARG_ROAMING_DESCRIPTION = "arg_roaming_description"

@AndroidEntryPoint
class AboutOptionLeftoversOnTrips : Hilt_AboutOptionLeftoversOnTrips(
    R.layout.bottomsheet_about_option_leftovers_on_trips
) {
    companion object {
        const val TAG = "AboutOptionAdditionalNumberBottomSheet"

        /**
         * Stores the text in the fragment arguments rather than a field, so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(roamingDescription: String) = AboutOptionLeftoversOnTrips().apply {
            val args = Bundle().apply {
                putString(ARG_ROAMING_DESCRIPTION, roamingDescription)
            }
            arguments = args
        }
    }

    private var _viewBinding: BottomsheetAboutOptionLeftoversOnTripsBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Stays null if the argument is missing, and updateUi then leaves the description empty.
     */
    private var roamingDescription: String? = null

    internal val webResourcesViewModel by viewModels<OpeningWebResourcesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = BottomsheetAboutOptionLeftoversOnTripsBinding.bind(view)
        setUpUi()
    }

    private fun setUpUi() {
        // Arguments must be read before updateUi, which depends on roamingDescription.
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun setUpArguments() {
        roamingDescription = requireArguments().getString(ARG_ROAMING_DESCRIPTION)
    }

    private fun setUpClicks() {
        with(viewBinding) {
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun updateUi() {
        with(viewBinding) {
            roamingDescription?.run {
                val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val str = SpannableString(spanned)
                // Links open through the view model instead of the default URL handling
                str.getSpans(0, str.length, URLSpan::class.java).forEach { span ->
                    val start = str.getSpanStart(span)
                    val end = str.getSpanEnd(span)

                    str.removeSpan(span)

                    str.setSpan(object : ClickableSpan() {
                        // The lambda captures the original span's URL, so each replacement opens
                        // its own link.
                        override fun onClick(widget: View) { webResourcesViewModel.onResourceClicked(span.url) }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                tvDescription.text = str
                // Without LinkMovementMethod the TextView does not pass taps to the
                // ClickableSpans.
                tvDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _viewBinding = null
    }
}
