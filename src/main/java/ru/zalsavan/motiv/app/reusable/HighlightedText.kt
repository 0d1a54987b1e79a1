/*
 * Builds styled text in which the first occurrence of highlight becomes a clickable span drawn in
 * highlightColor that calls onClick, and renders the rest unchanged; with a null or absent
 * highlight the whole text is plain.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

@Composable
fun HighlightedText(
    modifier: Modifier = Modifier,
    fullText: String,
    highlight: String? = null,
    highlightColor: Color = Color.Blue,
    textStyle: TextStyle,
    onClick: () -> Unit = {}
    ) {
    val annotatedString = buildAnnotatedString {
        highlight?.let {
            // Only the first match is linked; e.g. "Accept terms" with "terms" gives index 7, so
            // "Accept " is plain and "terms" is the link.
            val startIndex = fullText.indexOf(highlight)
            if (startIndex >= 0) {
                append(fullText.substring(0, startIndex))
                val linkStyles = TextLinkStyles(style = SpanStyle(color = highlightColor))
                val link = LinkAnnotation.Clickable(
                    tag = "highlight",
                    styles = linkStyles,
                    linkInteractionListener = LinkInteractionListener { onClick() }
                )
                withLink(link) {
                    append(highlight)
                }
                // The tail begins just past the match; for the example above 7 + 5 = 12 equals the
                // length, so the tail is empty.
                append(fullText.substring(startIndex + highlight.length))
            } else {
                append(fullText)
            }
        } ?: append(fullText)
    }

    BasicText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle
    )
}
