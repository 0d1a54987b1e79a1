/*
 * Shows a digit-only field through a mask, while the field's own text keeps only the digits.
 * filter walks the mask and the digits together to build the shown string and records where each
 * digit lands. It then inverts that table so the cursor maps both ways.
 */
package ru.zalsavan.motiv.app.add_number.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws the typed digits through [mask]: each [maskNumber] in the mask takes the next digit and
 * every other mask character is shown between them, up to the last typed digit ("9123" with
 * "+7 (000) 000-00-00" reads "+7 (912) 3"). Digits beyond the mask follow it as typed. Text that is
 * not all digits (a contact name being searched) is shown unchanged.
 */
class PhoneNumberMaskTransformation(
    private val mask: String,
    private val maskNumber: Char
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Empty text passes this check, because all() is true for an empty string. It then yields
        // an empty shown string, since mask characters are only written before a digit.
        if (!text.text.all { it.isDigit() }) {
            return TransformedText(text, OffsetMapping.Identity)
        }
        val out = StringBuilder()
        // originalToTransformed[i]: where the i-th typed digit lands in the shown text.
        val originalToTransformed = IntArray(text.length + 1)
        var maskIndex = 0
        text.text.forEachIndexed { index, digit ->
            while (maskIndex < mask.length && mask[maskIndex] != maskNumber) {
                out.append(mask[maskIndex++])
            }
            originalToTransformed[index] = out.length
            out.append(digit)
            // Moves past the slot this digit filled. Past the end of the mask, maskIndex keeps
            // growing, and the while condition above stops copying.
            maskIndex++
        }
        originalToTransformed[text.length] = out.length
        // transformedToOriginal[j]: how many typed digits stand before position j of the shown text.
        val transformedToOriginal = IntArray(out.length + 1)
        var typed = 0
        for (position in 0..out.length) {
            // Example: "9123" with "+7 (000) 000-00-00" lands its digits at 4, 5, 6 and 9. Shown
            // positions 0 to 4 map back to 0. Position 8, inside ") ", maps to 3, just after the
            // "2".
            while (typed < text.length && originalToTransformed[typed] < position) typed++
            transformedToOriginal[position] = typed
        }
        return TransformedText(
            AnnotatedString(out.toString()),
            object : OffsetMapping {
                // Offsets are clamped to the table sizes, so an offset outside the text can never
                // index past either table.
                override fun originalToTransformed(offset: Int): Int =
                    originalToTransformed[offset.coerceIn(0, text.length)]

                override fun transformedToOriginal(offset: Int): Int =
                    transformedToOriginal[offset.coerceIn(0, out.length)]
            }
        )
    }
}
