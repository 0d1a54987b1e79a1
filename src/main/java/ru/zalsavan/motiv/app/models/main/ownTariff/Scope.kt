/*
 * Holds data and minutes bounds and expands each pair into a list of selectable values.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class Scope(
    val data_min: Int,
    val data_max: Int,
    val minutes_min: Int,
    val minutes_max: Int,
) {

    /**
     * The range is inclusive, so 1..3 gives [1, 2, 3], and a min above the max gives an empty
     * list.
     */
    fun getDataValue(): List<Int> {
        val range = IntRange(data_min, data_max)

        return range.toList()
    }

    fun getMinutesValue(): List<Int> {
        // Steps count from minutes_min, and the max is included only if a step reaches it: 5..30
        // gives 5, 15, 25.
        val range = IntRange(minutes_min, minutes_max)

        // minutes are offered in steps of 10
        return range.step(10).toList()
    }
}
