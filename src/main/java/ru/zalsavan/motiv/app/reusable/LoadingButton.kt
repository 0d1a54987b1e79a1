/*
 * Draws a full-width accent button that shows either its label or, while isLoading is true, a
 * small progress spinner in the text color.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R

@Composable
fun LoadingButton(
    onClick: () -> Unit,
    text: String,
    isEnabled: Boolean,
    isLoading: Boolean,
    fontFamily: FontFamily
) {
    // Fixed 48dp height with 25dp corners; when isEnabled is false the container keeps the accent
    // color at 60% alpha instead of the theme's disabled color.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.accent_element_color),
            disabledContainerColor = colorResource(id = R.color.accent_element_color).copy(alpha = 0.6f)
        )
    ) {
        // isLoading only swaps the content; taps still reach onClick unless isEnabled is false, so
        // the two flags are independent.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = R.color.basic_text_color),
                strokeWidth = 2.dp
            )
        } else {
            // The label uses the caller's font family at 16sp semi-bold with a 24sp line height,
            // colored like the spinner.
            Text(
                text = text,
                style = TextStyle(
                    color = colorResource(id = R.color.basic_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = fontFamily,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
