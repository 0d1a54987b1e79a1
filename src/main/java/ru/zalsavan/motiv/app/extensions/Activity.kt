/*
 * Activity-side helpers: one measures the status bar, and the others open the account-switching
 * dialogs on the activity's supportFragmentManager. The non-extension functions take the activity
 * as a parameter. JvmName keeps the wrapper's JVM name apart from the extension's, which would
 * otherwise compile to the same static signature.
 */
package ru.zalsavan.motiv.app.extensions

import android.annotation.SuppressLint
import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Height of the status bar in pixels: from the window insets once the window is attached,
 * otherwise the system's status_bar_height dimension (0 if it has none).
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Activity.getStatusBarHeight(): Int {
    // Before the decor view is attached, getRootWindowInsets returns null and the code falls
    // through to the resource lookup. Otherwise the top of the statusBars insets is the bar's
    // height.
    ViewCompat.getRootWindowInsets(window.decorView)?.let {
        return it.getInsets(WindowInsetsCompat.Type.statusBars()).top
    }
    // getIdentifier returns 0 when no such resource exists, hence the id > 0 check.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Shows the account switching process dialog over the whole activity.
 */
fun androidx.appcompat.app.AppCompatActivity.showAccountSwitchingProcessDialog() {
    ru.zalsavan.motiv.app.dialogs.AccountSwitchingProcessDialog.newInstance()
        .show(supportFragmentManager, ru.zalsavan.motiv.app.dialogs.AccountSwitchingProcessDialog.TAG)
}

/**
 * Activity form of [androidx.fragment.app.Fragment.showSwitchToMainAccountDialog]: the warning
 * before switching to the main account, shown on the activity's fragment manager.
 */
fun showSwitchToMainAccountDialog(activity: androidx.appcompat.app.AppCompatActivity, onConfirm: () -> Unit) {
    // onConfirm is handed to the dialog unchanged; this function only builds the dialog and shows
    // it under the tag "WarningDialog".
    ru.zalsavan.motiv.app.dialogs.WarningDialog.newInstance(
        title = activity.getString(ru.zalsavan.motiv.app.R.string.switch_to_main_account_title),
        description = activity.getString(ru.zalsavan.motiv.app.R.string.switch_to_main_description),
        onConfirm = onConfirm
    ).show(activity.supportFragmentManager, "WarningDialog")
}

/** Activity form of the account switching process dialog. */
@JvmName("showAccountSwitchingProcessDialogFor")
fun showAccountSwitchingProcessDialog(activity: androidx.appcompat.app.AppCompatActivity) =
    activity.showAccountSwitchingProcessDialog()
