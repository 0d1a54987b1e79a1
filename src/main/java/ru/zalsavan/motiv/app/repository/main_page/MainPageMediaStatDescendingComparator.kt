/*
 * Orders media with the supplied comparator first, and uses the stat flag only to break its ties.
 */
package ru.zalsavan.motiv.app.repository.main_page

import ru.zalsavan.motiv.app.models.main.MainPageMedia

class MainPageMediaStatDescendingComparator(private val thenBy: Comparator<MainPageMedia>) : Comparator<MainPageMedia> {
    override fun compare(a: MainPageMedia, b: MainPageMedia): Int {
        val compare = thenBy.compare(a, b)
        if (compare != 0) return compare
        // On a tie, media marked as stat come first
        return compareValues(if (b.isStat == true) 1 else 0, if (a.isStat == true) 1 else 0)
    }
}
