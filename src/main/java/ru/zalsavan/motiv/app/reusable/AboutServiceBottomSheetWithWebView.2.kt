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
 * Same layout as AboutServiceBottomSheetContent, except the description comes from the
 * tariff_service_desc resource and the title is always centred.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun AboutServiceBottomSheetWithWebViewContent(
    @DrawableRes iconResId: Int,
    @StringRes contentRes: Int,
    @DrawableRes closeIconResId: Int,
    tariffServiceTerms: String,
    hideDialogAction: () -> Unit
) {
    // Kept across recompositions so the scroll offset survives while the sheet is shown.
    val scrollState = rememberScrollState()
    Column(
        Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Decorative header image with a null description, ignored by accessibility services.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null
            )
        }
        // Fixed band of 228 to 400 dp: the sheet never shrinks below 228 dp, and longer tariff
        // terms scroll rather than enlarge it.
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
                    Text(
                        text = stringResource(id = contentRes),
                        style = MaterialTheme.typography.bodyLarge,
                        color = colorResource(id = R.color.text_primary),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(bottom = 10.dp),
                        textAlign = TextAlign.Center
                    )
                    // The flexible spacer fills leftover row width so the close icon sits at the
                    // end edge.
                    Box(modifier = Modifier.weight(1f))
                    // Tapping the icon only invokes hideDialogAction; dismissal itself is handled
                    // by the caller.
                    Image(
                        modifier = Modifier.clickable { hideDialogAction.invoke() },
                        painter = painterResource(id = closeIconResId),
                        contentDescription = stringResource(id = R.string.content_description_close)
                    )
                }
                // The description is a fixed string resource here, not a parameter, so every
                // caller shows the same text.
                Text(
                    text = stringResource(id = R.string.tariff_service_desc),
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
                // tariffServiceTerms is expected as HTML and is rendered after parseHtml converts
                // it.
                Text(
                    text = tariffServiceTerms.parseHtml(),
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
 * Preview passes a sample HTML list to check the parsed terms rendering.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun AboutServiceBottomSheetWithWebViewPreview() {
    MaterialTheme {
        AboutServiceBottomSheetWithWebViewContent(
            iconResId = R.drawable.ic_rectangle_dialog,
            contentRes = R.string.about_service,
            closeIconResId = R.drawable.ic_close_icon,
            tariffServiceTerms = "<ul><li>входящий и исходящий интернет-трафик тарифицируется без взимания дополнительной платы и не ограничивается по пропускной способности канала вне зависимости от используемой точки доступа (APN);</li><li>интернет-трафик, потребленный при включенной услуге, не       учитывается в квотах трафика, предоставленных в рамках других услуг;</li><li>пропускная способность для категории интернет-трафика \"P2P\" ограничивается до 64 Кбит/с;</li><li>услуга не действует при отрицательном балансе.</li></ul>",
            hideDialogAction = {}
        )
    }
}
