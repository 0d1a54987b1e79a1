/*
 * Renders an SMS code confirmation screen as one Compose column whose layout is driven by its
 * parameters. Typed digits flow from CodeInputTextField into the caller-owned codeText state, and
 * a complete code is forwarded through onCodeEntered. The caller also owns resend state.
 * isResendInProgress swaps the resend button for a spinner. isResendEnabled both enables that
 * button and hides the countdown timer, whose end is reported through onTimerFinished. A preview
 * composes the screen with a sample number and resend disabled.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.components.CodeInputTextField
import ru.zalsavan.motiv.app.add_number.components.CountdownMessageTimer
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber

/**
 * codeText is written on every keystroke, so the caller's state is the single source of the shown
 * code. A non-null errorText both shows the message and puts the field into its error style.
 */
@Composable
fun SmsConfirmationContent(
    codeText: MutableState<String>,
    number: String?,
    errorText: String? = null,
    isNeedSteps: Boolean = false,
    isResendEnabled: Boolean,
    isResendInProgress: Boolean,
    focusRequester: FocusRequester,
    onResendClicked: () -> Unit,
    onScreenOutsideCodeInputTextFieldClicked: () -> Unit,
    onTimerFinished: () -> Unit,
    onCodeEntered: (String) -> Unit
) {
    // Remembered so the same interaction source survives recompositions. Paired with indication =
    // null below, taps on empty space call onScreenOutsideCodeInputTextFieldClicked without a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onScreenOutsideCodeInputTextFieldClicked
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The step indicator appears only when isNeedSteps is true, and the default leaves it
        // hidden.
        if (isNeedSteps) {
            Spacer(modifier = Modifier.height(24.dp))
            ProgressBarSteps(false)
        }
        Spacer(modifier = Modifier.padding(top = 48.dp))
        // The field's text color follows the system dark theme setting rather than the surrounding
        // AppTheme.
        CodeInputTextField(codeText.value,
            textFieldColorResId = if (isSystemInDarkTheme()) {
                R.color.text_color_grey_light
            } else {
                R.color.text_dark_color
            },
            isError = errorText != null,
            focusRequester = focusRequester) { code, isComplete ->
            codeText.value = code
            // The field reports each change with a completeness flag. Only complete codes reach
            // onCodeEntered, while partial input just updates codeText.
            if (isComplete) {
                onCodeEntered(code)
            }
        }
        val text = buildAnnotatedString {
            // With a known number, only its last 10 characters are formatted, so "+79991234567"
            // becomes "9991234567" before formatAsPhoneNumber. Without a number, a generic phrase
            // takes its place.
            if (number != null) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                    append("На номер ")
                }
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(number.takeLast(10).formatAsPhoneNumber(true))
                }
            } else {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                    append("На контактный номер")
                }
            }
            // This tail is appended after either branch, so the sentence ends the same way whether
            // or not a number is known.
            withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                append(" отправлено Смс для подтверждения операции")
            }
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 32.dp),
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(400),
                color = if (isSystemInDarkTheme()) {
                    colorResource(R.color.textBlack)
                } else {
                    colorResource(R.color.text_secondary_color)
                },
            )
        )
        // The same non-null check sets isError on the field above, so the red message and the
        // field's error style always appear together.
        if (errorText != null) {
            Text(
                text = errorText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.Red
            )
        }
        // While a resend is running, the spinner replaces the button entirely, so it cannot be
        // tapped again. The button's enabled flag has no effect in this state.
        if (isResendInProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .padding(top = 16.dp)
            )
        } else {
            TextButton(
                onClick = onResendClicked,
                modifier = Modifier.padding(top = 48.dp),
                enabled = isResendEnabled
            ) {
                Text(
                    text = "Отправить Смс ещё раз",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(600),
                        color = if (isResendEnabled) {
                            colorResource(R.color.brightOrange)
                        } else {
                            colorResource(id = R.color.disabled_button_color)
                        },
                    )
                )
            }
        }
        // The countdown shows only while resending is disabled. This composable never changes
        // isResendEnabled itself, so the timer stays until the caller passes true.
        if (!isResendEnabled) {
            CountdownMessageTimer(
                timerTextResId = R.string.sms_resend_timer_text,
                timerTextColorResId = R.color.placeholder_color,
                onTimerFinished = onTimerFinished
            )
        }
    }
}

/**
 * Resend is disabled here, so the preview shows the countdown timer and the greyed button.
 * isNeedSteps keeps its default of false.
 */
@Preview
@Composable
fun SmsConfirmationContentPreview() {
    AppTheme {
        SmsConfirmationContent(
            codeText = remember { mutableStateOf("") },
            errorText = null,
            number = "+79991234567",
            isResendEnabled = false,
            focusRequester = FocusRequester(),
            onResendClicked = {},
            onCodeEntered = {},
            isResendInProgress = false,
            onScreenOutsideCodeInputTextFieldClicked = {},
            onTimerFinished = {}
        )
    }
}
