/*
 * Shows a screen where the user types a phone number or picks one from the device contacts, then
 * dials a USSD request built from a string-resource template and that number. The composable keeps
 * the number, its validity flag, the contacts list and a permission-request flag in remembered
 * state. It passes these and its callbacks to AddNumberContent, placed inside ScreenWithHeader.
 * Contacts are loaded only while READ_CONTACTS is granted. Typing, clearing and picking a contact
 * all recompute validity the same way: format the number, then check it.
 */
package ru.zalsavan.motiv.app.offline

import android.Manifest
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.delay
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.models.Contact
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberContent
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber
import ru.zalsavan.motiv.app.offline.utils.dialUssd
import ru.zalsavan.motiv.app.offline.utils.isValidPhoneNumber
import ru.zalsavan.motiv.app.offline.utils.openAppSettings
import ru.zalsavan.motiv.app.reusable.ScreenWithHeader
import ru.zalsavan.motiv.app.utils.ContactsUtil

/**
 * Screen for selecting or entering a phone number.
 *
 * This composable displays a screen with a title, back button,
 * and content for selecting or entering a phone number. It handles
 * permission requests for reading contacts and provides functionality
 * for entering a phone number, picking from contacts,
 * and making a USSD call.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun GetPhoneNumberScreen(onBackClick: () -> Unit = {}){
    val context = LocalContext.current

    val contactsPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS)
    val isPermissionGranted = contactsPermissionState.status.isGranted
    val shouldShowRationale = contactsPermissionState.status.shouldShowRationale
    // Records whether the permission dialog was launched. It is held with remember only, so it
    // resets whenever this composable leaves composition.
    val permissionRequestedState = remember { mutableStateOf(false) }
    // Passed to AddNumberContent as the MutableState itself rather than its value, so the content
    // can read it and also write it through onTextChanged.
    val phoneNumber = remember { mutableStateOf("") }
    val isValidNumber = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val contactsList = remember { mutableStateOf(listOf<Contact>())}
    // Read here because stringResource is composable and cannot be called inside the
    // onContinueClicked lambda. That lambda fills this template with String.format and the
    // formatted number, then passes the result to dialUssd.
    val askToCallBackCode =
        stringResource(R.string.ask_to_call_back_code_with_argument)

    // Keyed on Unit, so it runs once on entering composition. The short delay gives the input
    // field time to attach focusRequester. Calling requestFocus before that throws, so the
    // exception is logged rather than crashing the screen.
    LaunchedEffect(Unit) {
        try {
            delay(timeMillis = 100)
            focusRequester.requestFocus()
        } catch (e: Exception) {
            Log.e("AddNumberScreen", "AddNumberScreen: ", e)
        }
    }

    // The result callback is empty. This launcher only opens the app settings screen, and whatever
    // comes back from it is ignored here.
    val contract = ActivityResultContracts.StartActivityForResult()
    val launcher = rememberLauncherForActivityResult(contract) {}

    // Keyed on the grant status, so it runs on first composition and again whenever the status
    // changes. Contacts load as soon as access is granted, and if access is later revoked the
    // loaded list is left as it is.
    LaunchedEffect(isPermissionGranted) {
        if (isPermissionGranted) {
            // Replaces the whole list value, so AddNumberContent recomposes with the new contacts.
            contactsList.value = ContactsUtil.getContactsList(context)
        }
    }

    ScreenWithHeader(
        stringResource(R.string.pick_phone_number_text),
        Modifier,
        {
            Image(
                painter = painterResource(R.drawable.ic_arrow_back),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable {
                        onBackClick()
                    },
                contentDescription = null,
            )
        },
        null,
        TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = R.color.basic_background_color),)
    ) {
        // Progress and the about-adding-numbers section are fixed off on this screen.
        // onContinueClicked and onContactClicked both clear focus first, which hides the keyboard
        // before dialing or before the field is filled. Each edit path stores the raw text and
        // recomputes isValidNumber from the formatted copy, so the stored number stays
        // unformatted.
        AddNumberContent(
            searchText = phoneNumber,
            isPhoneNumberValid = isValidNumber.value,
            isInProgress = false,
            isPermissionGranted = isPermissionGranted,
            permissionShouldShowRationale = shouldShowRationale,
            contacts = contactsList,
            focusRequester = focusRequester,
            showAboutAddingNumbers = false,
            onPermissionRequested = {
                if (shouldShowRationale || !permissionRequestedState.value) {
                    // On the first tap, and when Android says a rationale should be shown (the user
                    // declined only softly), the system dialog can still appear, so it is requested.
                    // Otherwise the dialog may not appear at all, and only the settings screen can
                    // grant access.
                    permissionRequestedState.value = true
                    contactsPermissionState.launchPermissionRequest()
                } else {
                    openAppSettings(context, launcher)
                }
            },
            onScreenOutsidePhoneInputFieldClicked = {
                focusManager.clearFocus()
            },
            onTextChanged = { number ->
                phoneNumber.value = number
                isValidNumber.value =
                    phoneNumber.value.formatAsPhoneNumber(true).isValidPhoneNumber()
            },
            onClearClicked = {
                phoneNumber.value = ""
                isValidNumber.value =
                    phoneNumber.value.formatAsPhoneNumber(true).isValidPhoneNumber()
            },
            onContinueClicked = {contact ->
                focusManager.clearFocus()
                val formattedNumber = contact.formatAsPhoneNumber(true)
                val ussdCode = String.format(askToCallBackCode, formattedNumber)
                context.dialUssd(ussdCode)
            },
            onContactClicked = {number->
                focusManager.clearFocus()
                phoneNumber.value = number
                isValidNumber.value =
                    phoneNumber.value.formatAsPhoneNumber(true).isValidPhoneNumber()
            },
        )
    }
}
