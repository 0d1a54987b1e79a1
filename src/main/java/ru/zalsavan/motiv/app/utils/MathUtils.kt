/*
 * Computes integer percentages; widening to Long keeps rest times 100 from overflowing Int, so 1
 * of 3 gives 33.
 */
package ru.zalsavan.motiv.app.utils

object MathUtils {

    /** Share of [rest] in [total] in whole percent, rounded down; 0 when [total] is not positive. */
    fun calculatePercent(rest: Int, total: Int): Int =
        if (total <= 0) 0 else (rest.toLong() * 100 / total).toInt()
}
