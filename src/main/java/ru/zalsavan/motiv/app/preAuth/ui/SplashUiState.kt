package ru.zalsavan.motiv.app.preAuth.ui

import ru.zalsavan.motiv.app.preAuth.models.AuthParam

/**
 * What the splash screen shows: the sign-in parameters once loaded, or the error that stopped them.
 */
data class SplashUiState(
    val errorState: String? = null,
    val params: AuthParam? = null,
)
