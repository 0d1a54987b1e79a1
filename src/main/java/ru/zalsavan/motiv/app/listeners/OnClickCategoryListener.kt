package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesOptionsEntity

/**
 * Tap on an option category of the tariff builder: the category's options and its adapter
 * position.
 */
interface OnClickCategoryListener {
    fun onClickCategory(categoryOptions: List<CategoriesOptionsEntity>, position: Int)
}
