/*
 * Draws a single-line labelled text input with a thin underline, a placeholder, a trailing icon or
 * progress spinner, and an optional message line beneath. The caller owns the text: each edit is
 * passed up only as a plain String, and the field shows whatever TextFieldValue comes back in
 * value. As a result, any selection or composition from the edit is lost unless the caller
 * rebuilds it. isError switches both the underline colour and the message line's text and colour,
 * and isLoading swaps the clickable icon for a spinner. A preview renders three fixed states.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

/**
 * labelText, placeholderText, iconResId and onIconClick have no defaults, so every call must
 * supply a label, a placeholder and a trailing icon with its click handler.
 */
@Composable
fun MotivTextField(
    value: TextFieldValue,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Unspecified,
    labelText: String,
    placeholderText: String,
    isLoading: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    defaultText: String? = null,
    iconResId: Int,
    onIconClick: () -> Unit,
) {
    // The drawBehind lambda below captures this value, so a change in isError recolours the
    // underline on the next recomposition.
    val borderColor =
        colorResource(id = if (isError) R.color.error_element_color else R.color.secondary_element_color)

    Column(modifier = modifier) {
        // The label, input and icon all share this 50dp box. The label keeps the Box default
        // TopStart position, while the input and icon are pinned to the bottom corners.
        Box(
            modifier = Modifier
                .height(50.dp)
                // Bottom underline of the field
                .drawBehind {
                    // Centring the line half a stroke above the bottom keeps the whole stroke
                    // inside the box. With a height of 50dp and a stroke of 0.5dp, the centre sits
                    // at 49.75dp and the stroke covers 49.5 to 50dp.
                    val strokeWidth = 0.5.dp.toPx()
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth
                    )
                }
        ) {
            Text(
                text = labelText,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(600),
                    color = colorResource(id = R.color.secondary_text_color),
                    letterSpacing = 0.sp,
                )
            )

            // Only the new text reaches the caller. If the caller does not feed a new value back,
            // typing has no visible effect, as in the preview where onValueChange is empty. The
            // 40dp end padding keeps the text from running under the trailing icon.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it.text) },
                readOnly = false,
                visualTransformation = visualTransformation,
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done
                ),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(600),
                    color = colorResource(id = R.color.primary_text_color),
                    letterSpacing = 0.5.sp,
                ),
                cursorBrush = SolidColor(colorResource(id = R.color.accent_element_color)),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(end = 40.dp),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 6.dp)
                            .height(30.dp),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // The placeholder depends on the caller's value, not on the field's
                        // internal edit. It is drawn before innerTextField, so the cursor and any
                        // text paint over it.
                        if (value.text.isEmpty()) {
                            Text(
                                text = placeholderText,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    lineHeight = 24.sp,
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    fontWeight = FontWeight(600),
                                    color = colorResource(id = R.color.disabled_text_color),
                                    letterSpacing = 0.5.sp,
                                )
                            )
                        }
                        // innerTextField must be called exactly once inside the decoration box, or
                        // the editable text is not shown.
                        innerTextField()
                    }
                }
            )

            // While loading, the icon and its click handler are removed completely, so onIconClick
            // cannot fire until isLoading is false again.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(18.dp)
                        .padding(end = 4.dp, bottom = 6.dp)
                        .align(Alignment.BottomEnd),
                    color = colorResource(id = R.color.accent_element_color),
                    strokeWidth = 2.dp
                )
            } else {
                // With contentDescription set to null, accessibility services give the icon no
                // spoken label. clip is applied before clickable, so the press ripple is bounded
                // by the 24dp rounded shape.
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 4.dp, bottom = 6.dp)
                        .align(Alignment.BottomEnd)
                        .clip(RoundedCornerShape(24.dp))
                        .clickable(onClick = onIconClick),
                    tint = Color.Gray
                )
            }
        }

        // A non-blank errorText is needed only in the error state, while a non-blank defaultText
        // shows the line in either state. The text expression groups as (if isError then errorText
        // ?: "" else defaultText ?: ""). For example, isError false with defaultText "x" shows "x"
        // in the additional text colour.
        if ((isError && !errorText.isNullOrBlank()) || !defaultText.isNullOrBlank()) {
            Text(
                text = if (isError) errorText
                    ?: "" else defaultText ?: "",
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(500),
                    color = colorResource(id = if (isError) R.color.error_text_color else R.color.additional_text_color),
                    letterSpacing = 0.sp,
                )
            )
        }
    }
}

/**
 * Renders three states for the design preview. The first has empty text in error, showing the
 * placeholder with an error message. The second is a filled number with no error and no message
 * line. The third is the same number with a different error message.
 */
@Preview(showBackground = true)
@Composable
fun MotivTextFieldPreview() {
    // These states are remembered but never written, since every onValueChange is empty. The
    // previews therefore stay fixed.
    val emptyValue = remember { mutableStateOf(TextFieldValue("")) }
    val phoneValue = remember { mutableStateOf(TextFieldValue("9000000000")) }

    // The same fill-width modifier is shared by all three fields, so they line up at the column's
    // full width.
    val baseModifier = Modifier.fillMaxWidth()

    Column(modifier = Modifier.padding(16.dp)) {
        MotivTextField(
            value = emptyValue.value,
            onValueChange = {},
            modifier = baseModifier,
            labelText = "Номер телефона",
            placeholderText = "+7 ___-___-__-__",
            isError = true,
            errorText = "Введите номер телефона или выберите из списка контактов",
            isLoading = false,
            iconResId = R.drawable.ic_close_outline,
            onIconClick = {}
        )

        Spacer(modifier = Modifier.height(24.dp))

        MotivTextField(
            value = phoneValue.value,
            onValueChange = {},
            modifier = baseModifier,
            labelText = "Номер телефона",
            placeholderText = "+7 ___-___-__-__",
            isError = false,
            isLoading = false,
            iconResId = R.drawable.ic_close_outline,
            onIconClick = {}
        )

        Spacer(modifier = Modifier.height(24.dp))

        // This call reuses phoneValue from the second field, so it differs from that field only in
        // isError and errorText. That isolates the red underline and message line.
        MotivTextField(
            value = phoneValue.value,
            onValueChange = {},
            modifier = baseModifier,
            labelText = "Номер телефона",
            placeholderText = "+7 ___-___-__-__",
            isError = true,
            errorText = "Номер не обслуживается в Мотив",
            isLoading = false,
            iconResId = R.drawable.ic_close_outline,
            onIconClick = {}
        )
    }
}
