/*
 * Renders a stateless code-word entry screen in Jetpack Compose: the caller owns the code word,
 * the error, the loading flag and the enabled flag, and receives every user action through
 * callbacks. CodeWordContent stacks a scrollable column under a bottom bar built by BottomButtons,
 * which is pinned over it inside a full-screen Box. The bar reports its measured pixel height back
 * into remembered state. The column then pads its bottom by that height plus 32 dp, so its last
 * content can scroll clear of the buttons.
 */
package ru.zalsavan.motiv.app.code_word.screens.code

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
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
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.code_word.components.CodeWordTextField
import ru.zalsavan.motiv.app.reusable.LoadingButton
import ru.zalsavan.motiv.app.reusable.ProgressBarSteps

@Composable
internal fun CodeWordContent(
    codeWord: String,
    onCodeWordChange: (String) -> Unit,
    errorMessage: String?,
    isLoading: Boolean,
    isContinueEnabled: Boolean,
    headerText: String,
    onContinueClick: () -> Unit,
    onAboutClick: () -> Unit,
    onScreenOutsideTextFieldClicked: () -> Unit,
) {
    // The family is passed to HeaderText, DescriptionText and BottomButtons, so all text on the
    // screen uses the same Roboto font resource.
    val family = FontFamily(
        Font(R.font.roboto)
    )

    // The click covers the whole screen with no ripple (indication is null). Any tap not consumed
    // by a child, such as the text field, calls onScreenOutsideTextFieldClicked. Remembering the
    // interaction source keeps one instance across recompositions.
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onScreenOutsideTextFieldClicked
        )
    ) {
        // Holds the bar's height in pixels. It starts at 0, so the first frame pads only 32 dp.
        // Once onGloballyPositioned writes the real height, the state change recomposes the screen
        // with the full padding.
        var bottomButtonsHeight by remember { mutableIntStateOf(0) }
        val scrollState = rememberScrollState()
        // Converts pixels to dp with the current density, then adds 32 dp. For example, a 300 px
        // bar at density 2.0 gives 150 dp + 32 dp = 182 dp of bottom padding.
        val bottomButtonsHeightDp =
            with(LocalDensity.current) { bottomButtonsHeight.toDp() + 32.dp }
        // The bottom padding comes after verticalScroll, so it pads the scrolled content itself.
        // This adds empty space at the end of the scroll range rather than shrinking the viewport.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
                .padding(bottom = bottomButtonsHeightDp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            ProgressBarSteps(isFirstStep = true)

            Image(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            )

            HeaderText(family, headerText)

            Spacer(modifier = Modifier.height(24.dp))

            // isError follows whether errorMessage is non-null, and errorText falls back to an
            // empty string when there is no message. A limit of 30 is passed as maxLength.
            CodeWordTextField(
                value = codeWord,
                onValueChange = onCodeWordChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                labelText = stringResource(id = R.string.code_word_label),
                placeholderText = stringResource(id = R.string.code_word_placeholder),
                maxLength = 30,
                isError = errorMessage != null,
                errorText = errorMessage ?: ""
            )

            Spacer(modifier = Modifier.height(32.dp))

            DescriptionText(
                family,
                stringResource(id = R.string.code_word_restrictions),
            )

            Spacer(modifier = Modifier.weight(1f))
        }

        // Declared after the column, so it draws on top of the scrolling content at the bottom of
        // the Box. The modifier reads the size after padding is applied, so the reported height
        // leaves out the two 16 dp vertical paddings. The 32 dp added to the column padding
        // matches those two paddings.
        BottomButtons(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .onGloballyPositioned { coordinates ->
                    bottomButtonsHeight = coordinates.size.height
                },
            isLoading = isLoading,
            isContinueEnabled = isContinueEnabled,
            family = family,
            onContinueClick = onContinueClick,
            onAboutClick = onAboutClick
        )
    }
}

@Composable
private fun HeaderText(
    family: FontFamily,
    headerText: String,
) {
    Text(
        text = headerText,
        modifier = Modifier
            .fillMaxWidth(),
        style = TextStyle(
            color = colorResource(id = R.color.primary_text_color),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = family,
            lineHeight = 28.sp
        ),
        textAlign = TextAlign.Center
    )
}

/**
 * Starts aligned by default and uses 16 dp horizontal padding, the same inset as the text field
 * above it.
 */
@Composable
private fun DescriptionText(
    family: FontFamily,
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        style = TextStyle(
            color = colorResource(id = R.color.primary_text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = family,
            lineHeight = 22.sp
        )
    )
}

/**
 * Shows Continue as a LoadingButton driven by isContinueEnabled and isLoading, with a full-width
 * text button below it that only forwards to onAboutClick.
 */
@Composable
private fun BottomButtons(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isContinueEnabled: Boolean,
    family: FontFamily,
    onContinueClick: () -> Unit,
    onAboutClick: () -> Unit,
) {
    Column(modifier = modifier) {
        LoadingButton(
            onClick = onContinueClick,
            text = stringResource(id = R.string.continue_text),
            isEnabled = isContinueEnabled,
            isLoading = isLoading,
            fontFamily = family
        )

        Spacer(modifier = Modifier.height(4.dp))

        TextButton(
            onClick = onAboutClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = "Зачем нужно кодовое слово?",
                style = TextStyle(
                    color = colorResource(id = R.color.accent_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = family,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * Keeps the code word in a remembered MutableState so typing in an interactive preview updates the
 * field. The other callbacks do nothing, and the null error leaves the field out of its error
 * state.
 */
@Preview
@Composable
fun CodeWordContentPreview() {
    AppTheme {
        val codeWord = remember { mutableStateOf("") }
        CodeWordContent(
            headerText = "Придумайте кодовое слово (или секретную фразу) для безопасного хранения ваших ключей",
            codeWord = codeWord.value,
            onCodeWordChange = {
                codeWord.value = it
            },
            errorMessage = null,
            isLoading = false,
            isContinueEnabled = true,
            onContinueClick = {},
            onAboutClick = {},
            onScreenOutsideTextFieldClicked = {}
        )
    }
}
