/*
 * Shows a full-screen notice that the account is blocked, in one of two modes picked by the
 * arguments. When an additional phone number is given, the dialog can be dismissed, and the main
 * button opens a web page whose link is built from that number. Without a number, it ignores back,
 * outside taps and cancelling, and the main button opens settings instead. isNeedPersonalData
 * selects the texts and whether the unblock flag is set. The back-to-main-account callback is a
 * plain field set by newInstance, not part of the arguments bundle.
 */
package ru.zalsavan.motiv.app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import java.util.UUID

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogAccountBlockedBinding
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.fragments.main.WebViewFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.Constants

class AccountBlockedDialog : DialogFragment(R.layout.dialog_account_blocked) {

    private var _viewBinding: DialogAccountBlockedBinding? = null
    private val viewBinding: DialogAccountBlockedBinding get() = _viewBinding!!
    /**
     * These two fields are read from the arguments in onCreate and drive both the texts and the
     * click routing.
     */
    private var isNeedPersonalData: Boolean = false
    private var additionalPhoneNumber: String? = null
    /**
     * Set only by newInstance; when it is null, the back link just dismisses the dialog.
     */
    private var onBackToMainAccountListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
        isNeedPersonalData = arguments?.getBoolean(ARG_IS_NEED_PERSONAL_DATA) ?: false
        additionalPhoneNumber = arguments?.getString(ARG_ADDITIONAL_PHONE_NUMBER)
        // Cancelling is allowed only in the additional-number mode; onStart applies the matching
        // outside-touch and back-key rules.
        isCancelable = additionalPhoneNumber != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = DialogAccountBlockedBinding.bind(view)
        setUpUi()
    }

    private fun setUpUi() {
        setUpClicks()
        updateUi()
    }

    private fun updateUi() {

        viewBinding.descriptionText.text = getString(
            if (isNeedPersonalData) {
                R.string.description_blocked_number_personal_data
            } else {
                R.string.description_blocked_number_other
            }
        )

        viewBinding.infoText.text = getString(
            if (isNeedPersonalData) {
                R.string.info_verification
            } else {
                R.string.info_unblock_number
            }
        )
        viewBinding.btnVerify.text = getString(
            if (isNeedPersonalData) {
                R.string.button_verify
            } else {
                R.string.button_unblock
            }
        )

        // With no selected phone number, the back link is hidden. The verify button is then
        // anchored to the card's bottom with a 32-size margin, so the card does not end in empty
        // space.
        if (SessionManager.selectedPhoneNumber.isNotEmpty()) {
            viewBinding.tvBackToMainAccount.visibility = View.VISIBLE
        } else {
            val layoutParams = viewBinding.btnVerify.layoutParams as ConstraintLayout.LayoutParams
            // bottomToBottom takes the card's view id.
            layoutParams.bottomToBottom = viewBinding.cardContainer.id
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_huge_32)
            viewBinding.btnVerify.layoutParams = layoutParams

            viewBinding.tvBackToMainAccount.visibility = View.GONE
        }
    }

    private fun setUpClicks() {
        // A tap on the dimmed container closes the dialog only in the additional-number mode,
        // matching the cancelable setting.
        viewBinding.container.setOnClickListener {
            if (additionalPhoneNumber != null) {
                dismiss()
            }
        }
        viewBinding.btnVerify.setOnClickListener {
            handleClick()
        }
        viewBinding.tvBackToMainAccount.setOnClickListener {
            onBackToMainAccountListener?.invoke()
            dismiss()
        }
    }

    /**
     * Routing works as follows: any non-null additional number leads to the web page. Otherwise,
     * isNeedPersonalData true opens settings without the block flag, and false opens it with the
     * block flag set. For example, a null number with isNeedPersonalData false calls
     * openSettingsFragment(true).
     */
    private fun handleClick() {
        if (additionalPhoneNumber != null) {
            val pageLink = createPageLink()
            openWebViewFragment(pageLink)
        } else {
            if (isNeedPersonalData) {
                openSettingsFragment(false)
            } else {
                openSettingsFragment(true)
            }
        }
    }

    /**
     * The environment selects the string template. Both templates receive the base URL, the number
     * and a fresh random UUID, so every tap yields a different link.
     */
    private fun createPageLink(): String {
        return if (Constants.CURRENT_ENV == Constants.Environment.PROD) {
            getString(
                R.string.esia_link,
                Constants.BASE_URL,
                additionalPhoneNumber,
                generateRandomUUID().toString()
            )
        } else {
            getString(
                R.string.esia_test_link,
                Constants.BASE_URL,
                additionalPhoneNumber,
                generateRandomUUID().toString()
            )
        }
    }

    private fun generateRandomUUID(): UUID {
        return UUID.randomUUID()
    }


    private fun openWebViewFragment(link: String) {
        openFragment(
            WebViewFragment.newInstance(link),
            "add_number"
        )
        // The dialog closes once the web page has been put in place; the settings path leaves it
        // open.
        dismiss()
    }

    private fun openSettingsFragment(isUnblock: Boolean) {
        if (isUnblock) {
            // The flag is only ever set to true here, never cleared.
            CommonTransitionVariables.block = true
        }
        openFragment(
            SettingsFragment.newInstance(),
            "main_page"
        )
    }

    /**
     * The fragment replaces whatever is in the activity's R.id.container and is tagged with its
     * simple class name. It goes on the back stack only when a name is given, and both callers
     * pass one.
     */
    private fun openFragment(fragment: Fragment, backStackName: String? = null) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .apply {
                if (backStackName != null) {
                    addToBackStack(backStackName)
                }
                replace(
                    R.id.container,
                    fragment,
                    fragment.javaClass.simpleName
                )
            }
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog object exists by then; outside taps close it
        // only in the additional-number mode.
        dialog?.setCanceledOnTouchOutside(additionalPhoneNumber != null)
        if (additionalPhoneNumber == null) {
            // Swallow the back key so the dialog cannot be closed without an additional number
            dialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        // The order matters because changeLayoutParams runs second and overrides the window height
        // (MATCH_PARENT) and the background (dimmed colour) set by changeDialogParams.
        changeDialogParams()
        changeLayoutParams()
    }

    private fun changeDialogParams() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    private fun changeLayoutParams() {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        // The card is the screen width minus a margin on each side; for example, 1080 px with a 48
        // px margin gives 984 px.
        val calculatedWidth = width - (horizontalMargin * 2)
        // The cast needs the root to already have MarginLayoutParams, which holds once it is
        // attached inside the dialog window in onStart.
        val layoutParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = calculatedWidth
        layoutParams.marginStart = horizontalMargin
        layoutParams.marginEnd = horizontalMargin
        viewBinding.root.layoutParams = layoutParams

        val window = requireDialog().window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.color.color_dimmed_background)
            val windowParams = window.attributes
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.gravity = Gravity.CENTER
            window.attributes = windowParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    companion object {
        private const val ARG_IS_NEED_PERSONAL_DATA = "arg_is_need_personal_data"
        private const val ARG_ADDITIONAL_PHONE_NUMBER = "arg_additional_phone_number"

        @JvmStatic
        fun newInstance(
            isNeedPersonalData: Boolean,
            additionalPhoneNumber: String? = null,
            onBackToMainAccount: (() -> Unit)? = null
        ): AccountBlockedDialog {
            // The listener is assigned directly on the instance while the two values go into the
            // arguments bundle that onCreate reads.
            return AccountBlockedDialog().apply {
                onBackToMainAccountListener = onBackToMainAccount
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_NEED_PERSONAL_DATA, isNeedPersonalData)
                    putString(ARG_ADDITIONAL_PHONE_NUMBER, additionalPhoneNumber)
                }
            }
        }
    }
}
