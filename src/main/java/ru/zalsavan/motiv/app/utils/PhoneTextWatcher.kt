/*
 * Formats phone input as it is typed: afterTextChanged runs the text through format, writes it
 * back only when it differs, and then notifies the optional listener.
 */
package ru.zalsavan.motiv.app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a Russian phone number in the mask "+7 (XXX) XXX-XX-XX" (18 characters when complete).
 * Typed, pasted or picked numbers are reformatted: "89123456789", "+7 912 345 67 89" and
 * "9123456789" all become "+7 (912) 345-67-89". An emptied field stays empty.
 */
class PhoneTextWatcher(private val editText: EditText) : TextWatcher {

    /**
     * Set through setOnTextChange; while null, changes are formatted but nobody is told.
     */
    private var onTextChange: (() -> Unit)? = null
    /**
     * Guards against re-entry: replace() inside afterTextChanged fires this watcher again, and the
     * flag makes that nested call return at once without notifying the listener.
     */
    private var isFormatting = false

    /** Called after every user change, once the text has been reformatted. */
    fun setOnTextChange(listener: () -> Unit) {
        onTextChange = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) return
        val formatted = format(s.toString())
        // Text that is already in the mask is not replaced again, which ends the cycle.
        if (formatted != s.toString()) {
            isFormatting = true
            s.replace(0, s.length, formatted)
            // The cursor always goes to the end after a reformat, even when the user edited in the
            // middle.
            editText.setSelection(s.length)
            isFormatting = false
        }
        // Runs for every outer change, whether or not the text was rewritten.
        onTextChange?.invoke()
    }

    private fun format(text: String): String {
        // An emptied field stays empty instead of showing a bare "+7".
        if (text.isEmpty()) return ""
        // Only digits count; spaces, brackets, dashes and the plus sign are discarded.
        var digits = text.filter { it.isDigit() }
        // Leaves at most ten local digits: "+7 (912" gives 7912, and dropping the first digit
        // leaves 912.
        digits = when {
            // The "+7" prefix of the mask, or a full number with its country code.
            text.startsWith("+7") -> digits.drop(1)
            digits.length == 11 && (digits[0] == '7' || digits[0] == '8') -> digits.drop(1)
            // A lone first "7" or "8" typed into the empty field is the country or trunk prefix.
            text.length == 1 && (text[0] == '7' || text[0] == '8') -> ""
            else -> digits
        }.take(10)

        // The result always starts with "+7", so a single typed 9 yields "+7 (9".
        val result = StringBuilder("+7")
        if (digits.isNotEmpty()) result.append(" (").append(digits.take(3))
        // Separators appear only once a digit follows them: 9123 gives "+7 (912) 3", and ten
        // digits fill the 3-3-2-2 groups.
        if (digits.length > 3) result.append(") ").append(digits.substring(3, minOf(6, digits.length)))
        if (digits.length > 6) result.append("-").append(digits.substring(6, minOf(8, digits.length)))
        if (digits.length > 8) result.append("-").append(digits.substring(8))
        return result.toString()
    }
}
