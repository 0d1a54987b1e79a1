package ru.zalsavan.motiv.app.extensions

import androidx.fragment.app.Fragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.dialogs.AccountSwitchingProcessDialog
import ru.zalsavan.motiv.app.dialogs.WarningDialog

/**
 * Shows a warning dialog before switching to the main account.
 * @param onConfirm Callback passed to the dialog as its confirm action.
 */
fun Fragment.showSwitchToMainAccountDialog(onConfirm: () -> Unit) {
    val title = getString(R.string.switch_to_main_account_title)
    val description = getString(R.string.switch_to_main_description)
    // The dialog goes on childFragmentManager, so it is owned by this fragment and dismissed with
    // it; the cancel action is null.
    WarningDialog.newInstance(
        title = title,
        description = description,
        onConfirm = onConfirm,
        onCancel = null
    ).show(childFragmentManager, "WarningDialog")
}

/**
 * Shows the account switching process dialog.
 */
fun Fragment.showAccountSwitchingProcessDialog() {
    // The dialog cannot be dismissed by the user and is created with a fixed 3000 ms delay.
    AccountSwitchingProcessDialog.newInstance(
        playFullAnimation = false,
        animationDuration = 3000L
    ).apply { isCancelable = false }.show(childFragmentManager, "AccountSwitchingProcessDialog")
}
