/*
 * Renders a title line as one Material Text from a string and a color resource ID, in 14sp
 * medium-weight Roboto with a 20sp line height; the preview draws it on a white background inside
 * AppTheme.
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
 * The defaults point to the title string and a dark text color, so PollsTitleText() can be called
 * with no arguments.
 */
@Composable
fun PollsTitleText(
    text: Int = R.string.polls_title_text,
    textColor: Int = R.color.text_dark_color,
) {
    Text(
        text = stringResource(id = text),
        style = TextStyle(
            color = colorResource(id = textColor),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 20.sp,
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PollsTitleTextPreview() {
    AppTheme {
        PollsTitleText(
            text = R.string.polls_title_text,
            textColor = R.color.text_dark_color,
        )
    }
}
