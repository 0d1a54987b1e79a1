/*
 * Sorts options by where an option of the same name first appears in defaultCategory.options.
 * Names not found there get Int.MAX_VALUE, so they sort after every listed option and tie with
 * each other.
 */
package ru.zalsavan.motiv.app.fragments.main

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

internal class CategoryOptionOrderComparator(
    private val defaultCategory: CategoriesEntity
) : Comparator<OptionsEntity> {
    override fun compare(entity: OptionsEntity, otherEntity: OptionsEntity): Int {
        // Example: with options [a, b, c], b gets index 1 and an unlisted x gets Int.MAX_VALUE, so
        // compare(b, x) is negative and b comes first.
        val entityIndex = defaultCategory.options.indexOfFirst { it.name == entity.name }.takeIf { it >= 0 }
            ?: Int.MAX_VALUE
        val otherIndex = defaultCategory.options.indexOfFirst { it.name == otherEntity.name }
            .takeIf { it >= 0 }
            ?: Int.MAX_VALUE
        return entityIndex.compareTo(otherIndex)
    }
}
