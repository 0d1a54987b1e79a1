/*
 * Turns plain message text into an annotated string. Each web address found by the platform URL
 * pattern is styled and tagged with its own text, and taps are resolved back to those tags.
 */
package ru.zalsavan.motiv.app.chat.components

import android.util.Patterns

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * Tag shared by the annotations written when the string is built and by the lookup on tap; both
 * must use the same value.
 */
private const val URL_TAG = "URL"

/**
 * Message text whose web links are drawn in [color] and underlined; a tap on a link hands its
 * text to [onClick], a tap elsewhere does nothing.
 */
@Composable
fun LinkifyText(
    text: String,
    color: Color,
    style: TextStyle,
    onClick: (String) -> Unit
) {
    // Rebuilt only when the text or the link colour changes; style and onClick are used only when
    // drawing and on a tap, so they need no key.
    val annotated = remember(text, color) {
        buildAnnotatedString {
            append(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addStyle(
                    SpanStyle(color = color, textDecoration = TextDecoration.Underline),
                    matcher.start(),
                    matcher.end()
                )
                addStringAnnotation(URL_TAG, matcher.group(), matcher.start(), matcher.end())
            }
        }
    }
    // Link spans keep their own colour over the base colour. The base colour falls back to the
    // ambient content colour when the style leaves it unspecified. A tap at offset 10 inside a
    // match covering 4 until 20 finds that annotation and passes its text; a tap outside every
    // match finds none and is ignored.
    ClickableText(
        text = annotated,
        style = style.copy(color = style.color.takeOrElse { LocalContentColor.current }),
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onClick(it.item) }
        }
    )
}
