/*
 * Holds the scan screen's parsed auth data, loading flag and error text.
 */
package ru.zalsavan.motiv.app.qr.screens.scan

import ru.zalsavan.motiv.app.auth.models.QrAuthData

data class QrScannerState(
    val data: QrAuthData? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
