/*
 * Loads the additional numbers list, giving an empty list when the response has no subs or the
 * call throws.
 */
package ru.zalsavan.motiv.app.payments.presentation

import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumber

internal suspend fun PaymentsViewModel.loadAdditionalNumbers(): List<AdditionalNumber> = runCatching {
    getAdditionalNumbers().subs?.toList() ?: emptyList()
}.getOrElse { emptyList() }
