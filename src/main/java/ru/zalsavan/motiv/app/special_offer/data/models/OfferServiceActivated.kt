package ru.zalsavan.motiv.app.special_offer.data.models

/**
 * Модель сервиса для аквтазции оффера
 * @param serviceId Глобальный идентификатор сервиса
 * @param status Статус сервиса
 */
data class OfferServiceActivated(val serviceId: Int, val status: String)
