/*
 * Builds the scrollable cashback screen from data the caller has already loaded, stacking a banner
 * header, the cashback info block, an FAQ list and an optional refuse link in one lazy column. The
 * column shows a loading spinner in place of the info block until cashback is non-null. It keeps
 * no state of its own, except a remembered click handler, and passes every user action back to the
 * caller through the callbacks it receives.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.components.FAQItem
import ru.zalsavan.motiv.app.cashback.components.HeaderSection
import ru.zalsavan.motiv.app.cashback.components.InfoSection
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun CashbackContent(
    context: Context,
    bannerImageUrl: String?,
    cashback: Cashback?,
    faqList: List<Question>,
    onChangeTariffButtonClicked: () -> Unit,
    onActivateButtonClicked: (isCashbackEnabled: Int) -> Unit,
    onFAQItemClicked: (id: Int) -> Unit,
    onRefuseCashbackButtonClicked: () -> Unit,
) {
    // All rows share 16dp vertical padding and 16dp gaps, and most rows add their own 16dp
    // horizontal padding. The refuse link instead spans the full width and centres its text.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            // The header is drawn even before cashback loads, with an empty message until then.
            HeaderSection(
                modifier = Modifier.padding(horizontal = 16.dp),
                context = context,
                imageUrl = bannerImageUrl,
                cashbackMessage = cashback?.message ?: "",
            )
        }
        item {
            if (cashback != null) {
                // The info block appears only once cashback is non-null.
                InfoSection(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    cashback = cashback,
                    onChangeTariffButtonClicked = onChangeTariffButtonClicked,
                    onActivateButtonClicked = { it?.let(onActivateButtonClicked) },
                )
            } else {
                // Cashback data not loaded yet
                Box(Modifier.fillMaxWidth(), Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        item {
            // The title row is always added, but it has no content when the FAQ list is empty.
            if (faqList.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.questions_and_answers_title),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = TextStyle(
                        color = colorResource(R.color.textBlack),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        textAlign = TextAlign.Start,
                        lineHeight = 28.sp,
                    )
                )
            }
        }
        // Only the first question gets a divider and spacer above it, and every question gets a
        // spacer and divider below it. Three questions therefore produce four dividers, one above
        // each and one closing the list.
        itemsIndexed(faqList) { index, item ->
            if (index == 0) {
                Divider()
                Spacer(modifier = Modifier.height(16.dp))
            }
            FAQItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                question = item,
                onItemClicked = onFAQItemClicked,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
        }
        // The refuse link is added only when isCashbackEnabled is exactly true. A null cashback or
        // a false flag leaves it out.
        if (cashback?.isCashbackEnabled == true) {
            item {
                ClickableText(
                    text = AnnotatedString(stringResource(id = R.string.refuse_cashback_text)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 72.dp),
                    style = TextStyle(
                        color = colorResource(R.color.brightOrange),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                    ),
                    onClick = remember(onRefuseCashbackButtonClicked) {
                        { onRefuseCashbackButtonClicked() }
                    },
                )
            }
        }
    }
}

/**
 * With null cashback, the preview shows the spinner, the FAQ title and three questions, and no
 * refuse link.
 */
@Preview(showBackground = true)
@Composable
fun CashbackContentPreview() {
    AppTheme {
        CashbackContent(
            context = LocalContext.current,
            bannerImageUrl = null,
            cashback = null,
            faqList = listOf(
                Question(1, 1, "Вопрос 1?", null),
                Question(2, 2, "Вопрос 2?", null),
                Question(3, 3, "Вопрос 3?", null)
            ),
            onChangeTariffButtonClicked = {},
            onActivateButtonClicked = {},
            onFAQItemClicked = {},
            onRefuseCashbackButtonClicked = {},
        )
    }
}
