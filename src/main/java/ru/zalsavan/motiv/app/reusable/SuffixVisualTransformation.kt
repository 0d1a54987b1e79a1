/*
 * VisualTransformation that shows the typed text followed by a space and a fixed suffix, while the
 * edited value stays unchanged.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SuffixVisualTransformation(
    private val suffix: String
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val number = text.text
        // Суффикс добавляется через пробел только к непустому вводу
        val transformed = if (number.isNotEmpty()) {
            buildAnnotatedString {
                append(number)
                append(" ")
                append(suffix)
            }
        } else {
            text
        }

        val numberLen = number.length
        // Курсор не заходит в область суффикса
        return TransformedText(transformed, object : OffsetMapping {
            // With input "12" and suffix "kg", the display is "12 kg". Shown offsets 3 to 5 map
            // back to 2. For empty input, every offset maps to 0.
            override fun originalToTransformed(offset: Int) = offset.coerceAtMost(numberLen)
            override fun transformedToOriginal(offset: Int) = offset.coerceAtMost(numberLen)
        })
    }
}
