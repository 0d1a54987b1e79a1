/*
 * Immutable screen state; by default there is no request, no loading and no outcome.
 */
package ru.zalsavan.motiv.app.qr.screens.login

import ru.zalsavan.motiv.app.auth.models.QrAuthData

data class QrLoginState(
    val qrParams: QrAuthData? = null,
    val isLoading: Boolean = false,
    val isConfirm: Boolean = false,
    val isRefuse: Boolean = false,
    val errorMessage: String? = null
)
