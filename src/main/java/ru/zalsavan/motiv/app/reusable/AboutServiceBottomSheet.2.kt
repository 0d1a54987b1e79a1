package ru.zalsavan.motiv.app.reusable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

/**
 * Компонента с информацией об услуге
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun AboutServiceBottomSheetContent(
    @DrawableRes iconResId: Int,
    @StringRes contentRes: Int,
    @DrawableRes closeIconResId: Int,
    serviceDesc: String,
    serviceTerms: String,
    titleTextAlign: TextAlign = TextAlign.Center,
    hideDialogAction: () -> Unit
) {
    // Remembered across recompositions, so the scroll position of the body survives state changes
    // while the sheet stays open.
    val scrollState = rememberScrollState()
    Column(
        Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Decorative top icon, so it has no content description and is skipped by screen
            // readers.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null
            )
        }
        // Body scrolls inside a band of 228 to 400 dp: short text still keeps the sheet at least
        // 228 dp tall, and long terms scroll instead of growing past 400 dp.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 4.dp)
                .fillMaxWidth()
                .heightIn(min = 228.dp, max = 400.dp)
                .verticalScroll(scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // titleTextAlign only aligns text inside the title's own measured width; the
                    // row position is set by the spacer that follows.
                    Text(
                        text = stringResource(id = contentRes),
                        style = MaterialTheme.typography.bodyLarge,
                        color = colorResource(id = R.color.text_primary),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(bottom = 10.dp),
                        textAlign = titleTextAlign
                    )
                    // The weighted spacer takes all free width in the row, pushing the close icon
                    // to the end edge whatever the title length.
                    Box(modifier = Modifier.weight(1f))
                    // The only way out offered by this content; the click just forwards to
                    // hideDialogAction, and the caller decides how the sheet is hidden.
                    Image(
                        modifier = Modifier.clickable { hideDialogAction.invoke() },
                        painter = painterResource(id = closeIconResId),
                        contentDescription = stringResource(id = R.string.content_description_close)
                    )
                }
                // serviceDesc is shown as plain text, while serviceTerms below goes through
                // parseHtml, so only the terms may carry markup.
                Text(
                    text = serviceDesc,
                    style = MaterialTheme.typography.bodyLarge,
                    color = colorResource(id = R.color.text_primary),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = stringResource(id = R.string.adding_numbers_short_terms),
                    style = MaterialTheme.typography.bodyLarge,
                    color = colorResource(id = R.color.text_primary),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(top = 12.dp),
                    textAlign = TextAlign.Start
                )
                // Terms come as HTML (for example a <ul> list) and are converted by parseHtml
                // before display.
                Text(
                    text = serviceTerms.parseHtml(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = colorResource(id = R.color.text_primary),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Preview feeds a sample HTML list so the parsed terms can be checked in the IDE.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun AboutServiceBottomSheetPreview() {
    MaterialTheme {
        AboutServiceBottomSheetContent(
            iconResId = R.drawable.ic_rectangle_dialog,
            contentRes = R.string.about_service,
            closeIconResId = R.drawable.ic_close_icon,
            serviceDesc = stringResource(id = R.string.adding_numbers_text),
            serviceTerms = "<ul><li>входящий и исходящий интернет-трафик тарифицируется без взимания дополнительной платы и не ограничивается по пропускной способности канала вне зависимости от используемой точки доступа (APN);</li><li>интернет-трафик, потребленный при включенной услуге, не       учитывается в квотах трафика, предоставленных в рамках других услуг;</li><li>пропускная способность для категории интернет-трафика \"P2P\" ограничивается до 64 Кбит/с;</li><li>услуга не действует при отрицательном балансе.</li></ul>",
            hideDialogAction = {}
        )
    }
}
