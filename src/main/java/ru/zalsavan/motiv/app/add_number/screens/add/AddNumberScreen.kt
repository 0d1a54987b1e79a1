/*
 * Builds the screen for entering a phone number to add, with a contacts list available after
 * READ_CONTACTS is granted, a modal bottom sheet that shows either a service description or a SIM
 * card choice, and an error dialog. The view model's uiState is collected, and on every
 * recomposition it is copied into local loading, error and contacts state that feeds
 * AddNumberContent. User input writes the number and recomputes its validity through the view
 * model. The continue action opens the SIM sheet, and a choice there calls addPhoneNumber; a
 * success state then asks the view model to navigate on.
 */
package ru.zalsavan.motiv.app.add_number.screens.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.components.AddNumberErrorDialog
import ru.zalsavan.motiv.app.add_number.components.BottomSheetContentType
import ru.zalsavan.motiv.app.add_number.components.SimCardBottomSheetContent
import ru.zalsavan.motiv.app.add_number.models.AddNumberError
import ru.zalsavan.motiv.app.add_number.models.Contact
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber
import ru.zalsavan.motiv.app.reusable.AboutServiceBottomSheetContent

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun AddNumberScreen(
    addNumberViewModel: AddNumberViewModel = hiltViewModel()
) {
    // Used only by openAppSettings, to build the package URI for the settings intent.
    val context = LocalContext.current
    val readContactsPermissionState =
        rememberPermissionState(Manifest.permission.READ_CONTACTS)

    /**
     * Состояние разрешения чтения контактов на устройстве.
     * Получает true, если разрешение было предоставлено пользователем и false - если отклонено.
     */
    val isPermissionGranted = readContactsPermissionState.status.isGranted

    /**
     * Состояние отображения повтора обращения на предоставление приложению разрешения на чтение
     * контактов пользователю, получает true, если пользователь отклонил запрос разрешения первый
     * раз и необходимо показать дополнительное объяснение и еще раз запросить разрешение и false
     * во всех остальных случаях, в том числе, когда пользователь нажал "Не спрашивать больше" в
     * диалоговом окне запроса разрешения.
     */
    val shouldShowRequestPermissionRationale = readContactsPermissionState.status.shouldShowRationale
    // Before the first request, shouldShowRationale is false, so this flag is what lets the first
    // tap show the system dialog. It lives in remember only, so it starts as false again whenever
    // the composable re-enters composition.
    val permissionRequestedState = remember { mutableStateOf(false) }
    // Holds the raw text as typed. It is passed as a MutableState to AddNumberContent and read by
    // the SIM sheet and the error dialog.
    val phoneNumberState = remember { mutableStateOf("") }
    // Nothing recomputes this from phoneNumberState on its own. It is set in the text change,
    // clear and contact click handlers, so any new path that writes the number must also update
    // it.
    val phoneNumberValidState = remember { mutableStateOf(false) }

    // With skipHalfExpanded the sheet moves only between Hidden and Expanded, animated over 500 ms
    // in both directions.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            ),
            skipHalfExpanded = true
        )
    // Chooses what the sheet draws, and null draws nothing. Each click handler sets it before
    // calling show(), so the sheet opens with the right content. It is not reset on hide, so the
    // last content stays in place while the sheet is hidden.
    val sheetContentState = remember {
        mutableStateOf<BottomSheetContentType?>(null)
    }
    val coroutineScope = rememberCoroutineScope()
    val phoneNumberFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Rounds only the top corners, since the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
        topStart = 25.dp,
        topEnd = 25.dp
    )
    // Keeps the last non-null contactsList, so the list stays on screen while later states carry
    // no list.
    val contactsListState = remember { mutableStateOf(listOf<Contact>()) }
    val errorState = remember { mutableStateOf<AddNumberError?>(null) }
    val showErrorState = remember { mutableStateOf(false) }
    val isLoadingState = remember { mutableStateOf(false) }
    // Collection pauses while the lifecycle is below STARTED, the default minimum state.
    val uiState = addNumberViewModel.uiState.collectAsStateWithLifecycle()

    /**
     * Регистрация обработчика результата активности приложения через контракт `ActivityResultContract`
     * для открытия настроек устройства и изменения разрешений для приложения.
     */
    val startActivityForResult =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { activityResult -> /* nothing to do */ }
        )

    /**
     * Автоматическая задержка на 100 миллисекунд, затем фокус переключается на текстовое поле,
     * чтобы автоматически показать выпадающую клавиатуру.
     */
    LaunchedEffect(Unit) {
        // requestFocus throws when the FocusRequester is not yet attached to a composable. The
        // delay gives AddNumberContent time to attach it, and the catch logs the failure instead
        // of crashing the screen.
        try {
            delay(100L)
            phoneNumberFocusRequester.requestFocus()
        } catch (e: Exception) {
            Log.e("AddNumberScreen", "AddNumberScreen: ", e)
        }
    }

    /**
     * Если разрешение для чтения контактов было предоставлено пользователем, получаем список
     * контактов, в противном случае ничего не делаем.
     */
    LaunchedEffect(isPermissionGranted) {
        // The effect is keyed on the grant flag, so it runs again when the flag changes to true,
        // for example after the user returns from the settings screen.
        when (isPermissionGranted) {
            true -> addNumberViewModel.getContactsList()
            else -> { /* nothing to do */ }
        }
    }

    when {
        // Branches are checked in order, so isLoading wins over isSuccess and error. For example,
        // a state with isLoading true and an error set shows progress and clears the local error.
        // These writes happen during composition on every recomposition.
        uiState.value.isLoading -> {
            isLoadingState.value = true
            errorState.value = null
            showErrorState.value = false
        }

        uiState.value.isSuccess -> {
            isLoadingState.value = false
            errorState.value = null
            showErrorState.value = false
            addNumberViewModel.navigateToSmsConfirmationScreen()
        }

        uiState.value.error != null -> {
            isLoadingState.value = false
            errorState.value = uiState.value.error
            // The dialog appears only when the error has a title. An error without a title still
            // reaches AddNumberContent through errorState, but no dialog is shown.
            showErrorState.value = errorState.value?.errorTitle != null
        }

        else -> {
            isLoadingState.value = false
            errorState.value = null
            showErrorState.value = false
            // A null list leaves contactsListState unchanged, so the previously loaded contacts
            // are kept.
            when (val value = uiState.value.contactsList) {
                null -> { /* nothing to do */
                }

                else -> contactsListState.value = value
            }
        }
    }

    // The sheet is drawn over the content with the scrim color. Whichever type sheetContentState
    // holds decides its body.
    ModalBottomSheetLayout(
        sheetContent = {
            when (sheetContentState.value) {
                BottomSheetContentType.AboutService -> {
                    AboutServiceBottomSheetContent(
                        topIconResId = R.drawable.ic_rectangle_dialog,
                        aboutTitleResId = R.string.about_service,
                        closeIconResId = R.drawable.ic_close_icon,
                        titleText = stringResource(R.string.adding_numbers_text),
                        descriptionText =
                        stringResource(R.string.adding_numbers_description_text),
                        onButtonCloseClicked = {
                            coroutineScope.launch { bottomSheetState.hide() }
                        }
                    )
                }

                BottomSheetContentType.SimCardSelection -> {
                    // Receives the current typed number. On selection, hide() is launched in a
                    // coroutine and addPhoneNumber is called right away, without waiting for the
                    // hide animation to finish.
                    SimCardBottomSheetContent(
                        topIconResId = R.drawable.ic_rectangle_dialog,
                        titleResId = R.string.where_is_sim_card,
                        phoneNumber = phoneNumberState.value,
                        onOptionSelected = { phoneNumber, simCardType ->
                            coroutineScope.launch { bottomSheetState.hide() }
                            addNumberViewModel.addPhoneNumber(phoneNumber, simCardType)
                        }
                    )
                }

                else -> { /* nothing to do */ }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetBackgroundColor = colorResource(R.color.color_background),
        scrimColor = colorResource(R.color.design_bottom_sheet_scrim_color),
        content = {
            AddNumberContent(
                searchText = phoneNumberState,
                isPhoneNumberValid = phoneNumberValidState.value,
                error = errorState.value,
                isInProgress = isLoadingState.value,
                isPermissionGranted = isPermissionGranted,
                permissionShouldShowRationale = shouldShowRequestPermissionRationale,
                contacts = contactsListState,
                focusRequester = phoneNumberFocusRequester,
                showAboutAddingNumbers = true,
                onPermissionRequested = {
                    when (shouldShowRequestPermissionRationale || !permissionRequestedState.value) {
                        // The system dialog is requested on the first tap and while the rationale
                        // flag is true. Otherwise, including after "Don't ask again", the app
                        // details settings are opened instead.
                        true -> {
                            // Worked trace: on the first tap the rationale is false and the flag
                            // is false, so the dialog opens. After one denial the rationale
                            // becomes true, so the dialog opens again. After a second denial the
                            // rationale is false and the flag is true, so settings open instead.
                            permissionRequestedState.value = true
                            readContactsPermissionState.launchPermissionRequest()
                        }
                        else -> openAppSettings(context, startActivityForResult)
                    }
                },
                onScreenOutsidePhoneInputFieldClicked = { focusManager.clearFocus() },
                onTextChanged = { phoneNumber ->
                    phoneNumberState.value = phoneNumber
                    phoneNumberValidState.value =
                        addNumberViewModel.isValidPhoneNumber(phoneNumber.formatAsPhoneNumber(true))
                },
                onClearClicked = {
                    phoneNumberState.value = ""
                    phoneNumberValidState.value =
                        addNumberViewModel.isValidPhoneNumber(phoneNumberState.value.formatAsPhoneNumber(true))
                    addNumberViewModel.clearError()
                },
                onContinueClicked = {
                    sheetContentState.value = BottomSheetContentType.SimCardSelection
                    coroutineScope.launch { bottomSheetState.show() }
                    focusManager.clearFocus()
                },
                onAboutAddingNumbersClicked = {
                    sheetContentState.value = BottomSheetContentType.AboutService
                    coroutineScope.launch { bottomSheetState.show() }
                },
                onContactClicked = { phoneNumber ->
                    focusManager.clearFocus()
                    phoneNumberState.value = phoneNumber
                    phoneNumberValidState.value =
                        addNumberViewModel.isValidPhoneNumber(phoneNumber.formatAsPhoneNumber(true))
                },
            )
        }
    )
    // The dialog is composed after the sheet layout, so it draws above it. showErrorState is
    // rebuilt from uiState on each composition, so the dialog stays up until the view model's
    // state changes.
    when {
        showErrorState.value -> {
            // Whichever button text is shown, the close handler always navigates back to the main
            // screen.
            AddNumberErrorDialog(
                imageResId = R.drawable.shocked_corgi,
                errorTitle = with(errorState.value) { this?.errorTitle },
                errorMessage = with(errorState.value) { this?.errorMessage },
                buttonTextResId =  with(errorState.value) {
                    // An error code of 10015 selects the close text. Any other code, including a
                    // null error or code, selects the clear text.
                    when (this?.errorCode) {
                        10015 -> R.string.close_text
                        else -> R.string.clear_text
                    }
                },
                phoneNumber = phoneNumberState.value,
                onCloseButtonClicked = { addNumberViewModel.navigateBackToMain() }
            )
        }
    }
}

/**
 * Sends the user to the system details page for this app, where the permission can be changed by
 * hand. The launcher's result callback does nothing, so any change is seen only through the
 * permission state.
 */
private fun openAppSettings(
    context: Context,
    startActivityForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // Builds a URI with the "package" scheme, the app's package name as the scheme-specific part
    // and no fragment. This is the data form that ACTION_APPLICATION_DETAILS_SETTINGS reads to
    // choose which app to show.
    val uri = Uri.fromParts("package", context.packageName, null)
    intent.data = uri
    startActivityForResult.launch(intent)
}
