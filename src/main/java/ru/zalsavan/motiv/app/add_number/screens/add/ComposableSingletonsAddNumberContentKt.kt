/*
 * Holds a composable that tracks the contacts-read permission, keeps the typed phone number and
 * the contact list in remembered state, and passes them to AddNumberContent. The permission flags
 * are read again on every recomposition, but contacts load only on the first composition, so the
 * list stays empty if the permission is granted later.
 */
package ru.zalsavan.motiv.app.add_number.screens.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import ru.zalsavan.motiv.app.add_number.models.Contact
import ru.zalsavan.motiv.app.utils.ContactsUtil

/**
 * rememberPermissionState and the isGranted and shouldShowRationale status extensions are
 * experimental Accompanist API, so the object must opt in.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal object ComposableSingletonsAddNumberContentKt {
  // AddNumberContent wired with local state and no-op callbacks
  internal val `lambda$-1771694116`: @Composable () -> Unit = {
        val context = LocalContext.current
        val permissionState = rememberPermissionState("android.permission.READ_CONTACTS")
        val contacts = remember { mutableStateOf(emptyList<Contact>()) }
        val phoneNumber = remember { mutableStateOf("") }
        val isPermissionGranted = permissionState.status.isGranted
        val shouldShowRationale = permissionState.status.shouldShowRationale
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            // Keyed on Unit, this effect runs once per entry into composition, using the grant
            // flag captured at that moment.
            if (isPermissionGranted) {
                // AddNumberContent receives this same state object, so writing it makes that
                // content recompose with the loaded list.
                contacts.value = ContactsUtil.getContactsList(context)
            }
        }
        AddNumberContent(
            phoneNumber,
            false,
            null,
            false,
            isPermissionGranted,
            shouldShowRationale,
            contacts,
            focusRequester,
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
