/*
 * Shows a centered, full-window confirmation for deleting the account, with yes and no buttons. A
 * caller creates it through newInstance, registers a ConfirmationClickListener with
 * setDialogClickListener, and shows it under TAG. onViewCreated then binds the layout, sizes the
 * content and wires the buttons. Each button notifies the listener, if one is set, and then
 * dismisses the dialog.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogDeleteAccountConfirmationBinding

class DeleteAccountConfirmationDialog : DialogFragment(R.layout.dialog_delete_account_confirmation) {
    private var _viewBinding: DialogDeleteAccountConfirmationBinding? = null
    /**
     * Throws when read outside the span from onViewCreated to onDestroyView, because _viewBinding
     * is null there.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Optional; when it is unset, the buttons still dismiss the dialog but report nothing.
     */
    private var confirmationClickListener: ConfirmationClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog title so that only the layout content is drawn.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
    }

    fun setDialogClickListener(listener: ConfirmationClickListener) {
        this.confirmationClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = DialogDeleteAccountConfirmationBinding.bind(view)
        setUpUi()
    }

    private fun setUpUi() {
        changeLayoutParams()
        setUpClicks()
    }

    /**
     * The content width is the screen width minus one margin on each side, so 1080 px with a 16 px
     * margin gives 1048 px. The window itself fills the screen, with the dimmed color behind the
     * centered content.
     */
    private fun changeLayoutParams() {
        val screenWidth = resources.displayMetrics.widthPixels
        val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        val rootPadding = margin * 2
        viewBinding.root.layoutParams = (viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = screenWidth - rootPadding
            marginStart = margin
            marginEnd = margin
        }
        requireDialog().window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.color.color_dimmed_background)
            it.attributes = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun setUpClicks() {
        viewBinding.btnYes.setOnClickListener {
            confirmationClickListener?.onConfirmButtonClicked()
            dismiss()
        }

        viewBinding.btnNo.setOnClickListener {
            confirmationClickListener?.onCancelButtonClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    companion object {
        const val TAG = "DeleteAccountConfirmationDialog"

        @JvmStatic
        fun newInstance() = DeleteAccountConfirmationDialog()
    }
}
