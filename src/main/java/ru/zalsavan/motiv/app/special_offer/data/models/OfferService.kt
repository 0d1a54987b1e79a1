package ru.zalsavan.motiv.app.special_offer.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель акции
 * @param serviceId Глобальный идентификатор сервиса
 * @param name Заголовок
 * @param option Описание
 * @param shortDescription Краткое описание
 * @param price Цена акции
 * @param unit Единица измерения стоимости
 * @param rank Приоритет
 * @param stepTitlePrimary Первый шаг ParamName
 * @param stepDescriptionPrimary Первый шаг ValueName
 * @param stepTitleSecondary Второй шаг ParamName
 * @param stepDescriptionSecondary Второй шаг ValueName
 * @param stepTitleFinal Третий шаг ParamName
 * @param stepDescriptionFinal Третий шаг ValueName
 * @param preStepsInfo Текст информации до этапов
 * @param postStepsInfo Текст информации после этапов
 * @see Parcelable
 */
@Parcelize
data class OfferService(val serviceId: Int? = null,
                        val name: String? = null,
                        val option: String? = null,
                        val shortDescription: String? = null,
                        val price: String? = null,
                        val unit: String? = null,
                        val rank: String? = null,
                        val stepTitlePrimary: String? = null,
                        val stepDescriptionPrimary: String? = null,
                        val stepTitleSecondary: String? = null,
                        val stepDescriptionSecondary: String? = null,
                        val stepTitleFinal: String? = null,
                        val stepDescriptionFinal: String? = null,
                        val preStepsInfo: String? = null,
                        val postStepsInfo: String? = null,
                        val param: String? = null,
                        val value: String? = null): Parcelable
