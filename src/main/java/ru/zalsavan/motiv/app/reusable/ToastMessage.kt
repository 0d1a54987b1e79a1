/*
 * Shows a dismissable banner: a rounded card holding a row of a leading icon, a message and a
 * close icon. The caller decides when the banner is visible, because this code only reports taps
 * on the close icon through onDismiss and holds no state of its own. The preview shows it inside
 * MaterialTheme with a sample error message.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R

@Preview(showBackground = false, showSystemUi = true)
@Composable
fun ToastMessagePreview() {
    MaterialTheme {
        ToastMessage(
            modifier = Modifier.padding(16.dp),
            imageRes = R.drawable.attention_circle,
            text = "Can’t load the chats, please try again later.",
            onDismiss = {}
        )
    }
}

/**
 * The default backgroundColor is resolved from a resource while composing. This works because the
 * function itself is composable, and callers may pass any Color instead. imageRes must name a
 * drawable that painterResource can load.
 */
@Composable
fun ToastMessage(
    modifier: Modifier = Modifier,
    imageRes: Int,
    text: String,
    backgroundColor: Color = colorResource(id = R.color.info_toast_color),
    onDismiss: () -> Unit
) {
    // The 24.dp shape is used only to clip the close icon, which bounds its click ripple. It is
    // separate from the card's 12.dp corners.
    val shape = RoundedCornerShape(24.dp)
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        border = null
    ) {
        // The 16.dp padding sits inside the card's background. CenterVertically keeps both icons
        // level with the middle of the text when the message wraps onto several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null
            )
            // weight(1f) gives the text all the width the two icons leave over, which keeps the
            // close icon pinned to the end of the row even for short messages. The 8.dp horizontal
            // padding separates the text from both icons.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.primary_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )
            )
            // This is the only place onDismiss is called, on a tap on the clipped close icon. Both
            // images pass a null contentDescription, so accessibility services give them no label.
            Image(
                painter = painterResource(id = R.drawable.ic_close_outline),
                contentDescription = null,
                modifier = Modifier
                    .clip(shape)
                    .clickable { onDismiss() }
            )
        }
    }
}
