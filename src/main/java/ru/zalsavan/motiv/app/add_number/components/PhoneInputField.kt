/*
 * Renders a single-line outlined text field for typing a phone number or other text, where the
 * caller owns the text and the callbacks and the field adds local state on top. Each edit passes
 * through onValueChange: input made only of digits is cut to the number of placeholder characters
 * in the mask, and any other input goes through unchanged to onTextChanged. The value shown is
 * drawn through PhoneNumberMaskTransformation built from the same mask and placeholder character.
 * A clear icon, a continue icon and the keyboard Go action give the only ways out, and continue
 * fires only while isPhoneNumberValid is true.
 */
package ru.zalsavan.motiv.app.add_number.components

import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.utils.PhoneNumberMaskTransformation
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * isNumericText is remembered without a key, so it is read from the first character of text once,
 * when the field enters composition; later changes to text made by the caller do not update it
 * until the next edit or a clear. The keyboard type comes from this state: it is Number when the
 * text is numeric or isPermissionGranted is false, and Password otherwise. A change to the state
 * recomposes the field and switches the keyboard.
 */
@Composable
fun PhoneInputField(
    text: String,
    isPhoneNumberValid: Boolean,
    isError: Boolean,
    mask: String = "+7 (000) 000-00-00",
    maskNumber: Char = '0',
    isPermissionGranted: Boolean,
    @DrawableRes phoneIconResId: Int,
    @DrawableRes clearTextIconResId: Int,
    @DrawableRes addNumberIconResId: Int,
    @StringRes numberPlaceholderResId: Int,
    @ColorRes placeholderColorResId: Int,
    @ColorRes textFieldColorResId: Int,
    focusRequester: FocusRequester,
    onTextChanged: (String) -> Unit,
    onClearClicked: () -> Unit,
    onContinueClicked: (String) -> Unit
) {
    // Проверка, является ли введенное значение числом
    val isNumericText = remember { mutableStateOf(text.isNotEmpty() && text.first().isDigit()) }

    // Состояние фокуса
    val isFocused = remember { mutableStateOf(false) }

    // Transformation для маски номера телефона
    val transformation = PhoneNumberMaskTransformation(mask, maskNumber)

    // The numeric check runs on the whole new value, not only its first character, so an input
    // such as "12a" counts as non-numeric and is passed on at full length. An empty value is also
    // non-numeric and goes through as empty.
    OutlinedTextField(
        value = text,
        onValueChange = { value ->
            // Обновляем состояние на основе ввода
            isNumericText.value = value.isNotEmpty() && TextUtils.isDigitsOnly(value)
            val sanitizedValue = if (isNumericText.value) {
                // With the default mask "+7 (000) 000-00-00" and maskNumber '0' there are 10
                // placeholders, so pasting "891234567890" gives "8912345678". The '7' in the
                // prefix is not counted because only characters equal to maskNumber are.
                value.take(mask.count { it == maskNumber })
            } else value
            onTextChanged(sanitizedValue)
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
            },
        textStyle = TextStyle(
            color = colorResource(id = textFieldColorResId),
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto)),
            letterSpacing = 0.5.sp
        ),
        visualTransformation = transformation,
        placeholder = {
            Text(
                text = stringResource(id = numberPlaceholderResId),
                style = TextStyle(
                    color = colorResource(id = placeholderColorResId),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    letterSpacing = 0.5.sp
                )
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(id = phoneIconResId),
                contentDescription = "Phone icon",
                modifier = Modifier.padding(end = 8.dp),
                tint = colorResource(id = R.color.brightOrange)
            )
        },
        trailingIcon = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The clear icon is only composed while the caller's text is non-empty, so it
                // disappears as soon as onClearClicked leads the caller to pass an empty string.
                if (text.isNotEmpty()) {
                    Icon(
                        painter = painterResource(id = clearTextIconResId),
                        contentDescription = "Clear text",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                // Resetting the flag before the callback returns the keyboard to
                                // Password when permission is granted; without permission the
                                // keyboard stays Number either way.
                                isNumericText.value = false
                                onClearClicked()
                            },
                        tint = if (!isError) Color(0xFF989FA8) else Color.Red
                    )
                }
                // The continue icon is always shown and stays clickable; when the number is
                // invalid it is only dimmed to half alpha.
                Icon(
                    painter = painterResource(id = addNumberIconResId),
                    contentDescription = "Add number",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable {
                            // The raw text held by the caller is passed on, not the masked string
                            // shown on screen. The Go key action below applies the same validity
                            // check.
                            if (isPhoneNumberValid) onContinueClicked(text)
                        },
                    tint = if (isPhoneNumberValid) colorResource(R.color.brightOrange)
                    else colorResource(R.color.brightOrange).copy(alpha = 0.5f)
                )
            }
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = if (isNumericText.value || !isPermissionGranted) KeyboardType.Number else KeyboardType.Password,
            imeAction = ImeAction.Go
        ),
        keyboardActions = KeyboardActions(
            onGo = {
                if (isPhoneNumberValid) onContinueClicked(text)
            }
        ),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            errorCursorColor = Color.Red,
            errorIndicatorColor = Color.Red
        )
    )
}

/**
 * The preview uses empty, invalid input, so it shows only the dimmed continue icon and the
 * placeholder text.
 */
@Preview
@Composable
fun PhoneInputFieldPreview() {
    AppTheme {
        // The FocusRequester is remembered so that the same instance survives recomposition,
        // because PhoneInputField attaches it with Modifier.focusRequester.
        val focusRequester = remember { FocusRequester() }
        PhoneInputField(
            text = "",
            isPhoneNumberValid = false,
            isError = false,
            isPermissionGranted = true,
            phoneIconResId = R.drawable.ic_phone,
            clearTextIconResId = R.drawable.ic_close,
            addNumberIconResId = R.drawable.ic_check,
            numberPlaceholderResId = R.string.phone_number,
            placeholderColorResId = R.color.greyColor,
            textFieldColorResId = R.color.textFieldColor,
            focusRequester = focusRequester,
            onTextChanged = {},
            onClearClicked = {},
            onContinueClicked = {}
        )
    }
}
