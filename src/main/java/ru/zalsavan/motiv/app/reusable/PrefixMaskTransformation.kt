/*
 * Phone-field transformation that displays only the country-code prefix, defaulting to "+7",
 * instead of the typed text, with an offset mapping that keeps the cursor within that prefix.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixMaskTransformation(val countryCode: String = "+7") : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val maskedText = AnnotatedString(countryCode)

        return TransformedText(maskedText, object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets shift by the prefix length but are capped at its end: with "+7", offset
                // 3 gives 5, coerced to 2.
                return (offset + countryCode.length).coerceAtMost(maskedText.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                return 0
            }
        })
    }
}
