/*
 * Orders main-page media by ascending rank; with compareValues, a null rank sorts before any
 * non-null one.
 */
package ru.zalsavan.motiv.app.repository.main_page

import ru.zalsavan.motiv.app.models.main.MainPageMedia

class MainPageMediaRankComparator : Comparator<MainPageMedia> {
    override fun compare(a: MainPageMedia, b: MainPageMedia) = compareValues(a.rank, b.rank)
}
