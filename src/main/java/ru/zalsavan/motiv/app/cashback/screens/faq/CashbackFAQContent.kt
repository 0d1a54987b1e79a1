/*
 * Renders one cashback FAQ entry as a bold question title above its HTML answer, which is shown in
 * a web view. A local loaded flag shows a loading indicator until the web view reports that the
 * page has finished. Link clicks from the answer are passed on to the caller.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reusable.LoadingContent
import ru.zalsavan.motiv.app.reusable.WebViewContent

@Composable
fun CashbackFAQContent(
    question: Question,
    onUrlClicked: (String) -> Unit
) {
    // The flag is remembered with no keys, so it survives recomposition and is not reset when a
    // different question is passed in. It starts false, so the loader shows on first composition,
    // and only onPageFinished sets it.
    var isPageLoaded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(8.dp)) {

        Text(
            text = question.questionText,
            modifier = Modifier.padding(start = 4.dp, top = 8.dp),
            style = TextStyle(
                color = colorResource(id = R.color.textBlack),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        )
        // The loader sits in the column above the web view rather than over it, so both are laid
        // out while the page loads.
        if (!isPageLoaded) LoadingContent()
        // The web view is composed from the start because its page-finish callback is the only
        // thing that clears the loading flag. A null answer is passed as an empty string.
        WebViewContent(
            htmlText = question.answerText ?: "",
            modifier = Modifier.fillMaxSize(),
            onUrlClicked = { url -> onUrlClicked(url) },
            onPageFinished = { isPageLoaded = true }
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun CashbackFAQContentPreview() {
    AppTheme {
    }
}
