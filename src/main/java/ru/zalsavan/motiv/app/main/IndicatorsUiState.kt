/*
 * Indicator UI state: a loading flag plus optional package indicator data and error.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.main.models.PackageIndicator
import ru.zalsavan.motiv.app.models.ErrorResponse

data class IndicatorsUiState(
    val isLoading: Boolean = false,
    val items: PackageIndicator? = null,
    val error: ErrorResponse? = null
)
