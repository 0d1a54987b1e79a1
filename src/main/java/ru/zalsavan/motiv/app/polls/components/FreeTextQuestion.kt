/*
 * Renders a free-text poll question: the question text, a text field capped at MAX_LENGTH
 * characters, and a line beneath it that shows either an error message or a character counter.
 * FreeTextQuestion stacks QuestionText over FreeTextTextField. The field keeps its own
 * TextFieldValue state, and every accepted edit or clear is reported to both callbacks. The caller
 * decides isBadWord, which switches the field to error styling and swaps the counter for the error
 * message.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.models.Question

/**
 * textFieldTextColor defaults to questionTextColor. It reaches colorResource, so both must be
 * color resource ids, not ARGB values.
 */
@Composable
fun FreeTextQuestion(
    question: Question,
    isBadWord: Boolean,
    textState: String,
    questionTextColor: Int,
    textFieldTextColor: Int = questionTextColor,
    onAnswerSelected: (text: String) -> Unit,
    onTextChanged: (text: String) -> Unit
) {
    Column {
        QuestionText(question.text, questionTextColor)
        Spacer(modifier = Modifier.height(8.dp))
        FreeTextTextField(
            isBadWord = isBadWord,
            textState = textState,
            textFieldTextColor = textFieldTextColor,
            onAnswerSelected = onAnswerSelected,
            onTextChanged = { text -> onTextChanged(text) }
        )
    }
}

@Composable
private fun FreeTextTextField(
    isBadWord: Boolean,
    textState: String,
    @StringRes badWordErrorText: Int = R.string.bad_word_error_text,
    @ColorRes textFieldTextColor: Int,
    @ColorRes errorColor: Int = R.color.error_text_color,
    @ColorRes counterTextColor: Int = R.color.placeholder_color,
    @DrawableRes icon: Int = R.drawable.ic_close_outline,
    @ColorRes iconColor: Int = R.color.placeholder_color,
    onAnswerSelected: (text: String) -> Unit,
    onTextChanged: (text: String) -> Unit
) {
    // remember has no keys, so textState only seeds the first composition. If the caller later
    // passes a different textState, the field is not reset. Keeping a TextFieldValue rather than a
    // String preserves the cursor and selection between edits.
    var text by remember { mutableStateOf(TextFieldValue(textState)) }
    TextField(
        value = text,
        onValueChange = { value ->
            if (value.text.length <= MAX_LENGTH) {
                // An edit that would exceed MAX_LENGTH is dropped whole, not truncated. For
                // example, pasting 5 characters into 498 gives 503, so the field keeps its old 498
                // characters and no callback fires.
                text = value
                // Both callbacks get the same string, onAnswerSelected first. A caller that uses
                // both sees each change twice.
                onAnswerSelected(text.text)
                onTextChanged(value.text)
            }
        },
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        textStyle = TextStyle(
            color = colorResource(textFieldTextColor),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(Font(R.font.roboto)),
            letterSpacing = 0.5.sp,
            lineHeight = 24.sp
        ),
        trailingIcon = {
            if (text.text.isNotEmpty()) {
                // The clear icon only appears while there is text. The Box fills the field's
                // height and aligns bottom-end with 15dp padding, which keeps the icon near the
                // last line of a multi-line answer rather than centring it.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(bottom = 15.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "Clear text",
                        modifier = Modifier
                            .clickable {
                                // Clearing puts the cursor at 0 and reports an empty string to
                                // both callbacks. On the next recomposition the icon disappears,
                                // because the text is now empty.
                                text = TextFieldValue("")
                                onAnswerSelected(text.text)
                                onTextChanged(text.text)
                            },
                        tint = colorResource(iconColor)
                    )
                }
            }
        },
        isError = isBadWord,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            errorIndicatorColor = colorResource(errorColor),
        ),
    )
    Spacer(modifier = Modifier.height(4.dp))
    // isBadWord colours the field's indicator through isError and errorColor. The centred error
    // message below it replaces the counter, so the two are never shown together.
    if (isBadWord) {
        Text(
            text = stringResource(id = badWordErrorText),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(errorColor),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = 20.sp
            )
        )
    } else {
        // The counter reads the local state, not textState, so it follows typing at once, for
        // example "42 / 500". The length counts UTF-16 chars, the same measure the limit check
        // uses.
        Text(
            text = "${text.text.length} / $MAX_LENGTH",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = TextStyle(
                color = colorResource(counterTextColor),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * This one limit drives both the rejection in onValueChange and the counter's denominator.
 */
private const val MAX_LENGTH = 500

@Preview
@Composable
fun FreeTextQuestionPreview() {
    AppTheme() {
    }
}
