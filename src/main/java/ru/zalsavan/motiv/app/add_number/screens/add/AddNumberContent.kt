/*
 * Renders an add-number screen: a phone input field, an optional inline error, a "learn more"
 * link, a contacts-permission card when access is missing, and a name-sorted list of contacts
 * filtered by the search text. While work is in progress, a centred spinner is drawn over the
 * screen. The caller supplies all state as parameters and receives every user action through
 * callbacks, so it owns validation, permission and the search text. Filtering is remembered
 * against the search text and contact list. A preview renders the screen with no text, no contacts
 * and permission already granted.
 */
package ru.zalsavan.motiv.app.add_number.screens.add

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.components.ContactItem
import ru.zalsavan.motiv.app.add_number.components.PermissionCard
import ru.zalsavan.motiv.app.add_number.components.PhoneInputField
import ru.zalsavan.motiv.app.add_number.models.AddNumberError
import ru.zalsavan.motiv.app.add_number.models.Contact
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.extensions.getOnlyDigitsFromPhoneNumber

/**
 * Stateless apart from remembered values. Callers must update searchText and contacts themselves,
 * since onTextChanged only reports the new text.
 */
@Composable
fun AddNumberContent(
    searchText: MutableState<String>,
    isPhoneNumberValid: Boolean,
    error: AddNumberError? = null,
    isInProgress: Boolean = false,
    isPermissionGranted: Boolean,
    permissionShouldShowRationale: Boolean,
    contacts: MutableState<List<Contact>>,
    focusRequester: FocusRequester,
    showAboutAddingNumbers: Boolean,
    onPermissionRequested: () -> Unit,
    onScreenOutsidePhoneInputFieldClicked: () -> Unit,
    onTextChanged: (String) -> Unit,
    onClearClicked: () -> Unit,
    onContinueClicked: (String) -> Unit,
    onAboutAddingNumbersClicked: () -> Unit = {},
    onContactClicked: (String) -> Unit,
) {
    // Remembered so the same interaction source survives recompositions of the background click
    // handler.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Reading both state values here subscribes this composable to them, and the keys make the
    // filter rerun only when either value changes.
    val filteredContacts = remember(searchText.value, contacts.value) {
        // A blank query, including whitespace only, shows every contact unfiltered.
        if (searchText.value.isBlank()) {
            contacts.value
        } else {
            // Name matching is a case-insensitive substring test, so "ann" matches "Anna".
            val filteredByName = contacts.value.filter { contact ->
                contact.name.contains(searchText.value, ignoreCase = true)
            }

            // The query is reduced to digits before matching, so formatting characters typed into
            // the field do not block a number match. For example, the query "222" matches no name
            // in [Anna, Boris], and Boris is returned if his number contains "222".
            val filteredByNumber = contacts.value.filter { contact -> contact.number.contains(
                searchText.value.getOnlyDigitsFromPhoneNumber()
            ) }

            // Fall back to matching by phone digits when no name matches
            if (filteredByName.isEmpty()) {
                (filteredByName union filteredByNumber).distinct()
            } else {
                // When any name matches, number matches are ignored, even if other contacts'
                // numbers would match too.
                filteredByName
            }
        }
    }


    // Centre alignment places the progress indicator, drawn after the list, in the middle of the
    // screen on top of it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {

        // The whole list area is clickable with no ripple, so taps outside the input field reach
        // onScreenOutsidePhoneInputFieldClicked. The caller can use this, for example, to drop
        // focus.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onScreenOutsidePhoneInputFieldClicked()
                },
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The input field is always the first list item, so it scrolls with the contacts.
            item {
                // The third argument flags an inline error using the same condition that shows the
                // red message below: a message is present and there is no title.
                PhoneInputField(
                    searchText.value,
                    isPhoneNumberValid,
                    error?.errorMessage != null && error.errorTitle == null,
                    isPermissionGranted = isPermissionGranted,
                    phoneIconResId = R.drawable.ic_phone,
                    clearTextIconResId = R.drawable.ic_close_outline,
                    addNumberIconResId = R.drawable.ic_add_number,
                    numberPlaceholderResId = R.string.add_number_placeholder_text,
                    placeholderColorResId = R.color.placeholder_color,
                    textFieldColorResId = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                    focusRequester = focusRequester,
                    onTextChanged = { newText ->
                        onTextChanged(newText)
                    },
                    onClearClicked = {
                        onClearClicked()
                    },
                    onContinueClicked = { phoneNumber ->
                        onContinueClicked(phoneNumber)
                    }
                )
            }

            // Errors that carry a title are not shown in this list, so the caller is expected to
            // present them some other way.
            error?.let {
                if (error.errorTitle == null) {
                    error.errorMessage?.let{
                        item {
                            Text(
                                text = AnnotatedString(error.errorMessage),
                                modifier = Modifier
                                    .fillMaxWidth(),

                                style = TextStyle(
                                    color = Color.Red,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                ),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }

            // The link row appears only when the caller asks for it. The callback defaults to
            // doing nothing.
            if (showAboutAddingNumbers) {
                item {
                    Text(
                        text = AnnotatedString(stringResource(id = R.string.learn_more_about_adding_numbers_text)),
                        modifier = Modifier
                            .clickable { onAboutAddingNumbersClicked() },
                        style = TextStyle(
                            color = colorResource(id = R.color.brightOrange),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                        )
                    )
                }
            }

            // The card is shown only while contacts access is missing. The two texts change
            // depending on whether the platform still allows showing a rationale.
            if (!isPermissionGranted) {
                item {
                    PermissionCard(
                        R.drawable.ic_contacts,
                        if (permissionShouldShowRationale) R.string.contacts_access_text else R.string.contacts_access_denied_text,
                        if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                        if (permissionShouldShowRationale) R.string.contacts_permission_description_text else R.string.contacts_permission_denied_description_text,
                        R.string.allow_text
                    ) {
                        onPermissionRequested()
                    }
                }
            }

            // Sorting happens on every composition of the list, after filtering. compareValues on
            // names uses natural String order, which is case-sensitive, so "anna" sorts after
            // "Boris".
            items(filteredContacts.sortedWith { contact1, contact2 -> compareValues(contact1.name, contact2.name) } ) { contact ->
                ContactItem(
                    contact = contact,
                    contactNameColorResId = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                    contactPhoneColorResId = R.color.text_secondary_color,
                    onContactClicked = { number ->
                        onContactClicked(number)
                    }
                )

            }
        }

        // Drawn last inside the Box, so it overlays the list. It does not block touches on the
        // list by itself.
        if (isInProgress) {
            CircularProgressIndicator()
        }
    }
}

@ThemePreviews
@Composable
fun AddNumberContentPreview() {
    AppTheme {
        // Permission is granted and every list is empty, so the preview shows only the input
        // field.
        AddNumberContent(
            searchText = remember { mutableStateOf("") },
            isPhoneNumberValid = false,
            isPermissionGranted = true,
            permissionShouldShowRationale = false,
            contacts = remember { mutableStateOf(listOf()) },
            focusRequester = remember {
                FocusRequester()
            },
            showAboutAddingNumbers = false,
            onPermissionRequested = {},
            onScreenOutsidePhoneInputFieldClicked = {},
            onTextChanged = {},
            onClearClicked = {},
            onContinueClicked = {},
            onAboutAddingNumbersClicked = {},
            onContactClicked = {}
        )
    }

}
