/*
 * Builds the body of a bottom sheet that describes a service: a centered icon and title form the
 * header, a close icon sits beside the title, and the description text goes to WebViewContent
 * below them. All children share one ConstraintLayout, so each one is placed by linking to its
 * siblings' edges. The only signal passed back out is onButtonCloseClicked, fired when the close
 * icon is tapped.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun AboutServiceBottomSheetWithWebViewContent(
    topIconResId: Int,
    aboutTitleResId: Int,
    closeIconResId: Int,
    descriptionText: String,
    onButtonCloseClicked: () -> Unit
) {
    // Fills the available space with 16dp horizontal padding. fillMaxHeight matters because the
    // description's fillToConstraints height stretches down to this parent's bottom.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
    ) {
        // These four references are destructured in order, and each child binds to one through
        // constrainAs so the other children can link to its edges.
        val (
            topIcon,
            tvAboutTitle,
            closeIcon,
            webView
        ) = createRefs()

        Image(
            painter = painterResource(id = topIconResId),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(topIcon) {
                    // Linking both top and bottom chains the icon between the parent top and the
                    // title, while linking start and end centers it horizontally.
                    top.linkTo(parent.top)
                    bottom.linkTo(tvAboutTitle.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        Text(
            text = stringResource(id = aboutTitleResId),
            modifier = Modifier.constrainAs(tvAboutTitle) {
                // The title sits directly under the top icon and is centered horizontally because
                // both its start and end are linked.
                top.linkTo(topIcon.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // clickable comes before size, so the tappable area is the same 24dp square as the icon.
        Image(
            painter = painterResource(id = closeIconResId),
            contentDescription = null,
            modifier = Modifier
                .clickable { onButtonCloseClicked() }
                .size(24.dp)
                .constrainAs(closeIcon) {
                    // Tying top and bottom to the title's edges centers the close icon vertically
                    // on the title line, and it is pinned to the end with no start link.
                    top.linkTo(tvAboutTitle.top)
                    bottom.linkTo(tvAboutTitle.bottom)
                    end.linkTo(parent.end)
                },
        )
        WebViewContent(
            descriptionText,
            modifier = Modifier
                .constrainAs(webView) {
                    // These margins add to the parent's 16dp padding, so the description is inset
                    // 32dp from each side. With fillToConstraints, its height is exactly the span
                    // from 16dp below the title to the parent bottom.
                    top.linkTo(tvAboutTitle.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
        )
    }
}

@Preview(name = "More", showSystemUi = true, showBackground = true)
@Composable
fun AboutServiceBottomSheetWithWebViewContentPreview() {
    AppTheme {
    }
}

@Preview
@Composable
private fun AboutServiceBottomSheetWithWebViewPreview() {
    MaterialTheme {
        // The sample descriptionText is HTML unordered-list markup.
        AboutServiceBottomSheetWithWebViewContent(
            topIconResId = R.drawable.ic_rectangle_dialog,
            aboutTitleResId = R.string.about_service,
            closeIconResId = R.drawable.ic_close_icon,
            descriptionText = "<ul><li>входящий и исходящий интернет-трафик тарифицируется без взимания дополнительной платы и не ограничивается по пропускной способности канала вне зависимости от используемой точки доступа (APN);</li><li>интернет-трафик, потребленный при включенной услуге, не       учитывается в квотах трафика, предоставленных в рамках других услуг;</li><li>пропускная способность для категории интернет-трафика \"P2P\" ограничивается до 64 Кбит/с;</li><li>услуга не действует при отрицательном балансе.</li></ul>",
            onButtonCloseClicked = {}
        )
    }
}
