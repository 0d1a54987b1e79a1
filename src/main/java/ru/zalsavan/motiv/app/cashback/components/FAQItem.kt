/*
 * Renders one FAQ question as a full-width tappable row, with the question text on the left and a
 * grey forward arrow on the right. Tapping the row reports the question's id to the caller. A
 * preview shows a sample question inside AppTheme.
 */
package ru.zalsavan.motiv.app.cashback.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Tapping anywhere in the row calls onItemClicked with question.questionId. The caller's modifier
 * is applied to the text and to the icon, not to the row, and the row always fills the available
 * width.
 */
@Composable
fun FAQItem(
    modifier: Modifier = Modifier,
    question: Question,
    onItemClicked: (id: Int) -> Unit,
) {
    // Remembered so the same interaction source survives recomposition. It is paired with
    // indication = null below, so a tap shows no ripple or other press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onItemClicked(question.questionId) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the icon leaves free, so a long question wraps
        // across lines instead of pushing the arrow off the row.
        Text(
            modifier = modifier
                .weight(1f)
                .padding(end = 0.dp),
            text = question.questionText,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(600),
                color = colorResource(R.color.textBlack),
                lineHeight = 20.sp
            )
        )

        // The arrow is decorative, so contentDescription is null and accessibility services read
        // only the question text.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = modifier
                .size(15.dp),
            tint = colorResource(R.color.grey),
        )
    }
}

@Preview
@Composable
fun FAQItemPreview() {
    AppTheme {
        val questionText =
            "Составная часть технологического процесса"

        val question = Question(22147, 1, questionText, null)
        FAQItem(
            question = question,
            onItemClicked = {}
        )
    }
}
