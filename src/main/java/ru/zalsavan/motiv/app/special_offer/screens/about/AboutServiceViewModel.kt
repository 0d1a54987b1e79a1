/*
 * Builds the about-service screen state from navigation arguments. At construction it reads the
 * title and text from the SavedStateHandle and swaps the state from Idle to ContentState for the
 * screen to collect.
 */
package ru.zalsavan.motiv.app.special_offer.screens.about

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.zalsavan.motiv.app.navigation.arguments.AboutServiceScreenArguments

class AboutServiceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Idle is replaced synchronously in init, so collectors normally see ContentState immediately.
     */
    private val _uiState = MutableStateFlow<AboutServiceViewState>(AboutServiceViewState.Idle)
    val uiState: StateFlow<AboutServiceViewState> get() = _uiState.asStateFlow()

    init {
        initArgs(savedStateHandle)
    }

    private fun initArgs(savedStateHandle: SavedStateHandle) {
        // A missing argument becomes an empty string; only the text is URL-decoded, and the title
        // is used as stored.
        val aboutServiceInfo = Pair(
            savedStateHandle.get<String>(AboutServiceScreenArguments.ArgAboutServiceTitle.name) ?: "",
            Uri.decode(savedStateHandle.get<String>(AboutServiceScreenArguments.ArgAboutServiceText.name) ?: "")
        )

        _uiState.update {
            AboutServiceViewState.ContentState(aboutServiceInfo)
        }
    }
}
