/*
 * Shows one single-choice poll question: its text, an 8 dp gap, then one row per option with a
 * radio button and a label. RadioButtonQuestion keeps the chosen Option in a remembered
 * MutableState and passes it down to RadioButtonOptions. RadioButtonOptions reads that state to
 * mark the selected button and writes it when a row or button is tapped, then reports the choice
 * through onAnswerSelected.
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
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.Question

@Composable
fun RadioButtonQuestion(
    question: Question,
    radioButtonState: Option? = null,
    @ColorRes questionTextColor: Int,
    @ColorRes radioButtonTextColor: Int = R.color.textBlack,
    @ColorRes radioButtonSelectedColor: Int = R.color.brightOrange,
    onAnswerSelected: (Option) -> Unit,
) {
    // remember has no key, so radioButtonState only seeds the selection on first composition; a
    // different value passed later is ignored while this composable stays in the tree.
    val state = remember { mutableStateOf(radioButtonState) }
    Column {
        QuestionText(question.text, questionTextColor)
        Spacer(modifier = Modifier.height(8.dp))
        RadioButtonOptions(
            question.options,
            state,
            radioButtonTextColor,
            radioButtonSelectedColor,
            onAnswerSelected
        )
    }
}

@Composable
private fun RadioButtonOptions(
    options: List<Option>?,
    state: MutableState<Option?>,
    @ColorRes radioButtonTextColor: Int,
    @ColorRes radioButtonSelectedColor: Int,
    onAnswerSelected: (Option) -> Unit
) {
    // A null options list draws no rows, leaving only the question text and the spacer.
    options?.forEach { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Writing the state before the callback recomposes the rows, so the tapped
                    // option shows as selected even if the caller keeps no selection of its own.
                    state.value = option
                    onAnswerSelected(option)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection is decided by Option equality, so options that compare equal would all
            // appear selected; onClick repeats the row's handler so tapping the button itself
            // behaves the same as tapping the row.
            RadioButton(
                selected = (option == state.value),
                onClick = {
                    state.value = option
                    onAnswerSelected(option)
                },
                modifier = Modifier.size(20.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = radioButtonSelectedColor)
                )
            )
            Text(
                text = option.option,
                modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                style = TextStyle(
                    color = colorResource(id = radioButtonTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 20.sp
                ),
            )
        }
    }
}

@Preview
@Composable
fun RadioButtonQuestionPreview() {
    AppTheme {
    }
}
