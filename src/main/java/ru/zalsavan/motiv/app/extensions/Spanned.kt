/*
 * Converts Android span-marked text into a Compose AnnotatedString by walking it in runs that no
 * span boundary cuts. Bold and italic spans become styles, URL spans become "URL" string
 * annotations, and the start of a leading-margin span becomes a bullet.
 */
package ru.zalsavan.motiv.app.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Converts a [Spanned] (from HTML or Android text) into an [AnnotatedString]
 * suitable for Compose.
 */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()

    var i = 0
    while (i < this.length) {
        // Next index where any span starts or ends, capped at the text length, so each span covers
        // a whole run or none of it.
        val next = nextSpanTransition(i, this.length, Any::class.java)
        val text = this.subSequence(i, next).toString()
        val spans = getSpans(i, next, Any::class.java)

        // One bullet per list item, before its first run, so the styles below start after it.
        if (spans.any { it is LeadingMarginSpan && getSpanStart(it) == i }) builder.append("• ")
        for (span in spans) {
            when (span) {
                is StyleSpan -> when (span.style) {
                    // Ranges start at the builder's current length, so earlier bullets shift them:
                    // with "• " already appended, a bold run "Hi" is styled over 2 to 4.
                    Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), builder.length, builder.length + text.length)
                    Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), builder.length, builder.length + text.length)
                }
                is URLSpan -> builder.addStringAnnotation("URL", span.url, builder.length, builder.length + text.length)
            }
        }

        builder.append(text)
        i = next
    }

    return builder.toAnnotatedString()
}
