package ru.zalsavan.motiv.app.special_offer.data.models

/**
 * Модель полученого с сервера ответа с информацией по акциям
 */
data class OfferListResponse(

    /**
     * Список акций
     */
    val offers: List<OfferServiceResponse>
)
