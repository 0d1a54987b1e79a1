/*
 * Renders a poll question as its text followed by a column of checkbox options, keeping the set of
 * checked options in local Compose state. CheckBoxQuestion seeds that state once from the caller's
 * set and passes it to CheckBoxOptions. CheckBoxOptions replaces the set on every tap and then
 * reports the whole new set through onAnswerSelected. A preview shows a sample five-option
 * question with nothing checked.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType

@Composable
fun CheckBoxQuestion(
    question: Question,
    checkedOptionsState: Set<Option>,
    @ColorRes questionTextColor: Int,
    @ColorRes checkBoxTextColor: Int = R.color.textBlack,
    @ColorRes checkBoxCheckedColor: Int = R.color.brightOrange,
    onAnswerSelected: (Set<Option>) -> Unit
) {
    // remember has no key, so checkedOptionsState is read only on first composition. Later values
    // from the caller do not reset the selection; this local state is what drives the checkboxes.
    val state = remember { mutableStateOf(checkedOptionsState) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        QuestionText(question.text, questionTextColor)
        Spacer(modifier = Modifier.height(8.dp))
        // The MutableState itself is passed, not its value, so the option rows can write the new
        // selection back.
        CheckBoxOptions(
            question.options,
            state,
            checkBoxTextColor,
            checkBoxCheckedColor,
            onAnswerSelected
        )
    }
}

@Composable
private fun CheckBoxOptions(
    options: List<Option>?,
    checkedOptions: MutableState<Set<Option>>,
    @ColorRes checkBoxTextColor: Int,
    @ColorRes checkBoxCheckedColor: Int,
    onAnswerSelected: (Set<Option>) -> Unit
) {
    // A null options list renders no rows. The whole Row for each option is clickable, so tapping
    // the label toggles the option just as tapping the box does.
    options?.forEach { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Toggles by membership, which relies on Option equality. With {1} checked,
                    // tapping option 2 gives {1, 2} and tapping option 1 gives {}. plus and minus
                    // build a new set, so the assignment changes the state and triggers
                    // recomposition.
                    checkedOptions.value =
                        if (checkedOptions.value.contains(option)) checkedOptions.value.minus(option) else checkedOptions.value.plus(
                            option
                        )
                    // Runs after the assignment, so the callback receives the full updated set
                    // rather than just the toggled option.
                    onAnswerSelected.invoke(checkedOptions.value)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box shows membership in the shared set. onCheckedChange receives the requested
            // new value, so it adds on true and removes on false instead of flipping, then ends
            // with the same callback as the row click.
            Checkbox(
                checked = checkedOptions.value.contains(option),
                onCheckedChange = { selected ->
                    checkedOptions.value =
                        if (selected) checkedOptions.value.plus(option)
                        else
                            checkedOptions.value.minus(option)
                    onAnswerSelected.invoke(checkedOptions.value)
                },
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = checkBoxCheckedColor)
                )
            )
            Text(
                text = option.option,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(500),
                    color = colorResource(id = checkBoxTextColor),
                    lineHeight = 20.sp
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CheckBoxQuestionPreview() {
    // The preview starts with an empty set, so every option is drawn unchecked and taps are
    // ignored by the empty callback.
    AppTheme {
        CheckBoxQuestion(
            Question(
                1, QuestionType.CheckBox, 1,
                text = "How do you thinkabout",
                options = listOf(
                    Option(1, "There is a big improvements"),
                    Option(2, "Not sure"),
                    Option(3, "No improvements"),
                    Option(4, "Wow"),
                    Option(5, "What about this"),
                )
            ),
            checkedOptionsState = setOf(),
            questionTextColor = R.color.textBlack,
            onAnswerSelected = {}
        )
    }
}
