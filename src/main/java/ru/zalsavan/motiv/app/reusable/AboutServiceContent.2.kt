package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

@Composable
internal fun AboutServiceContent(
    title: String,
    description: String?,
    backgroundColor: Color = colorResource(id = R.color.color_background_dialog),
    openMainScreenAction: (String) -> Unit
) {
    // Scaffold state holds the snackbar host state used by the custom snackbarHost below.
    val scaffoldState = rememberScaffoldState()
    // The scaffold background defaults to the dialog colour, but callers may override it through
    // backgroundColor.
    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = backgroundColor,
        floatingActionButtonPosition = FabPosition.End,
        snackbarHost = { hostState ->
            SnackbarHost(
                hostState = hostState,
                snackbar = { data ->
                    Snackbar(
                        backgroundColor = colorResource(id = R.color.color_snakbar_bg),
                        contentColor = colorResource(id = R.color.white),
                        snackbarData = data
                    )
                }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Box {
                    Column(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // Empty box with no children; it takes no space and draws nothing.
                        Box(
                            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.CenterStart)
                        ) {
                        }
                        // Title is shown upper-cased; the close action passes its callback to
                        // ElevatedHeader, which decides the String argument it receives.
                        ElevatedHeader(headerTitle = title.uppercase(), onCloseClick = openMainScreenAction)
                        // Only the area below the header scrolls; the header stays pinned.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .background(color = colorResource(id = R.color.color_shadow))
                            ) {
                                Divider()
                                // A null description skips the text, leaving only the two dividers
                                // inside the shaded block.
                                if (description != null) {
                                    // Description is HTML and may contain lists, line breaks and
                                    // links, converted by parseHtml.
                                    Text(
                                        text = description.parseHtml(),
                                        style = TextStyle(lineHeight = 20.sp),
                                        fontWeight = FontWeight.Normal,
                                        fontSize = 16.sp,
                                        modifier = Modifier.padding(vertical = 16.dp),
                                        color = colorResource(id = R.color.text_primary)
                                    )
                                }
                                // The closing divider is drawn even without a description, so the
                                // block keeps its borders.
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun AboutServiceContentPreview() {
    MaterialTheme {
        // Wrapped in the normal screen background so the preview shows the dialog colour against
        // it.
        Box(modifier = Modifier.background(colorResource(id = R.color.color_background))) {
            AboutServiceContent(
                title = "Особенности предоставления услуги",
                description = "<ul><li>Подключение услуги \"Везде как дома\" возможно при переключении параметров <a href=\"https://carrier.example/sverdlovsk_oblast/tariffs\">Своего тарифа</a>;<br/>Услуга не действует на территориях: Республика Крым, Луганская народная республика, Донецкая народная республика, Запорожская область, Херсонская область</li></ul>",
                openMainScreenAction = {}
            )
        }
    }
}
