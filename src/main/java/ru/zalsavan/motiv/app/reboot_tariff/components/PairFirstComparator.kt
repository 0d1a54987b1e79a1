/*
 * Orders pairs by their Int first element only, so pairs with equal keys compare as equal.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import kotlin.comparisons.compareValues

internal class PairFirstComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(a: Pair<Int, T>, b: Pair<Int, T>): Int {
        return compareValues(a.first, b.first)
    }
}
