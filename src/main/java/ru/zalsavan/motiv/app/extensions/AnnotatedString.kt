/*
 * Converts Android Spanned text into Compose AnnotatedString styling. It appends the plain
 * characters first, then re-adds each recognised span over the same shifted range as a SpanStyle
 * or a string annotation.
 */
package ru.zalsavan.motiv.app.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Appends [text] keeping the styles of its Android spans: bold and italic, underline,
 * strikethrough, text colour, and links (as "URL" string annotations). Other spans are dropped;
 * plain text is appended as is. Styles pushed on the builder around the call still apply.
 */
fun AnnotatedString.Builder.appendStyledText(text: CharSequence) {
    // Span positions are relative to text, so each is shifted by the builder's length taken before
    // the append. For example, a span at 0..4 appended to a builder of length 10 styles 10..14.
    val offset = length
    append(text.toString())
    if (text !is Spanned) return
    // Asking for Any returns every span whatever its type; the when below keeps only the known
    // ones.
    for (span in text.getSpans(0, text.length, Any::class.java)) {
        val start = offset + text.getSpanStart(span)
        val end = offset + text.getSpanEnd(span)
        // Empty ranges are skipped because they would style nothing.
        if (start >= end) continue
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
                )
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            is URLSpan -> addStringAnnotation("URL", span.url, start, end)
        }
    }
}
