/*
 * Asks the user to confirm unlinking an additional phone number in a bottom sheet. newInstance
 * stores the number in the arguments, and onViewCreated binds the view, reads the number back,
 * wires the buttons and shows a message with the number in bold. The unlink button passes the
 * number to the registered DeleteAdditionalNumberClickListener, and the cancel button reports a
 * cancel; both then dismiss the sheet. The listener is set from outside and is not kept in the
 * arguments.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.BottomsheetDeleteAdditionalNumberBinding
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber

class DeleteAdditionalNumberBottomSheet : BottomSheetDialogFragment(R.layout.bottomsheet_delete_additional_number) {
    private var _viewBinding: BottomsheetDeleteAdditionalNumberBinding? = null
    private val viewBinding get() = _viewBinding!!

    private var deleteAdditionalNumberClickListener: DeleteAdditionalNumberClickListener? = null

    /**
     * Stays null only when the arguments lack the number; then no message is set and unlink
     * reports nothing.
     */
    private var phoneNumber: String? = null

    fun setDeleteAdditionalNumberClickListener(listener: DeleteAdditionalNumberClickListener) {
        this.deleteAdditionalNumberClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = BottomsheetDeleteAdditionalNumberBinding.bind(view)
        setUpUi()
    }

    private fun setUpUi() {
        // Must run before updateUi, which reads phoneNumber.
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun setUpArguments() {
        phoneNumber = requireArguments().getString(ARG_PHONE_NUMBER)
    }

    private fun setUpClicks() {
        viewBinding.btnUnlink.setOnClickListener { onUnlinkButtonClicked() }
        viewBinding.btnCancel.setOnClickListener { onCancelButtonClicked() }
    }

    private fun updateUi() {
        phoneNumber?.let {
            // Only the last ten characters are formatted, so an eleven-character number loses its
            // first character before formatting.
            val formatted = it.takeLast(10).formatAsPhoneNumber()
            val info = getString(R.string.do_you_really_want_to_unlink_number, formatted)
            val spannableInfo = SpannableStringBuilder(info)
            // getString placed the formatted number inside the message, so its first occurrence is
            // found and bolded. The span end is exclusive, so a start of 20 with a 15-character
            // number bolds indices 20 to 34.
            val start = info.indexOf(formatted)
            val end = start + formatted.length
            spannableInfo.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvInfoText.text = spannableInfo
        }
    }

    private fun onUnlinkButtonClicked() {
        phoneNumber?.let { deleteAdditionalNumberClickListener?.onUnlinkButtonClicked(it) }
        dismiss()
    }

    private fun onCancelButtonClicked() {
        deleteAdditionalNumberClickListener?.onCancelButtonClicked()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        deleteAdditionalNumberClickListener?.onCancelButtonClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        fun newInstance(phoneNumber: String) = DeleteAdditionalNumberBottomSheet().apply {
            arguments = bundleOf(
                ARG_PHONE_NUMBER to phoneNumber
            )
        }
    }
}
