/*
 * Builds the support tab's state once, at construction: package checks for WhatsApp and Viber, the
 * Telegram link from resources and the saved chat note flag. getPolls then updates hasPolls from
 * the polls use case. chatInfoShown writes the flag to preferences and to the state together, so
 * the two stay in step. The screen only reads uiState, a read-only view of the private
 * MutableStateFlow.
 */
package ru.zalsavan.motiv.app.support.screens

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.states.main.SupportState
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

/**
 * The support tab: which messengers it offers, whether there is a poll to take, and whether the
 * note about the new support chat has been seen (kept in the auth preferences).
 */
@HiltViewModel
class SupportViewModel @Inject constructor(
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences,
    private val getPollsUseCase: GetPollsUseCase,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The package checks run once, when the view model is created, so an app installed later is
     * noticed only by a new view model. telegram is a var on MessengerSupportState, set through
     * apply after construction.
     */
    private val _uiState = MutableStateFlow(
        SupportViewState(
            messengers = SupportState.MessengerSupportState(
                isWhatsapp = application.isInstalled(WHATSAPP_PACKAGE),
                isViber = application.isInstalled(VIBER_PACKAGE)
            ).apply { telegram = application.getString(R.string.support_telegram_link) },
            isChatInfoShown = sharedPrefs.getBoolean(CHAT_INFO_SHOWN_KEY, false)
        )
    )
    val uiState: StateFlow<SupportViewState> = _uiState.asStateFlow()

    /**
     * The surveys entry is offered only while the operator lists a poll; a failed request hides it.
     */
    fun getPolls(): Job = viewModelScope.launch {
        // Each emission is folded in with update, which retries against concurrent changes, so an
        // isChatInfoShown set meanwhile is kept. Loading returns the old state, so a previous
        // hasPolls stays visible while reloading.
        getPollsUseCase.execute()
            .asResult()
            .collect { result ->
                _uiState.update {
                    when (result) {
                        is Result.Loading -> it
                        is Result.Success -> it.copy(hasPolls = result.data.isNotEmpty())
                        is Result.Error -> it.copy(hasPolls = false)
                    }
                }
            }
    }

    /** Remembers that the note about the new chat was shown, so the chat opens directly next time. */
    fun chatInfoShown() {
        // Writing the preference as well as the state keeps the dialog hidden for later view
        // models, which read this key when they are built.
        sharedPrefs[CHAT_INFO_SHOWN_KEY] = true
        _uiState.update { it.copy(isChatInfoShown = true) }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. Packages hidden from this
     * app by Android 11 package visibility rules also end up here and count as not installed.
     */
    private fun Application.isInstalled(packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        /**
         * These are package names used only for the install checks. The links the cards open come
         * from string resources.
         */
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val VIBER_PACKAGE = "com.viber.voip"
        private const val CHAT_INFO_SHOWN_KEY = "SUPPORT_CHAT_INFO_SHOWN"
    }
}

/**
 * What the support tab shows: the messenger entries, the surveys entry when [hasPolls], and the
 * note about the new chat before the chat opens the first time.
 */
data class SupportViewState(
    val messengers: SupportState.MessengerSupportState,
    val hasPolls: Boolean = false,
    val isChatInfoShown: Boolean = false
)
