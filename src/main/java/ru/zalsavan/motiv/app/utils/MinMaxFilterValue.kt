/*
 * Range-checks numeric text input as an InputFilter attached to an EditText, judging the whole
 * would-be text rather than the typed characters.
 */
package ru.zalsavan.motiv.app.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the field's resulting text is empty or a whole number from [min] to
 * [max]; any other edit is dropped.
 */
class MinMaxFilterValue(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Rebuilds the text the field would hold after the edit: dest with the range dstart..dend
        // replaced by the inserted slice of source.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        // A lone minus sign, any non-digit or a number beyond Int gives null here and is rejected.
        val value = result.toIntOrNull()
        // Returning null keeps the edit and "" inserts nothing; with a range of 1..31, typing 4
        // after 3 makes 34 and is dropped.
        return if (value != null && value in min..max) null else ""
    }
}
