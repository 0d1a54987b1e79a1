/*
 * Orders Number values by their Double values, so Int 2 precedes Double 2.5.
 */
package ru.zalsavan.motiv.app.fragments.main

internal class StepNumberComparatorFirst : Comparator<Number> {
    override fun compare(first: Number, second: Number): Int {
        return first.toDouble().compareTo(second.toDouble())
    }

}
