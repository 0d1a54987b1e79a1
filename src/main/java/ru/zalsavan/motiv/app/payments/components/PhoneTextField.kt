/*
 * Phone-number input built on MotivTextField: the caller keeps the number as a digits-only string,
 * and this field only filters input and chooses how to display it. On each recomposition `value`
 * is wrapped in a fresh TextFieldValue. Each edit goes through `valueChange`, which removes
 * non-digits, trims a leading 7/8 from a full pasted number, and caps the length at the mask's
 * placeholder count before calling `onValueChange`. Local focus state, together with whether the
 * text is empty, picks the visual transformation. A preview shows an editable field, an empty
 * field and a filled field with an error.
 */
package ru.zalsavan.motiv.app.payments.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.utils.PhoneNumberMaskTransformation
import ru.zalsavan.motiv.app.reusable.MotivTextField
import ru.zalsavan.motiv.app.reusable.PrefixMaskTransformation

@Composable
fun PhoneTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    mask: String = "+7 (___) ___-__-__",
    maskNumber: Char = '_',
    labelText: String,
    placeholderText: String,
    isError: Boolean = false,
    errorText: String? = null,
    onClearClick: () -> Unit,
) {
    // Only this field's own focus callback writes this flag, and it affects nothing except the
    // choice of visual transformation.
    val (isFocused, onFocusChange) = remember { mutableStateOf(false) }
    var textState by remember { mutableStateOf(TextFieldValue("")) }
    // This line runs on every recomposition, so the caller's string always replaces the text and
    // the caret is placed after the last digit; a selection made inside the field is not carried
    // over.
    textState = TextFieldValue(text = value, selection = TextRange(value.length))
    // Three cases apply: empty and unfocused shows the text untransformed, empty and focused shows
    // only the "+7" prefix, and any text is formatted through the mask.
    val visualTransformation =
        if (textState.text.isEmpty() && !isFocused) VisualTransformation.None
        else if (textState.text.isEmpty() && isFocused) PrefixMaskTransformation("+7")
        else PhoneNumberMaskTransformation(mask, maskNumber)

    // The lambda is keyed on all three inputs, so changing the mask or the callback rebuilds it.
    // With the default mask, maxCharCount is 10, the number of '_' characters.
    val valueChange = remember(mask, maskNumber, onValueChange) {
        { newText: String ->
            val maxCharCount = mask.count { it == maskNumber }
            // Formatting characters from the mask or from pasted text are dropped, and only digits
            // are passed on.
            // A leading country-code or trunk digit in a full pasted number is dropped as well.
            val baseNewText = newText.filter { it.isDigit() }.let {
                // For example, pasting "+7 (900) 123-45-67" gives "79001234567" (11 digits,
                // leading 7), which becomes "9001234567". An 11-digit string that starts with
                // another digit keeps its first digit and loses its last one to the cap.
                if (it.length > maxCharCount && (it[0] == '7' || it[0] == '8')) it.drop(1) else it
            }
            // A lone country-code digit is ignored and not reported
            if (!(baseNewText.length == 1 && (baseNewText[0] == '7' || baseNewText[0] == '8'))) {
                // An empty result is still reported, so deleting every digit sends "" to the
                // caller.
                onValueChange(baseNewText.take(maxCharCount))
            }
        }
    }

    val onFocusStateChange = remember {
        { focusState: FocusState ->
            onFocusChange(focusState.isFocused)
        }
    }

    // Tapping the close icon only calls `onClearClick`; this code does not clear the text itself.
    MotivTextField(
        value = textState,
        onValueChange = valueChange,
        modifier = modifier.onFocusChanged(onFocusStateChange),
        visualTransformation = visualTransformation,
        keyboardType = KeyboardType.Phone,
        labelText = labelText,
        placeholderText = placeholderText,
        isError = isError,
        errorText = errorText,
        iconResId = R.drawable.ic_close_outline,
        onIconClick = onClearClick
    )
}

/**
 * The first field holds its value in local state and can be edited; the other two have fixed
 * values and no-op callbacks, showing the empty state and the filled error state.
 */
@Composable
@Preview
fun PhoneTextFieldPreview() {
    var text by remember { mutableStateOf("") }
    val onValueChange = remember {
        { newValue: String -> text = newValue }
    }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PhoneTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            labelText = "Номер телефона",
            placeholderText = "+7 ___-___-__-__",
            isError = true,
            errorText = "Введите номер телефона или выберите из списка контактов",
            onClearClick = {}
        )
        Spacer(Modifier.height(24.dp))
        PhoneTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            labelText = "Номер телефона",
            placeholderText = "+7 ___-___-__-__",
            isError = false,
            errorText = null,
            onClearClick = {}
        )
        Spacer(Modifier.height(24.dp))
        PhoneTextField(
            value = "9001234567",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            labelText = "Номер телефона",
            placeholderText = "+7 ___-___-__-__",
            isError = true,
            errorText = "Номер не обслуживается в Вектор",
            onClearClick = {}
        )
    }
}
