/*
 * Hosts the support chat in a Compose tree built in onCreateView: a Scaffold whose top bar and
 * body both get the injected IPririNor client and the subscriber's number and name, read once from
 * the auth preferences. Two pieces of Compose state link bar and body. showWarningDialog is raised
 * by the bar and cleared by the chat screen's buttons, and hasRequestedPermissions starts from
 * preferences and is flipped by the bar's callback. The answers to the notification prompt and the
 * day it was last shown are written back to the same preferences, so they outlast the fragment.
 */
package ru.zalsavan.motiv.app.chat

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.onesignal.OneSignal
import com.pririnor.pririnor_sdk.IPririNor
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.chat.components.AppBar
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.chat.components.ChatScreen
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

/**
 * The support chat: the operator bar with its menu above the SDK's conversation. The subscriber's
 * number and name come from the auth preferences; the permission prompts remember their answers
 * there too.
 */
@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {

    /**
     * Hilt sets c2d during onAttach, before onCreateView reads it, and the one instance is handed
     * to both the bar and the chat screen.
     */
    @Inject
    lateinit var c2d: IPririNor

    /**
     * The qualifier selects the auth preferences, where the phone number, the name and the three
     * keys below all live.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * viewModels scopes this view model to the fragment, so it survives a recreated view, and the
     * same instance is passed down to ChatScreen.
     */
    private val webResourcesViewModel by viewModels<OpeningWebResourcesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The chat adds the "+7" prefix itself, so the stored number goes in without its leading 7.
        val phoneNumber = sharedPrefs.getString("phone number", null).orEmpty().takeLast(10)
        // A missing name becomes an empty string, never null. Both values are read once per
        // onCreateView, so a changed name or number shows only when the view is built again.
        val userName = sharedPrefs.getString("user_full_name", null).orEmpty()
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so the state remembered
            // below resets with the view while the fragment and its view model stay.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val scaffoldState = rememberScaffoldState()
                    val scope = rememberCoroutineScope()
                    // remember, not rememberSaveable, holds this flag, so an open warning dialog
                    // is closed after a configuration change.
                    var showWarningDialog by remember { mutableStateOf(false) }
                    // The stored flag seeds the state once. Later changes go through
                    // permissionRequested, which writes the preference and the state together so
                    // the two agree.
                    var hasRequestedPermissions by remember {
                        mutableStateOf(sharedPrefs.getBoolean(KEY_PERMISSIONS_REQUESTED, false))
                    }
                    Scaffold(
                        scaffoldState = scaffoldState,
                        snackbarHost = ComposableSingletonsChatFragment.snackbarHost,
                        topBar = {
                            AppBar(
                                pririNor = c2d,
                                phoneNumber = phoneNumber,
                                userName = userName,
                                hasRequestedPermissions = hasRequestedPermissions,
                                onShowWarningDialog = { showWarningDialog = true },
                                onShowSnackbar = { message, duration ->
                                    // A new message replaces the one on screen, an indefinite one included.
                                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                                    scope.launch {
                                        // showSnackbar suspends until the snackbar leaves, so it
                                        // runs in the composition's scope and is cancelled if the
                                        // view is disposed first.
                                        scaffoldState.snackbarHostState.showSnackbar(message, duration = duration)
                                    }
                                },
                                permissionRequested = {
                                    sharedPrefs[KEY_PERMISSIONS_REQUESTED] = true
                                    hasRequestedPermissions = true
                                }
                            )
                        }
                    ) { padding ->
                        Box(modifier = Modifier.padding(padding)) {
                            // The don't-remind flag and the last-shown day are read from
                            // preferences during composition, not held as state. Writes from
                            // onDontRemindClicked or pushDialogShowed reach ChatScreen only on a
                            // later recomposition. The -1 default marks a prompt never shown, and
                            // the stored value is an epoch-day count in the device's time zone.
                            // The permission request runs in the fragment's lifecycleScope, not
                            // the composition's, so it is not cut short when the view is disposed.
                            ChatScreen(
                                pririnor = c2d,
                                phoneNumber = phoneNumber,
                                userName = userName,
                                showWarningDialog = showWarningDialog,
                                dontRemindNotificationsPermission = sharedPrefs.getBoolean(KEY_DONT_REMIND_NOTIFICATIONS, false),
                                notificationsPermissionLastShown = sharedPrefs.getLong(KEY_NOTIFICATIONS_LAST_SHOWN, -1L),
                                onAllowClicked = { showWarningDialog = false },
                                onCancelClicked = { showWarningDialog = false },
                                onAllowNotificationsClicked = {
                                    lifecycleScope.launch { OneSignal.Notifications.requestPermission(true) }
                                },
                                onDontRemindClicked = { sharedPrefs[KEY_DONT_REMIND_NOTIFICATIONS] = true },
                                pushDialogShowed = {
                                    sharedPrefs[KEY_NOTIFICATIONS_LAST_SHOWN] =
                                        LocalDate.now(ZoneId.systemDefault()).toEpochDay()
                                },
                                webResourcesViewModel = webResourcesViewModel
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The key strings are the stored preference names, so changing one makes existing installs
     * lose the answer already saved.
     */
    companion object {
        private const val KEY_PERMISSIONS_REQUESTED = "CHAT_PERMISSIONS_REQUESTED"
        private const val KEY_DONT_REMIND_NOTIFICATIONS = "DONT_REMIND_NOTIFICATIONS_PERMISSION"
        private const val KEY_NOTIFICATIONS_LAST_SHOWN = "NOTIFICATIONS_PERMISSION_LAST_SHOWN"

        /**
         * newInstance takes no arguments, because every input comes from injection and the auth
         * preferences.
         */
        fun newInstance(): ChatFragment = ChatFragment()
    }
}
