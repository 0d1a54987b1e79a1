/*
 * Wraps MotivTextField as a numeric sum input. The caller owns the text and receives every edit
 * through onValueChange. SumTextField rebuilds the field value with the cursor at the end, and
 * picks the trailing icon and its click handler from isRecommendedSum. The preview stacks three
 * fields: an empty error state, a filled state with helper text, and a below-minimum error state.
 */
package ru.zalsavan.motiv.app.payments.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.MotivTextField
import ru.zalsavan.motiv.app.reusable.SuffixVisualTransformation

@Composable
fun SumTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    mask: String = "₽",
    labelText: String,
    placeholderText: String,
    isLoading: Boolean = true,
    isRecommendedSum: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    defaultText: String? = null,
    onInfoClick: () -> Unit,
    onClearClick: () -> Unit
) {
    // The remembered holder is overwritten from value on every recomposition, so it never keeps
    // text of its own; for value "350" it becomes TextFieldValue("350", TextRange(3)), a collapsed
    // cursor after the last digit.
    val customValue = remember { mutableStateOf<TextFieldValue>(TextFieldValue("")) }

    // Keep the cursor at the end of the entered sum
    customValue.value = TextFieldValue(value, TextRange(value.length))

    // With isRecommendedSum true the info icon is shown and a click calls onInfoClick; otherwise
    // the close icon is shown and a click calls onClearClick. mask is handed to
    // SuffixVisualTransformation for display, and the number keyboard is requested.
    MotivTextField(
        value = customValue.value,
        onValueChange = onValueChange,
        modifier = modifier,
        visualTransformation = SuffixVisualTransformation(mask),
        keyboardType = KeyboardType.Number,
        labelText = labelText,
        placeholderText = placeholderText,
        isLoading = isLoading,
        isError = isError,
        errorText = errorText,
        defaultText = defaultText,
        iconResId = if (isRecommendedSum) R.drawable.ic_info_about else R.drawable.ic_close_outline,
        onIconClick = if (isRecommendedSum) onInfoClick else onClearClick
    )
}

@Preview
@Composable
fun SumTextFieldPreview() {
    // Only the first field is editable: its onValueChange writes into state, which recomposes it
    // with the new text, while the other two get fixed values and no-op callbacks.
    val state = remember { mutableStateOf("") }
    // One full-width modifier is shared by all three fields, while the Column adds 16 dp of
    // padding around them.
    val modifier = Modifier.fillMaxWidth()
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        SumTextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = modifier,
            onInfoClick = {},
            onClearClick = {},
            placeholderText = "от 10 ₽",
            labelText = "Сумма",
            isRecommendedSum = false,
            isError = true,
            errorText = "Заполните сумму платежа",
        )

        Spacer(Modifier.height(24.dp))

        SumTextField(
            value = "350",
            onValueChange = {},
            modifier = modifier,
            onInfoClick = {},
            onClearClick = {},
            placeholderText = "от 10 ₽",
            labelText = "Сумма",
            isRecommendedSum = false,
            isError = false,
            defaultText = "Без комиссии",
        )

        Spacer(Modifier.height(24.dp))

        SumTextField(
            value = "3",
            onValueChange = {},
            modifier = modifier,
            onInfoClick = {},
            onClearClick = {},
            placeholderText = "от 10 ₽",
            labelText = "Сумма",
            isRecommendedSum = false,
            isError = true,
            errorText = "Минимальная сумма платежа — 10 рублей",
        )
    }
}
