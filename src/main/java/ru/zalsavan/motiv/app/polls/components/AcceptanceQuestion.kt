/*
 * Shows a consent-style question as one row: a checkbox followed by the question text, which
 * always ends in a red asterisk. The checked flag lives in local Compose state that is seeded from
 * checkedState, and both a tap on the row and a tap on the checkbox update it. Each change passes
 * the new value straight to onAnswerSelected.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType

@Composable
fun AcceptanceQuestion(
    question: Question,
    checkedState: Boolean,
    checkBoxCheckedColor: Int = R.color.brightOrange,
    textColor: Int = R.color.textBlack,
    onAnswerSelected: (Boolean) -> Unit,
) {
    // checkedState is read only on the first composition, because remember keeps the same state
    // object afterwards. A later call with a different checkedState does not change what is shown.
    val selectedState = remember { mutableStateOf(checkedState) }

    Row(
        modifier = Modifier.clickable {
            // Tapping anywhere in the row flips the current value, so true becomes false, and then
            // reports that new value.
            selectedState.value = !selectedState.value
            onAnswerSelected(selectedState.value)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the checkbox itself is tapped, the value it reports is stored and forwarded, so a
        // checkbox tap and a row tap reach the caller the same way.
        Checkbox(
            checked = selectedState.value,
            onCheckedChange = { isChecked ->
                selectedState.value = isChecked
                onAnswerSelected(selectedState.value)
            },
            modifier = Modifier.size(20.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = checkBoxCheckedColor),
            ),
        )
        // The trailing "*" of the question text is re-added in red
        val annotatedStringRed = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color.Red)) {
                append("*")
            }
        }
        val redText = buildAnnotatedString {
            // removeSuffix strips the "*" only when the text ends with it. So "…отпуске? *"
            // becomes "…отпуске? " plus the red "*", and a text without "*" still gets one added.
            append(question.text.removeSuffix("*"))
            append(annotatedStringRed)
        }
        Text(
            text = redText,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                color = colorResource(id = textColor),
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Starts unchecked with a no-op callback, so toggling in the preview changes only the local state.
 */
@Preview
@Composable
fun AcceptanceQuestionPreview() {
    AppTheme {
        AcceptanceQuestion(
            Question(
                id = 1,
                questionNumber = 1,
                text = "Подтвержден приказ Минздрава о работе в отпуске? *",
                type = QuestionType.CheckBox,
            ),
            false,
            onAnswerSelected = {},
        )
    }
}
