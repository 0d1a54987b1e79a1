/*
 * Draws a Material snackbar with a tinted icon and a single message in white on a rounded, colored
 * background, laying both out in a row. The layout direction is set from a flag only inside the
 * snackbar. The preview shows the default yellow, right-to-left variant inside AppTheme.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Both isRtl and containerColor are optional, so callers pass only an icon and a message to get
 * the right-to-left, opaque yellow form.
 */
@Composable
fun ErrorSnackbar(
    @DrawableRes drawableRes: Int,
    message: String,
    isRtl: Boolean = true,
    containerColor: Color = Color(0xFFFFCC00)
) {
    Snackbar(
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = containerColor,
        elevation = 6.dp
    ) {

        // The direction is provided only inside the snackbar content, so the rest of the screen
        // keeps its own direction. With isRtl true, Arrangement.Start puts the icon on the right
        // and the text to its left; with false the order flips.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tint replaces the drawable's own colors with white. A null contentDescription
                // makes accessibility services skip the icon and read only the message.
                Icon(
                    painter = painterResource(drawableRes),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = message,
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    color = Color.White
                )
            }
        }
    }
}

@Preview
@Composable
fun ErrorSnackbarPreview() {
    // No isRtl or containerColor is passed here, so the preview relies on the defaults.
    AppTheme {
        ErrorSnackbar(
            drawableRes = R.drawable.ic_banner_alert,
            message = "Произошла ошибка: не удалось принять результаты"
        )
    }
}
