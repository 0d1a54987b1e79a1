/*
 * Shows a bottom sheet with HTML text whose links can be tapped, and a close button that dismisses
 * it. newInstance puts the text into the argument bundle. onViewCreated binds the layout given to
 * the constructor, reads the text back, wires the button and renders the text. The binding is only
 * held between onViewCreated and onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.PromotionBottomSheetBinding

class PromotionBottomSheet: BottomSheetDialogFragment(R.layout.promotion_bottom_sheet) {

    private var _viewBinding: PromotionBottomSheetBinding? = null
    /**
     * Throws IllegalStateException if read before onViewCreated sets the backing field or after
     * onDestroyView clears it.
     */
    private val viewBinding: PromotionBottomSheetBinding
        get() = checkNotNull(_viewBinding)

    private var infoText: String? = null

    companion object {
        const val TAG = "PromotionBottomSheet"
        private const val ARG_INFO_TEXT = "arg_info_text"

        /**
         * The text goes into arguments so the framework can restore it when it recreates the
         * fragment.
         */
        fun newInstance(infoText: String): PromotionBottomSheet {
            return PromotionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_INFO_TEXT, infoText)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _viewBinding = PromotionBottomSheetBinding.bind(view)
        setUpUi()
    }

    private fun setUpUi() {
        // setUpArguments must run before updateUi, or infoText is still null when the text is
        // rendered.
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun setUpArguments() {
        infoText = requireArguments().getString(ARG_INFO_TEXT)
    }

    private fun setUpClicks() {
        viewBinding.btnClose.setOnClickListener { onCloseButtonClicked() }
    }

    private fun updateUi() {
        // Each separator flag ends its block element with one line break instead of a blank line;
        // for example, two paragraphs are split by a single newline.
        viewBinding.tvInfoText.text = Html.fromHtml(
            infoText,
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
        )
        viewBinding.tvInfoText.isClickable = true
        // Without LinkMovementMethod, links are styled but do not respond to taps.
        viewBinding.tvInfoText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onCloseButtonClicked() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view.
        _viewBinding = null
    }

}
