/*
 * Sends the user to this app's details page in the system settings, through a result launcher that
 * the caller owns.
 */
package ru.zalsavan.motiv.app.offline.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * Opens this app's page in the system settings through [launcher], so the user can grant a
 * permission the system no longer asks for. The launcher's result is not used here.
 */
fun openAppSettings(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // Builds a package: URI from the running app's package name, which the details settings action
    // needs to pick the app.
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    )
    launcher.launch(intent)
}
