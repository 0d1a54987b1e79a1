/*
 * Builds the body of an "about service" bottom sheet in Compose: a small top icon, a caption from
 * a string resource with a close icon beside it, a bold centered headline and a description that
 * may carry HTML. All pieces sit in one ConstraintLayout whose references stack them top to
 * bottom. The caller supplies the resource ids, the texts and the close callback. Two previews
 * render it with sample data under different themes.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.extensions.toAnnotatedString
import ru.zalsavan.motiv.app.utils.StringUtils

/**
 * Only draws content; closing is left to the caller, since the close icon just calls
 * onButtonCloseClicked. The textAlign parameter applies only to the description, while the
 * headline is always centered.
 */
@Composable
fun AboutServiceBottomSheetContent(
    @DrawableRes topIconResId: Int,
    @StringRes aboutTitleResId: Int,
    @DrawableRes closeIconResId: Int,
    titleText: String,
    descriptionText: String,
    textAlign: TextAlign = TextAlign.Unspecified,
    onButtonCloseClicked: () -> Unit
) {
    // No top padding is set, so the top icon touches the container's top edge. The 48dp bottom
    // padding leaves space under the description.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 48.dp
            )
    ) {
        // Each name is a separate constraint reference, used below in constrainAs to place one
        // child.
        val (topIcon, title, closeIcon, body, subBody) = createRefs()

        Image(
            painter = painterResource(topIconResId),
            null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(topIcon) {
                    top.linkTo(parent.top)
                    // The icon is linked both to the parent top and to the caption's top, while
                    // the caption hangs from the icon's bottom, so the two stack with the icon
                    // first and both are centered horizontally.
                    bottom.linkTo(title.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )
        Text(
            text = stringResource(aboutTitleResId),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(topIcon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )
        // Modifier order puts clickable outside size, so the tappable area is the 24dp icon
        // itself.
        Image(
            painter = painterResource(closeIconResId),
            null,
            modifier = Modifier
                .clickable { onButtonCloseClicked() }
                .size(24.dp)
                .constrainAs(closeIcon) {
                    // Linking both top and bottom to the caption centers the close icon vertically
                    // on the caption line, pinned to the end edge.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(parent.end)
                }
            ,
        )
        // The headline uses a fixed style, so its look does not change with the caller's theme
        // typography.
        Text(
            text = titleText,
            style = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 25.sp,
            ),
            modifier = Modifier
                .constrainAs(body) {
                    // The headline starts 16dp below the caption and is centered by its start and
                    // end links.
                    top.linkTo(title.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )
        // The description may contain HTML markup
        Text(
            text = StringUtils.fromHtml(descriptionText).toAnnotatedString(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                letterSpacing = 0.2.sp,
                textAlign = textAlign,
                lineHeight = 20.sp,
            ),
            modifier = Modifier.constrainAs(subBody) {
                // The description gets its own 16dp side margins inside the container's 16dp
                // padding.
                top.linkTo(body.bottom, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                // fillToConstraints sizes the text to the space between its margins, giving
                // textAlign a fixed box to align in. For example, on a 360dp screen the
                // container's content is 328dp wide and the description box is 296dp.
                width = Dimension.fillToConstraints
            },
        )
    }
}

/**
 * Sample data here comes from string resources, shown inside the app's own theme.
 */
@Preview
@Composable
fun AboutServiceBottomSheetContentPreview() {
    AppTheme {
        AboutServiceBottomSheetContent(
            topIconResId = R.drawable.ic_arrow_dialog,
            aboutTitleResId = R.string.how_to_talk_to_motiv,
            closeIconResId = R.drawable.ic_close,
            onButtonCloseClicked = {},
            titleText = stringResource(R.string.understandable_examples),
            descriptionText = stringResource(R.string.try_to_use_examples)
        )
    }
}

/**
 * This preview uses plain MaterialTheme and passes a literal bulleted-list HTML string, so the
 * fromHtml conversion can be seen on list markup.
 */
@Preview
@Composable
private fun AboutServiceBottomSheetPreview() {
    MaterialTheme {
        AboutServiceBottomSheetContent(
            topIconResId = R.drawable.ic_rectangle_dialog,
            aboutTitleResId = R.string.about_service,
            closeIconResId = R.drawable.ic_close_icon,
            titleText = stringResource(id = R.string.adding_numbers_text),
            descriptionText = "<ul><li>входящий и исходящий интернет-трафик тарифицируется без взимания дополнительной платы и не ограничивается по пропускной способности канала вне зависимости от используемой точки доступа (APN);</li><li>интернет-трафик, потребленный при включенной услуге, не       учитывается в квотах трафика, предоставленных в рамках других услуг;</li><li>пропускная способность для категории интернет-трафика \"P2P\" ограничивается до 64 Кбит/с;</li><li>услуга не действует при отрицательном балансе.</li></ul>",
            onButtonCloseClicked = {}
        )
    }
}
