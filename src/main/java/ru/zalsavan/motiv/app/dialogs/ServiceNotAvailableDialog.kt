/*
 * Shows a full-screen dimmed dialog with a centered card and two buttons. Each button reports the
 * tap to an optional ConfirmationClickListener and then dismisses the dialog. The view binding
 * exists only from onViewCreated to onDestroyView. setUpUi sizes the card and stretches the window
 * during onViewCreated. The listener is a plain field, so a dialog rebuilt by the framework has
 * none, and taps then only dismiss it.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogServiceNotAvailableBinding

class ServiceNotAvailableDialog : DialogFragment(R.layout.dialog_service_not_available) {

    private var _viewBinding: DialogServiceNotAvailableBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * null outside that window.
     */
    private val binding get() = _viewBinding!!

    private var confirmationClickListener: ConfirmationClickListener? = null

    companion object {
        const val TAG = "ServiceNotAvailableDialog"

        @JvmStatic
        fun newInstance(): ServiceNotAvailableDialog {
            return ServiceNotAvailableDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
    }

    /**
     * Call after newInstance and before the user taps; with no listener set, both buttons only
     * dismiss.
     */
    fun setDialogClickListener(listener: ConfirmationClickListener) {
        confirmationClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = DialogServiceNotAvailableBinding.bind(view)

        setUpUi()
    }

    private fun setUpUi() = with(binding) {
        changeLayoutParams()
        setUpClicks()
    }

    private fun changeLayoutParams() {
        // Card width is the screen width minus both margins: with a 1080 px display and a 48 px
        // margin it is 984 px, leaving 48 px on each side.
        val displayWidth = resources.displayMetrics.widthPixels
        val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        // The cast throws if the root's layout params are not MarginLayoutParams.
        val layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = displayWidth - margin * 2
            marginStart = margin
            marginEnd = margin
        }
        binding.root.layoutParams = layoutParams

        // Stretches the window over the whole screen and fills it with the dimmed color, so the
        // sized card sits centered on a dimmed backdrop; a null window skips this.
        requireDialog().window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.color.color_dimmed_background)
            window.attributes = window.attributes
                .apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER
                }
        }
    }

    private fun setUpClicks() = with(binding) {
        btnClose.setOnClickListener {
            // The listener runs before dismiss, so it is called while the dialog is still
            // attached.
            confirmationClickListener?.onCloseButtonClicked()
            dismiss()
        }

        btnConfigureTariff.setOnClickListener {
            confirmationClickListener?.onConfirmButtonClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }
}
