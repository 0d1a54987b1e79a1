/*
 * Shows a full-screen announcement whose title, text and optional button come from the arguments
 * bundle built by newInstance. Once the view is bound, setUpUi sizes the card and window, reads
 * the arguments, wires the clicks, fills the views and starts observing the shared view model's
 * error state. The button passes its link to the view model and closes the dialog. An error shows
 * a separate alert whose OK button clears that error.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogImportantAnnouncementBinding
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

@AndroidEntryPoint
class ImportantAnnouncementDialog :
    Hilt_ImportantAnnouncementDialog(R.layout.dialog_important_announcement) {

    // The activity keeps the view model: the dialog closes at once, while the token exchange goes on.
    private val viewModel: OpeningWebResourcesViewModel by activityViewModels()

    private var _viewBinding: DialogImportantAnnouncementBinding? = null
    private val viewBinding: DialogImportantAnnouncementBinding
        get() = _viewBinding!!

    private var title: String? = null
    private var text: String? = null
    private var isShowButton: Boolean = false
    private var buttonText: String? = null
    private var buttonLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a DialogFragment style only takes effect if it is set before
        // the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = DialogImportantAnnouncementBinding.bind(view)
        setUpUi()
    }

    /**
     * Order matters: getValuesFromArguments must fill the fields before updateUi reads them, and
     * every step needs the binding set in onViewCreated.
     */
    private fun setUpUi() {
        changeLayoutParams()
        getValuesFromArguments()
        setUpClicks()
        updateUi()
        handleError()
    }

    private fun handleError() {
        viewModel.apply {
            errorState.observeWithLifecycle(
                this@ImportantAnnouncementDialog, Lifecycle.State.STARTED
            ) { errorText ->
                errorText?.let {
                    // Any non-null error shows the same generic auth_error_text, not the emitted
                    // text, while null is ignored by the let.
                    val errorMessage = getString(R.string.auth_error_text)
                    showErrorDialog(errorMessage)
                }
            }
        }
    }

    private fun showErrorDialog(errorText: String) {
        // The alert is shown only while this dialog still has a view, so an error that arrives
        // after onDestroyView is not displayed.
        if (view != null) {
            val builder = MaterialAlertDialogBuilder(
                requireContext(), R.style.Motiv_App_MaterialAlertDialog
            )
            builder.setMessage(errorText)
            builder.setPositiveButton("OK") { dialogInterface, _ ->
                viewModel.clearErrorState()
                dialogInterface.dismiss()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    private fun changeLayoutParams() {
        val displayWidth = resources.displayMetrics.widthPixels
        val cornersMargin = resources
            .getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        // The cast assumes the root's parent gives it MarginLayoutParams and throws
        // ClassCastException otherwise.
        val nonScaledSizeParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // With a 1080 px wide display and a 48 px margin, the card becomes 984 px wide with 48 px
        // on each side.
        nonScaledSizeParams.width = displayWidth - cornersMargin * 2
        nonScaledSizeParams.marginStart = cornersMargin
        nonScaledSizeParams.marginEnd = cornersMargin
        viewBinding.root.layoutParams = nonScaledSizeParams
        requireDialog().window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.color.color_dimmed_background)
            it.attributes.apply {
                // The window fills the screen with the dimmed background, and the sized card sits
                // centered inside it.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                // Reassigning the attributes is what applies them, because editing the returned
                // object alone does not update the window.
                it.attributes = this
            }
        }
    }

    private fun getValuesFromArguments() {
        requireArguments().run {
            title = getString(ARG_TITLE)
            text = getString(ARG_TEXT)
            // getBoolean gives false when the key is missing, and the getString calls give null
            // for absent or null values.
            isShowButton = getBoolean(ARG_IS_SHOW_BUTTON)
            buttonText = getString(ARG_BUTTON_TEXT)
            buttonLink = getString(ARG_BUTTON_LINK)
        }
    }

    private fun setUpClicks() {
        viewBinding.apply {
            btnImportantAnnouncement.setOnClickListener {
                // The link is handed to the view model before dismiss, so the request outlives
                // this dialog.
                openLink()
                dismiss()
            }
            btnClose.setOnClickListener { dismiss() }
        }
    }

    private fun openLink() {
        // With no link, the button click only closes the dialog.
        buttonLink?.let {
            viewModel.onResourceClicked(it)
        }
    }

    private fun updateUi() {
        viewBinding.apply {
            tvImportantAnnouncementTitle.text = title
            tvImportantAnnouncementText.text = text
            btnImportantAnnouncement.isVisible = isShowButton
            // Set even when the button is hidden, and a null buttonText shows as empty.
            btnImportantAnnouncement.text = buttonText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views.
        _viewBinding = null
    }

    companion object {
        const val TAG = "ImportantAnnouncementDialog"

        private const val ARG_TITLE = "arg_title"
        private const val ARG_TEXT = "arg_text"
        private const val ARG_IS_SHOW_BUTTON = "arg_is_show_button"
        private const val ARG_BUTTON_TEXT = "arg_button_text"
        private const val ARG_BUTTON_LINK = "arg_button_link"

        /**
         * All values go into the arguments, which the fragment saves and restores, so a recreated
         * dialog reads the same values.
         */
        fun newInstance(
            title: String,
            text: String,
            isShowButton: Boolean,
            buttonText: String? = null,
            buttonLink: String? = null
        ): ImportantAnnouncementDialog =
            ImportantAnnouncementDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_TEXT, text)
                    putBoolean(ARG_IS_SHOW_BUTTON, isShowButton)
                    putString(ARG_BUTTON_TEXT, buttonText)
                    putString(ARG_BUTTON_LINK, buttonLink)
                }
            }
    }
}
