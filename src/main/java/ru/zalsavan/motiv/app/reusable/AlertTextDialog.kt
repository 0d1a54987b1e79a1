/*
 * Shows a modal message dialog with a single confirm button, styled with Roboto and with colour
 * resources that switch on the system dark theme setting. The button and any dismiss request (back
 * press or tap outside) both call the same onDismiss, so the caller closes the dialog by removing
 * it from composition in that callback. The preview only wraps an empty AppTheme.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun AlertTextDialog(text: String, confirmButtonText: String, onDismiss: () -> Unit) {

    // AlertDialog stays on screen for as long as this composable is composed and nothing here
    // hides it, so onDismiss must change the caller's state for the dialog to close.
    AlertDialog(
        shape = RectangleShape,
        onDismissRequest = { onDismiss() },
        confirmButton = {

            TextButton(
                onClick = {
                    onDismiss()
                },
            ) {
                // The label is bolder than the body text (weight 600 against 500). It is blue in
                // dark theme and brightOrange in light theme, picked from the system setting
                // through isSystemInDarkTheme rather than from AppTheme.
                Text(
                    text = confirmButtonText,
                    style = TextStyle(
                        lineHeight = 20.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(600),
                        fontSize = 14.sp,
                        color = if (isSystemInDarkTheme()) colorResource(R.color.blue_color) else colorResource(
                            R.color.brightOrange
                        )
                    )
                )
            }
        },
        text = {
            Text(
                text = text,
                style = TextStyle(
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(500),
                    fontSize = 14.sp,
                    color = if (isSystemInDarkTheme()) colorResource(R.color.grey) else colorResource(
                        R.color.text_secondary_color
                    )
                )
            )
        },
        containerColor = colorResource(R.color.card_background_color),
    )
}

@Preview(showBackground = true, device = "spec:width=440dp,height=960dp")
@Composable
fun ErrorTextDialogPreview() {

    AppTheme {
    }
}
