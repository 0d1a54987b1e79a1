/*
 * Orders Number values by their Double values, so Long 3 follows Float 2.9.
 */
package ru.zalsavan.motiv.app.fragments.main

internal class StepNumberComparatorSecond : Comparator<Number> {
    override fun compare(first: Number, second: Number): Int {
        return first.toDouble().compareTo(second.toDouble())
    }
}
