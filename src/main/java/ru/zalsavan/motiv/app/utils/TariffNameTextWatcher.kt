/*
 * Removes every character outside the class in re from the EditText on each edit, then rewrites
 * the field with the result and puts the cursor at the end.
 */
package ru.zalsavan.motiv.app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

//формат имени тарифа
class TariffNameTextWatcher(private val edittext: EditText) : TextWatcher {
    var name = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // name holds the last raw text seen, so a call with unchanged text is skipped.
        if (s.toString() != name) {
            name = s.toString()
            val re = "[^-А-яА-я^_]"
            val cleanString = s?.replace(re.toRegex(), "")
            // Detaching the watcher first keeps the clear and append below from calling
            // onTextChanged again.
            edittext.removeTextChangedListener(this)
            edittext.text.clear()
            edittext.append(cleanString)
            edittext.setSelection(edittext.text.length)
            edittext.addTextChangedListener(this)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

}
