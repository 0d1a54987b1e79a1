package ru.zalsavan.motiv.app.special_offer.data.models

/** Данная модель отображает карточку услуги */
data class Service(
    val id: String,
    val title: String,
    val description: String,
    val iconResId: Int,
    val price: String,
    val isEnabled: Boolean
)
