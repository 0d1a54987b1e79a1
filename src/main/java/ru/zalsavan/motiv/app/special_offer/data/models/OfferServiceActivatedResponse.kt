package ru.zalsavan.motiv.app.special_offer.data.models

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа с сервера после активации опции
 * @param servId Глобальный идентификатор сервиса
 * @param status Статус сервиса
 */
data class OfferServiceActivatedResponse(@SerializedName("serv_id") val servId: Int,
                                    val status: String)
