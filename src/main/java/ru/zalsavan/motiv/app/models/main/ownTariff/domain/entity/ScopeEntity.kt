/*
 * Holds data and minute bounds with a list of AllowedValuesEntity options. It maps a minute value
 * to an index in the gb-sorted list, and a gb value to an index in the min-sorted list. Each
 * lookup returns -1 when nothing matches.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class ScopeEntity(
    val dataMin: Int,
    val dataMax: Int,
    val minutesMin: Int,
    val minutesMax: Int,
    var allowedValues: List<AllowedValuesEntity>,
    var minutesInscription: String? = null,
    var dataInscription: String? = null
) : Serializable {
    val dataMaxWithUnlim get() = dataMax + 10
    /**
     * sortedBy is stable, so options with equal keys keep their allowedValues order. A new list is
     * built on every read.
     */
    val allowedValuesMinute get() = allowedValues.sortedBy { it.min }
    val allowedValuesGb get() = allowedValues.sortedBy { it.gb }

    // When the minute value occurs more than once, the last matching position is returned
    fun getPositionGbByMinute(minute: Int): Int {
        val sortedGb = allowedValuesGb
        val firstTruePosition = sortedGb.indexOfFirst { it.min == minute }

        return if (firstTruePosition != -1) {
            if (sortedGb.drop(firstTruePosition + 1).any { it.min == minute }) {
                val lastPosition = sortedGb.lastIndex
                // The reversed index is converted back to a forward one. With 5 items and a
                // reversed index of 1, the last match is at 4 - 1 = 3.
                val lastTruePosition = sortedGb.reversed().indexOfFirst { it.min == minute }
                lastPosition - lastTruePosition
            } else firstTruePosition
        } else -1
    }

    fun getPositionMinuteByGb(gb: Int): Int {
        val sortedMin = allowedValuesMinute
        if (gb == DATA_UNLIM_FIXED_PRICE) {
            with(sortedMin.listIterator(sortedMin.size)) {
                while (hasPrevious()) {
                    val trueIndex = previous()
                    // previous() has already stepped back, so nextIndex() is this item's own
                    // index. The sentinel therefore yields its last match, while any other gb
                    // yields its first.
                    if (trueIndex.gb == DATA_UNLIM_FIXED_PRICE) return nextIndex()
                }
            }
        } else {
            sortedMin.forEachIndexed { position, trueIndex ->
                if (trueIndex.gb == gb) return position
            }
        }
        return -1
    }

    fun withDataUnlim() = allowedValues.any { it.gb == DATA_UNLIM_FIXED_PRICE }

    companion object {
        const val DATA_UNLIM_FIXED_PRICE = 999999999
    }
}
