/*
 * Carries a loaded RebootTariff or its load error; both default to null.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

data class RebootTariffUiState(
    val item: RebootTariff? = null,
    val error: ErrorResponse? = null
)
