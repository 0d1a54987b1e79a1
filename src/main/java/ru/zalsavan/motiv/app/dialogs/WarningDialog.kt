/*
 * Shows a centred warning with a title, a message, and either confirm and cancel buttons or a
 * single dismiss button. newInstance stores the texts and a hasListeners flag in the arguments and
 * keeps the callbacks as fields. onCreate reads the arguments back. onViewCreated wires the
 * clicks, fills the texts and sizes both the root view and the window. Each button runs its
 * callback if one is set and then dismisses; cancel and dismiss both use onCancelListener.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogWarningBinding

class WarningDialog : DialogFragment() {

    private var _binding: DialogWarningBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by newInstance: the texts through the arguments, so a recreated dialog shows them again;
     * the listeners as plain fields, which a recreated dialog does not have.
     */
    private var title: String = ""
    private var description: String = ""
    private var showDismissButton: Boolean = false
    private var dismissButtonText: String = ""
    private var onConfirmListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog itself is built, and onCreate runs before
        // that.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
        arguments?.let {
            title = it.getString("title", "")
            description = it.getString("description", "")
            // getBoolean gives false for a missing key, so without arguments the confirm and
            // cancel buttons stay.
            showDismissButton = it.getBoolean("showDismissButton")
            dismissButtonText = it.getString("dismissButtonText", "")
            // Recreated without the listeners it was given, its buttons could not act: it closes.
            if (savedInstanceState != null && it.getBoolean("hasListeners")) dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    private fun setUpUi() {
        setUpClicks()
        updateUi()
        changeLayoutParams()
    }

    private fun setUpClicks() {
        binding.apply {
            btnConfirm.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still attached.
                onConfirmListener?.invoke()
                dismiss()
            }
            btnCancel.setOnClickListener {
                onCancelListener?.invoke()
                dismiss()
            }
            btnDismiss.setOnClickListener {
                // The dismiss button behaves like cancel and calls onCancelListener, not
                // onConfirmListener.
                onCancelListener?.invoke()
                dismiss()
            }
        }
    }

    private fun updateUi() {
        binding.apply {
            tvTitle.text = title
            tvMessage.text = description

            // Only the true case changes anything; otherwise the layout's own visibilities stay,
            // and dismissButtonText is not shown.
            if (showDismissButton) {
                btnConfirm.visibility = View.GONE
                btnCancel.visibility = View.GONE
                btnDismiss.visibility = View.VISIBLE
                btnDismiss.text = dismissButtonText
            }
        }
    }

    private fun changeLayoutParams() {
        val screenWidth = resources.displayMetrics.widthPixels
        val horizontalMargin =
            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

        val layout = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 1080 px wide screen with a 48 px margin gives 1080 - 2 * 48 = 984 px,
        // with 48 px on each side.
        layout.width = screenWidth - horizontalMargin * 2
        layout.marginStart = horizontalMargin
        layout.marginEnd = horizontalMargin
        binding.root.layoutParams = layout

        // The window fills the screen with the dimmed colour, while the root keeps its margins, so
        // the dimmed colour shows around the content.
        requireDialog().window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.color.color_dimmed_background)
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                // Assigning the attributes back makes the window apply the changed width, height
                // and gravity.
                window.attributes = this
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, and binding throws after this.
        _binding = null
    }

    companion object {
        const val TAG = "WarningDialog"

        fun newInstance(
            title: String,
            description: String,
            showDismissButton: Boolean = false,
            dismissButtonText: String = "",
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): WarningDialog {
            return WarningDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putBoolean("showDismissButton", showDismissButton)
                    putString("dismissButtonText", dismissButtonText)
                    // Lambdas cannot go into a Bundle, so only whether any callback was given is
                    // recorded; onCreate checks this after recreation.
                    putBoolean("hasListeners", onConfirm != null || onCancel != null)
                }
                this.onConfirmListener = onConfirm
                this.onCancelListener = onCancel
            }
        }
    }
}
