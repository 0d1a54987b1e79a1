/*
 * Draws the chat header: a full-width surface showing the current operator, collected from
 * `pririNor.operator`, beside an overflow menu with two actions. The first action calls
 * `fetchMessages` in a coroutine. The second sends diagnostic parameters, but only once both
 * location and phone-state permissions are granted; otherwise it either asks for them or shows the
 * caller's warning dialog. The caller owns `hasRequestedPermissions` and learns through
 * `permissionRequested` that a request was launched. The menu's open flag is local state, cleared
 * on dismiss or when an action's coroutine finishes.
 */
package ru.zalsavan.motiv.app.chat.components

import android.Manifest
import android.util.Log
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pririnor.pririnor_sdk.IPririNor
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.utils.ChatUtils

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AppBar(
    pririNor: IPririNor,
    phoneNumber: String,
    userName: String,
    hasRequestedPermissions: Boolean,
    onShowWarningDialog: () -> Unit,
    onShowSnackbar: (String, SnackbarDuration) -> Unit,
    permissionRequested: () -> Unit
) {
    // Each new value emitted by the operator state recomposes the header.
    val operator by pririNor.operator.collectAsState()
    // Jobs launched here are cancelled when `AppBar` leaves composition, so a send still in
    // progress is cut off.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Both permissions are checked together, so `allPermissionsGranted` is false if either one is
    // missing.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    )

    val allPermissionsGranted = permissionsState.allPermissionsGranted
    val hasRevokedPermissions = permissionsState.revokedPermissions.isNotEmpty()

    // Uses `remember`, not a saveable state, so an open menu closes after a configuration change.
    var expanded by remember { mutableStateOf(false) }

    val backgroundColor = if (isSystemInDarkTheme()) HeaderBackgroundDark else HeaderBackgroundLight

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = backgroundColor,
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // `weight(1f)` gives the operator all the width the icon button leaves, which
                // pushes the menu button to the end of the row.
                Operator(operator = operator, modifier = Modifier.weight(1f))
                // The `Box` anchors the dropdown to the button's position.
                Box(contentAlignment = Alignment.TopStart) {
                    IconButton(onClick = { expanded = true }) {
                        topBarIcon()
                    }

                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                    ) {
                        DropdownMenuItem(
                            onClick = {
                                scope.launch {
                                    pririNor.fetchMessages()
                                    // The menu closes only after `fetchMessages` returns; if it
                                    // throws, the menu stays open.
                                    expanded = false
                                }
                            }
                        ) {
                            topBarMenuItem1()
                        }

                        DropdownMenuItem(
                            onClick = {
                                if (allPermissionsGranted) {
                                    scope.launch {
                                        // The indefinite snackbar stays until it is replaced by
                                        // the short one after sending; if the work in between
                                        // throws, it is never replaced.
                                        onShowSnackbar("Сбор диагностических данных...", SnackbarDuration.Indefinite)
                                        val clientParams = ChatUtils.getClientParams(context, userName)
                                        val diagnosticData = ChatUtils.getDiagnosticData(context)
                                        // Client parameters come first and diagnostic data second
                                        // in the combined value that is logged and sent.
                                        val params = clientParams + diagnosticData
                                        Log.d("Chat", "AppBar: $params")
                                        val message = context.getString(ru.zalsavan.motiv.app.R.string.dear_subscriber)
                                        pririNor.sendClientParams(
                                            message,
                                            "+7$phoneNumber",
                                            params
                                        )
                                        onShowSnackbar("Диагностические данные отправлены", SnackbarDuration.Short)
                                        expanded = false
                                    }
                                } else if (hasRequestedPermissions && hasRevokedPermissions) {
                                    // The dialog is shown instead of launching another request,
                                    // and the menu stays open.
                                    onShowWarningDialog()
                                } else {
                                    permissionsState.launchMultiplePermissionRequest()
                                    // Called after the request is launched, so the caller can mark
                                    // it requested and the next tap can reach the warning branch.
                                    permissionRequested()
                                }
                            }
                        ) {
                            topBarMenuItem2()
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
private fun topBarIcon() {
    // A null description leaves this button without a label for screen readers.
    Icon(Icons.Default.MoreVert, contentDescription = null)
}

@Composable
private fun topBarMenuItem1() {
    // Both menu labels come from string resources, unlike the hardcoded snackbar texts.
    Text(text = stringResource(R.string.chat_refresh_messages))
}

@Composable
private fun topBarMenuItem2() {
    Text(text = stringResource(R.string.chat_send_diagnostic_data))
}
