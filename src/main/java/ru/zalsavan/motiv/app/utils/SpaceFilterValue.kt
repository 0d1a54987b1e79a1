/*
 * InputFilter that keeps letters, digits and underscores, and keeps whitespace only after one of
 * them has been typed, dropping everything else.
 */
package ru.zalsavan.motiv.app.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

class SpaceFilterValue(val editText: EditText) : InputFilter {

  /**
   * Kept across filter calls and reset only when the field is empty, so leading spaces are blocked
   * again.
   */
  var canEnterSpace = false

  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    if (editText.text.toString() == "") canEnterSpace = false


    val sb = StringBuilder()
    for (i in start until end) {
      val c = source[i]
      if (Character.isLetterOrDigit(c) || c == '_') {
        sb.append(c)
        canEnterSpace = true
      }


      // Typing " a b" into an empty field yields "a b": the first space comes before any letter
      // and is dropped.
      if (Character.isWhitespace(c) && canEnterSpace) {
        sb.append(c)
      }

    }
    return sb.toString()
  }
}
