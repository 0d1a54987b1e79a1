/*
 * Builds the offline screen as one vertically scrolling column: a decorative header image, then a
 * title, a hint, the USSD command list, the help block and a refresh button layered over the
 * image's lower part. The composable keeps no state of its own: both expansion flags and the
 * refreshing flag come from the caller. Toggles and taps go back out through the lambdas, so the
 * caller must flip the flags and recompose. The command list and the help block share one
 * onUssdClick callback, so taps in either section reach the same handler.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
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
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.LoadingButton

@Composable
fun OfflineContent(
    commands: List<UssdCommandUi>,
    helpItems: List<HelpItemUi>,
    expandedCommands: Boolean,
    onToggleCommands: () -> Unit,
    helpExpanded: Boolean,
    onToggleHelp: () -> Unit,
    onUssdClick: (String) -> Unit,
    onRefreshClick: () -> Unit,
    refreshing: Boolean
) {
    // rememberScrollState keeps the scroll position across recompositions. Scrolling is needed
    // because the 400dp image plus all sections can be taller than the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
    ) {
        // The null contentDescription marks the image as decorative. Crop with TopCenter keeps the
        // top of the drawable and cuts the sides or bottom to fill 400dp. The -80dp offset moves
        // only the drawing, so the image still takes its full 400dp slot in the column.
        Image(
            painter = painterResource(id = R.drawable.ic_offline),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .offset(y = (-80).dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        // The -160dp offset draws the text sections over the image without changing their layout
        // slot. Example: the slot starts at 400dp and is drawn at 240dp. The image's visible
        // bottom is 400 - 80 = 320dp, so after the 24dp spacer the title sits at 264dp, over the
        // image. The scroll range still counts the undrawn position, which leaves 160dp of blank
        // space below the button.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .offset(y = (-160).dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // Секция 1: Заголовок и список команд
            Text(
                text = stringResource(id = R.string.no_internet_text),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(id = R.color.primary_text_color),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.try_these_commands_text),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(id = R.color.primary_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            UssdList(
                commands = commands,
                expanded = expandedCommands,
                onToggle = onToggleCommands,
                onUssdClick = onUssdClick
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The help block gets the same onUssdClick as the command list, so codes tapped here
            // take the same path.
            HelpBlock(
                items = helpItems,
                expanded = helpExpanded,
                onToggle = onToggleHelp,
                onUssdClick = onUssdClick
            )
            Spacer(modifier = Modifier.height(32.dp))
            // isEnabled is fixed to true, so refreshing only changes the loading state passed to
            // the button.
            LoadingButton(
                onClick = onRefreshClick,
                text = stringResource(R.string.update_text),
                isEnabled = true,
                isLoading = refreshing,
                fontFamily = FontFamily(Font(R.font.roboto))
            )
        }
    }
}

@Preview
@Composable
fun OfflineContentPreview() {
    MaterialTheme {
        // The empty lists and collapsed flags preview the layout without any command or help rows.
        OfflineContent(
            commands = emptyList(),
            helpItems = emptyList(),
            expandedCommands = false,
            onToggleCommands = {},
            helpExpanded = false,
            onToggleHelp = {},
            onUssdClick = {},
            onRefreshClick = {},
            refreshing = false
        )
    }
}
