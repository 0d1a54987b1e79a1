package ru.zalsavan.motiv.app.special_offer.data.models

/** Данная модель отображает состояние страницы услуг */
data class SpecialOfferServicesState(
    val bannerImageResId: Int,
    val title: String,
    val description: String,
    val services: List<Service>
)
