/*
 * Models the rows of a grouped list: category headers with a count and a mutable expanded flag,
 * and tariff rows tagged with their category's title.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import ru.zalsavan.motiv.app.models.main.TariffShow

sealed class TariffListItem {
    data class Category(
        val title: String,
        val count: Int,
        var isExpanded: Boolean = false
    ) : TariffListItem()

    data class TariffItem(
        val tariffShow: TariffShow,
        val categoryTitle: String
    ) : TariffListItem()
}
