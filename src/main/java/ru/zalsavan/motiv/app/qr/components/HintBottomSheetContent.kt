/*
 * Lays out a hint panel in Compose from resource ids. It places a small centered icon above a
 * centered title, with a close icon on the same row at the right edge, and a bold headline and
 * wrapped description below. Every image and string comes from the caller's ids, so one layout can
 * show different hints. Its only behavior is calling the close callback when the close icon is
 * tapped.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun HintBottomSheetContent(
    @DrawableRes topIconResId: Int,
    @StringRes aboutTitleResId: Int,
    @DrawableRes closeIconResId: Int,
    @StringRes qrTitleResId: Int,
    @StringRes descriptionTextResId: Int,
    onButtonCloseClicked: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Five references, one per child; each constrainAs below must use its own reference.
        val (topIcon, tvAboutTitle, closeIcon, tvQrTitle, tvDescription) = createRefs()

        Image(painter = painterResource(id = topIconResId),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(topIcon) {
                    // Linking both top and bottom places the icon vertically between the parent
                    // top and the title's top, while start and end to parent center it
                    // horizontally.
                    top.linkTo(parent.top)
                    bottom.linkTo(tvAboutTitle.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                })

        Text(text = stringResource(id = aboutTitleResId),
            modifier = Modifier.constrainAs(tvAboutTitle) {
                top.linkTo(topIcon.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

        // The click handler wraps the 24dp sized image, so the tap target is that icon.
        Image(painter = painterResource(id = closeIconResId),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    onButtonCloseClicked()
                }
                .size(24.dp)
                .constrainAs(closeIcon) {
                    // Anchoring top and bottom to the title's edges centers the close icon
                    // vertically on the title row, pinned to the right edge.
                    top.linkTo(tvAboutTitle.top)
                    bottom.linkTo(tvAboutTitle.bottom)
                    end.linkTo(parent.end)
                })

        // Derives the theme's h5 style but swaps in the bold font from app resources.
        val style = MaterialTheme.typography.h5.copy(fontFamily = FontFamily(Font(R.font.roboto_bold)))
        Text(text = stringResource(id = qrTitleResId),
            modifier = Modifier.constrainAs(tvQrTitle) {
                top.linkTo(tvAboutTitle.bottom, 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            style = style)

        Text(
            text = stringResource(id = descriptionTextResId),
            modifier = Modifier.constrainAs(tvDescription) {
                top.linkTo(tvQrTitle.bottom, 8.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // The text spans the full width between its 16dp-inset anchors instead of its own
                // measured width, so long text wraps there.
                width = Dimension.fillToConstraints
            }, style = MaterialTheme.typography.body1
        )
    }
}

@Preview(name = "test")

@Composable
fun HintBottomSheetContentPreview() {
    AppTheme(darkTheme = false) {
        // The trailing empty lambda is onButtonCloseClicked, so tapping close in the preview does
        // nothing.
        HintBottomSheetContent(
            topIconResId = R.drawable.ic_funny_hat,
            aboutTitleResId = R.string.about_functions,
            closeIconResId = R.drawable.ic_close,
            qrTitleResId = R.string.turn_qr,
            descriptionTextResId = R.string.turn_qr_description
        ) {
        }
    }
}
