/*
 * Holds one snapshot of the login settings screen, read by the fragment.
 */
package ru.zalsavan.motiv.app.login_settings

import ru.zalsavan.motiv.app.login_settings.models.TokenWithCss

data class LoginSettingsState(
    val data: TokenWithCss? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
