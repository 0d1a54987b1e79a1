/*
 * Holds one offer service as Gson reads it from JSON. Snake_case keys such as serv_id or title_1
 * are mapped through @SerializedName, and the other keys match the property names directly.
 */
package ru.zalsavan.motiv.app.special_offer.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the response leaves that
 * property null. Only servId is parsed as a number; price and rank stay strings.
 */
data class OfferServiceResponse(
    // Идентификация услуги
    @SerializedName("serv_id") val servId: Int? = null,
    val name: String? = null,
    val option: String? = null,

    // Описание и цена
    @SerializedName("short_description") val shortDescription: String? = null,
    val price: String? = null,
    val unit: String? = null,
    val rank: String? = null,

    // Заголовки и детали (блоки 1, 2, 3)
    @SerializedName("title_1") val title1: String? = null,
    @SerializedName("detail_1") val detail1: String? = null,
    @SerializedName("title_2") val title2: String? = null,
    @SerializedName("detail_2") val detail2: String? = null,
    @SerializedName("title_3") val title3: String? = null,
    @SerializedName("detail_3") val detail3: String? = null,

    // Дополнительная информация
    @SerializedName("info_1") val info1: String? = null,
    @SerializedName("info_2") val info2: String? = null,

    // Параметр и значение
    val param: String? = null,
    val value: String? = null
)
