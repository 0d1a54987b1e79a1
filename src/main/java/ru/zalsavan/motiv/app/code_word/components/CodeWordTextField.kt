/*
 * Renders a single-line input for a code word, with an underline, a label above the text, a
 * show/hide toggle, and either an error message or a character counter below. The caller owns the
 * text. Each edit is cleaned inside the component and passed up through onValueChange only if it
 * still fits maxLength. The field then displays whatever value the caller passes back. The only
 * state kept here is whether the text is masked, which the trailing icon flips, and the preview
 * composes three instances showing the empty, filled and error states.
 */
package ru.zalsavan.motiv.app.code_word.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

/**
 * The value is drawn exactly as the caller passes it; the filtering and the maxLength check below
 * apply only to edits made in the field.
 */
@Composable
fun CodeWordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    labelText: String,
    placeholderText: String,
    maxLength: Int = 30,
    isError: Boolean = false,
    errorText: String? = null,
) {
    // Starts as true, so text is shown plainly at first; when false each character is drawn as
    // '*'. It is remembered per call site, survives recomposition and is never reported to the
    // caller.
    var passwordVisible by remember { mutableStateOf(true) }

    Column(
        modifier = modifier
    ) {
        // The 50dp box stacks three children: the label at the default top-start, the text field
        // at bottom-start and the icon at bottom-end.
        Box(
            modifier = Modifier
                .height(50.dp)
                .drawBehind {
                    // Определяем цвет нижней границы: красный при ошибке, серый иначе
                    val borderColor = if (isError) Color.Red else Color.Gray
                    // Converted to pixels on each draw, so the underline stays 1dp thick at any
                    // screen density.
                    val strokeWidth = 1.dp.toPx()
                    // Centring the stroke half its width above the bottom edge keeps it inside the
                    // box; at 2px per dp the line is 2px wide and centred at height minus 1px.
                    val y = size.height - strokeWidth / 2 // Y-координата для нижней границы

                    drawLine(
                        color = borderColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth
                    )
                }
        ) {
            // Лейбл, отображающийся при наличии текста
            if (value.isNotEmpty()) {
                // Shown only for non-empty values, while the placeholder shows only for empty
                // ones, so the two never appear together.
                Text(
                    text = labelText,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        lineHeight = 20.sp,
                        letterSpacing = 0.sp,
                        color = colorResource(id = R.color.secondary_text_color)
                    ),
                )
            }

            // Основное поле ввода
            BasicTextField(
                value = value,
                onValueChange = { text ->
                    // Оставить только буквы, цифры и пробелы
                    val filteredText = text.replace(Regex("[^A-Za-zА-Яа-я0-9 ]"), "")

                    // Запретить пробел в начале
                    val noLeadingSpace = if (filteredText.startsWith(" ")) {
                        // trimStart drops the whole leading run, so "  ab" becomes "ab"; after the
                        // filter, spaces are the only whitespace left to trim.
                        filteredText.trimStart()
                    } else {
                        filteredText
                    }
                    // Заменить пробелы в конце на один
                    val noConsecutiveSpaces = noLeadingSpace.replace(Regex(" +$"), " ")

                    if (noConsecutiveSpaces.length <= maxLength) {
                        // Worked example: " ab!  c   " filters to " ab  c   ", loses its leading
                        // space to become "ab  c   ", then its trailing run collapses to give "ab
                        // c ". Spaces inside the text are kept as typed. Length is measured after
                        // this cleaning, so stripped characters do not count. An edit that still
                        // exceeds the limit is dropped whole rather than truncated, so pasting 40
                        // letters into an empty field with the default 30 leaves it empty.
                        onValueChange(noConsecutiveSpaces)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(start = 0.dp, top = 0.dp, end = 40.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 24.sp,
                    letterSpacing = 0.5.sp,
                    color = colorResource(id = R.color.primary_text_color)
                ),
                singleLine = true,
                visualTransformation =
                    if (passwordVisible) VisualTransformation.None
                    else PasswordVisualTransformation('*'),
                cursorBrush = SolidColor(
                    colorResource(id = R.color.accent_element_color)
                ),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
                            .height(24.dp),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // Плейсхолдер, отображается при пустом значении
                        if (value.isEmpty()) {
                            // Drawn before innerTextField inside the same 24dp box, so the cursor
                            // and typed text sit over the placeholder area.
                            Text(
                                text = placeholderText,
                                style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(600),
                                    lineHeight = 24.sp,
                                    letterSpacing = 0.5.sp,
                                    color = colorResource(id = R.color.disabled_text_color)
                                ),
                            )
                        }
                        // Must be called exactly once inside decorationBox, or the editable text
                        // and cursor are not shown.
                        innerTextField()
                    }
                },
            )

            // The 40dp end padding on the text field keeps typed text from running under this
            // icon. Tapping it flips passwordVisible, which switches both the icon and the masking
            // on the next recomposition.
            Icon(
                imageVector =
                    if (passwordVisible) ImageVector.vectorResource(id = R.drawable.ic_visibility)
                    else ImageVector.vectorResource(id = R.drawable.ic_visibility_off),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(4.dp)
                    .align(Alignment.BottomEnd)
                    .clickable { passwordVisible = !passwordVisible },
                // Цвет иконки
                tint = Color.Gray
            )
        }

        // Текст ошибки
        if (isError && errorText != null && !errorText.isBlank()) {
            // Appears only when isError is set and errorText has non-blank content; if isError is
            // true but the text is null or blank, nothing is shown below the field.
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 20.sp,
                    letterSpacing = 0.sp,
                    color = colorResource(id = R.color.error_text_color)
                ),
            )
        }

        // Счетчик символов
        if (!isError) {
            // Hidden whenever isError is true, so it and the error message never appear at once.
            // It counts the caller's value, which can exceed maxLength if the caller passes a
            // longer string.
            Text(
                text = "${value.length} / $maxLength",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                textAlign = TextAlign.End,
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 20.sp,
                    letterSpacing = 0.sp,
                    color = colorResource(id = R.color.additional_text_color)
                ),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CodeWordTextFieldPreview() {
    // Local state makes the first preview field editable, because its onValueChange writes back
    // into this variable.
    var text by remember { mutableStateOf("") }
    // One modifier is shared by all three fields so they get the same full width.
    val modifier = Modifier.fillMaxWidth()

    Column(modifier = Modifier.padding(16.dp)) {
        // Поле по умолчанию
        CodeWordTextField(
            value = text,
            onValueChange = { text = it },
            modifier = modifier,
            labelText = "Новое кодовое слово",
            placeholderText = "Кодовое слово",
        )

        // Separates the previews.
        Spacer(modifier = Modifier.height(24.dp))

        // Поле с заполненным текстом
        CodeWordTextField(
            value = "Секрет", // Устанавливаем заполненный текст
            onValueChange = { },
            modifier = modifier,
            labelText = "Новое кодовое слово",
            placeholderText = "Кодовое слово",
            isError = false
        )

        // The second and third fields ignore onValueChange, so they keep their fixed text whatever
        // is typed.
        Spacer(modifier = Modifier.height(24.dp))

        // Поле с ошибкой и текстом ошибки
        CodeWordTextField(
            value = "Жопа", // Заполненный текст в поле
            onValueChange = { },
            modifier = modifier,
            labelText = "Новое кодовое слово",
            placeholderText = "Кодовое слово",
            isError = true,
            errorText = "Обнаружили ненормативку. Давайте вести диалог в атмосфере взаимопонимания и уважения? \uD83E\uDD1D"
        )
    }
}
