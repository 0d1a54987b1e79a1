/*
 * Renders question text given as a plain String in the title's 14sp medium Roboto style with a
 * 20sp line height.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

/**
 * Both arguments are required, and questionTextColor must be a color resource ID, not an ARGB
 * value.
 */
@Composable
fun QuestionText(
    questionText: String,
    questionTextColor: Int,
) {
    Text(
        text = questionText,
        style = TextStyle(
            color = colorResource(id = questionTextColor),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 20.sp,
        ),
    )
}
