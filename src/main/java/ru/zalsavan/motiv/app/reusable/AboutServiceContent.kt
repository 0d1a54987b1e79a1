/*
 * Shows a service's info screen: a centered bold title, then an HTML description rendered by
 * WebViewContent, with LoadingContent shown above it until WebViewContent calls back. The `loaded`
 * flag is the only state, and link clicks are passed straight to the caller. Two previews render
 * it under different themes and backgrounds.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * `backgroundColor` only reaches the web view; the Column itself has no background.
 */
@Composable
fun AboutServiceContent(
    serviceTitle: String,
    serviceDescription: String,
    backgroundColor: Color = colorResource(id = R.color.basic_background_color),
    onUrlClicked: (String) -> Unit
) {
    // The loading indicator stays until the web view reports that the page is loaded
    var loaded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        Text(
            text = serviceTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 8.dp),
            style = TextStyle(
                color = colorResource(id = R.color.primary_text_color),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp,
                fontFamily = FontFamily(Font(R.font.roboto_bold))
            )
        )
        // Both sit in the Column, so the indicator takes space above the web view rather than
        // covering it. Once `loaded` is true, nothing here sets it back, and `remember` has no
        // key, so a new description does not bring the indicator back.
        if (!loaded) {
            LoadingContent()
        }
        // The web view is composed from the start so its content can load while the indicator is
        // visible. The trailing lambda flips `loaded`, which recomposes the screen without
        // LoadingContent.
        WebViewContent(serviceDescription, Modifier.fillMaxSize(), backgroundColor, { url -> onUrlClicked(url) }) {
            loaded = true
        }
    }
}


/**
 * Uses the default `backgroundColor` from the colour resource, inside AppTheme.
 */
@Preview(showBackground = true, device = Devices.NEXUS_6)
@Composable
fun SpecialOfferAboutServiceContentPreview() {
    AppTheme {
        AboutServiceContent(
            "Things You'll Need", "<html><body>cvcv</body></html>",
            onUrlClicked = {}
        )
    }
}

/**
 * Uses a Russian HTML list with a link on a coloured Box. `onUrlClicked` does nothing here, so
 * tapping the link has no effect.
 */
@Preview
@Composable
private fun AboutServiceContentPreview() {
    MaterialTheme {
        Box(modifier = Modifier.background(colorResource(id = R.color.color_background))) {
            AboutServiceContent(
                serviceTitle = "Особенности предоставления услуги",
                serviceDescription = "<ul><li>Подключение услуги \"Везде как дома\" возможно при переключении параметров <a href=\"https://carrier.example/sverdlovsk_oblast/tariffs\">Своего тарифа</a>;<br/>Услуга не действует на территориях: Республика Крым, Луганская народная республика, Донецкая народная республика, Запорожская область, Херсонская область</li></ul>",
                onUrlClicked = {}
            )
        }
    }
}
