/*
 * Renders a description line as one Material Text whose string and color come from resource IDs,
 * in a fixed Roboto style; a preview shows its default values inside AppTheme.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Both parameters are resource IDs, not values, and are looked up during composition, so a wrong
 * ID fails there rather than at the call site.
 */
@Composable
fun PollsDescriptionText(
    text: Int = R.string.polls_description_text,
    textColor: Int = R.color.text_secondary_color,
) {
    Text(
        text = stringResource(id = text),
        style = TextStyle(
            color = colorResource(id = textColor),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 16.sp,
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PollsDescriptionTextPreview() {
    AppTheme {
        PollsDescriptionText(
            text = R.string.polls_description_text,
            textColor = R.color.text_secondary_color,
        )
    }
}
