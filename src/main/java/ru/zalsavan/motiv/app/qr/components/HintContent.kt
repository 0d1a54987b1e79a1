/*
 * Draws a full-width hint row: a text that is centered both ways and can wrap to two lines, with a
 * 24dp clickable icon to its right. The string, color, font and icon all come from resource ids
 * that the caller passes in, as does the click action. The composable holds no state. The preview
 * renders it with sample resources inside AppTheme.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun HintContent(
    tvScanQrTextResId: Int,
    tvScanQrTextColorResId: Int,
    tvScanQrTextFontResId: Int,
    ivHintResId: Int,
    onButtonHintClicked: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_background))
    ) {
        // Both references come from one destructuring call, and the icon's constraints use the
        // text's reference as their anchor.
        val (text, button) = createRefs()

        Text(
            text = stringResource(id = tvScanQrTextResId),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(text) {
                    // Linking all four sides to the parent centers the text both ways; the 48dp
                    // vertical padding then fixes the row's height around it.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(vertical = 48.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.body1.copy(
                color = colorResource(id = tvScanQrTextColorResId),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(tvScanQrTextFontResId))
            )
        )

        Image(
            painter = painterResource(id = ivHintResId),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // A tap anywhere in the 24dp icon area calls back with no arguments.
                    onButtonHintClicked.invoke()
                }
                .constrainAs(button) {
                    // Tying top and bottom to the text's own top and bottom centers the icon
                    // vertically on the text. The text's top and bottom include its 48dp padding.
                    top.linkTo(text.top)
                    bottom.linkTo(text.bottom)
                    // The icon's start sits 24dp past the text's end, and its end is not
                    // constrained.
                    start.linkTo(text.end, margin = 24.dp)
                }
        )
    }
}

@Preview
@Composable
fun HintContentPreview() {
    AppTheme {
        // The preview passes an empty click handler, so tapping the icon here does nothing.
        HintContent(
            tvScanQrTextResId = R.string.text_scan_qr,
            tvScanQrTextColorResId = R.color.color_black,
            tvScanQrTextFontResId = R.font.roboto_regular,
            ivHintResId = R.drawable.ic_hint,
            onButtonHintClicked = {}
        )
    }
}
