/*
 * Shows the chat and layers up to three dialogs over it: a daily notifications prompt, a
 * permission warning that can open the app's system settings page, and an alert for link-opening
 * errors. The caller keeps the lasting choices. It passes in the day the prompt was last shown and
 * the don't-remind flag, and gets callbacks to update them. Link clicks go to the web resources
 * view model, and its error state drives the alert.
 */
package ru.zalsavan.motiv.app.chat.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.pririnor_sdk.IPririNor
import com.onesignal.OneSignal
import java.time.LocalDate
import java.time.ZoneId
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.AlertTextDialog
import ru.zalsavan.motiv.app.reusable.WarningDialog
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

@Composable
internal fun ChatScreen(
    pririnor: IPririNor,
    phoneNumber: String,
    userName: String,
    showWarningDialog: Boolean,
    dontRemindNotificationsPermission: Boolean,
    notificationsPermissionLastShown: Long,
    onAllowClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onAllowNotificationsClicked: () -> Unit,
    onDontRemindClicked: () -> Unit,
    pushDialogShowed: () -> Unit,
    webResourcesViewModel: OpeningWebResourcesViewModel = hiltViewModel()
) {
    // Collection pauses whenever the lifecycle drops below started.
    val errorState = webResourcesViewModel.errorState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // The effect below can only set this to true, and every notifications dialog callback sets it
    // back to false.
    val showPushDialog = remember { mutableStateOf(false) }

    // Offer the notifications dialog at most once a day, unless already granted or declined for good
    LaunchedEffect(Unit) {
        if (OneSignal.Notifications.permission) return@LaunchedEffect
        if (dontRemindNotificationsPermission) return@LaunchedEffect
        val todayEpochDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
        // Both values are epoch-day counts. If the prompt was last shown on day 19800 and today is
        // 19800, it stays hidden; on day 19801 it shows again.
        if (notificationsPermissionLastShown == todayEpochDay) return@LaunchedEffect
        showPushDialog.value = true
    }

    Chat(
        pririnor = pririnor,
        phoneNumber = phoneNumber,
        userName = userName,
        onCLickLink = {
            webResourcesViewModel.onResourceClicked(it)
       }
    )

    if (showPushDialog.value) {
        // This runs in the composition body, not in a callback, so it fires on the first
        // composition with the flag set and again on any recomposition while the dialog is open.
        pushDialogShowed()

        WarningDialog(
            imageResId = R.drawable.ic_status_error,
            warningTitle = stringResource(id = R.string.notifications_remind_title),
            warningMessage = stringResource(id = R.string.notifications_remind_description),
            buttonActionText = stringResource(id = R.string.allow_notifications),
            buttonCancelText = stringResource(id = R.string.dont_remind_text),
            onActionClicked = {
                onAllowNotificationsClicked()
                showPushDialog.value = false
            },
            onCancelClicked = {
                onDontRemindClicked()
                showPushDialog.value = false
            },
            onDismissRequest = {
                showPushDialog.value = false
            }
        )
    }

    if (showWarningDialog) {
        // The caller owns this dialog's visibility, and neither button hides it here. Allow
        // notifies the caller, then opens the system app-details screen for this package through a
        // package: URI.
        WarningDialog(
            imageResId = R.drawable.ic_status_error,
            warningTitle = stringResource(id = R.string.no_access_to_diagnostic),
            warningMessage = stringResource(id = R.string.provide_your_exact_location_phone_state),
            buttonActionText = stringResource(R.string.allow_text),
            buttonCancelText = stringResource(R.string.cancel_text),
            onActionClicked = {
                onAllowClicked()
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts(
                    "package",
                    context.packageName,
                    null
                )
                intent.data = uri
                context.startActivity(intent)
            },
            onCancelClicked = {
                onCancelClicked()
            }
        )
    }

    // A non-null error string shows the alert. Dismissing clears the view model's error, which
    // removes the dialog on recomposition.
    errorState.value?.let {
        AlertTextDialog(
            text = it,
            confirmButtonText = stringResource(id = R.string.ok_text),
            onDismiss = { webResourcesViewModel.clearErrorState() }
        )
    }
}
