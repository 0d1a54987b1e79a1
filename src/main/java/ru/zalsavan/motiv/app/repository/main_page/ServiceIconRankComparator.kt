/*
 * Orders service icons by ascending rank; with compareValues, a null rank sorts first.
 */
package ru.zalsavan.motiv.app.repository.main_page

import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity

class ServiceIconRankComparator : Comparator<ServiceIconEntity> {
    override fun compare(a: ServiceIconEntity, b: ServiceIconEntity) = compareValues(a.rank, b.rank)
}
