/*
 * Sealed set of main-screen states; only the stub-navigation state carries data, with update info
 * defaulting to null.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfo

sealed class MainUiState {
    data object Idle : MainUiState()
    data object Loading : MainUiState()
    data object NavigateToAuth : MainUiState()
    data class NavigateToStub(val mobileAppUpdateInfo: MobileAppUpdateInfo? = null) : MainUiState()
}
