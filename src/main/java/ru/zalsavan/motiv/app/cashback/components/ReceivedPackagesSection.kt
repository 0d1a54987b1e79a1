/*
 * Shows a package received as cashback. The title falls back to a string resource when serviceName
 * is null. A LabeledProgressBar fills in proportion to the remaining amount against the total and
 * labels its two ends with those amounts. A due-date line is added when the model has one. Both
 * amounts go through the shared formatAmount, so whole gigabyte values carry no fraction.
 */
package ru.zalsavan.motiv.app.cashback.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Пакет, полученный за кешбэк: название, остаток из общего объёма на шкале (ГБ) и срок действия.
 * @param cashback кешбэк с непустым restAmount
 */
@Composable
fun ReceivedPackagesSection(cashback: Cashback) {
    // Null amounts become 0.0 so the bar and its labels always render. The preview's 2.0 of 5.0
    // gives a progress of 0.4 with labels built from "2" and "5". A rest above the total, say 6 of
    // 5, is clamped to a full bar while the start label still reads "6".
    val restAmount = cashback.restAmount ?: 0.0
    val totalAmount = cashback.totalAmount ?: 0.0
    // Unlike CashbackBonusSection this column has no top padding, so the caller sets the space
    // above it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Elvis fallback is evaluated only when serviceName is null, so the resource string
        // never replaces a name the model supplies, even an empty one.
        Text(
            text = cashback.serviceName ?: stringResource(id = R.string.cashback_received_packages_title),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(600),
                color = colorResource(id = R.color.textBlack),
            )
        )
        // A package with no total shows an empty bar rather than dividing by zero.
        LabeledProgressBar(
            modifier = Modifier.padding(top = 12.dp),
            progress = if (totalAmount > 0) (restAmount / totalAmount).toFloat().coerceIn(0f, 1f) else 0f,
            startText = stringResource(id = R.string.cashback_gb_amount, formatAmount(restAmount)),
            endText = stringResource(id = R.string.cashback_gb_amount, formatAmount(totalAmount)),
        )
        // The due date is put into the format string exactly as the model holds it; nothing here
        // parses or reformats it.
        cashback.dueDate?.let {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = R.string.cashback_due_date_text, it),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400),
                    color = colorResource(id = R.color.grey),
                )
            )
        }
    }
}

/**
 * The preview sets both amounts, so the bar shows partly filled with a due-date line beneath it.
 */
@Preview
@Composable
fun ReceivedPackagesSectionPreview() {
    AppTheme {
        ReceivedPackagesSection(
            cashback = Cashback(
                cashbackId = 510,
                message = "",
                remainsId = 511,
                titleText = "Кешбэк ГБ",
                turnOn = true,
                totalAmount = 5.0,
                restAmount = 2.0,
                dueDate = "2025-07-31",
                serviceName = "Кешбэк гигабайтами"
            )
        )
    }
}
