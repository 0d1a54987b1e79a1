/*
 * Carries loaded OfferService items or their load error; both default to null.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

data class SpecialOfferUiState(
    val item: List<OfferService>? = null,
    val error: ErrorResponse? = null
)
