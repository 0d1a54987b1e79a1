/*
 * Sorts options by the first index of a same-named entry in categoryOptions. Unmatched names get
 * Int.MAX_VALUE, so they sort last and tie with each other.
 */
package ru.zalsavan.motiv.app.fragments.main

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesOptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

internal class CategoryOptionsComparator(
    private val categoryOptions: List<CategoriesOptionsEntity>
) : Comparator<OptionsEntity> {
    override fun compare(entity: OptionsEntity, otherEntity: OptionsEntity): Int {
        // Example: with list [x, y], y gets 1 and an unmatched z gets Int.MAX_VALUE, so y sorts
        // before z.
        val entityIndex = categoryOptions.indexOfFirst { it.name == entity.name }.takeIf { it >= 0 }
            ?: Int.MAX_VALUE
        val otherIndex = categoryOptions.indexOfFirst { it.name == otherEntity.name }.takeIf { it >= 0 }
            ?: Int.MAX_VALUE
        return entityIndex.compareTo(otherIndex)
    }
}
