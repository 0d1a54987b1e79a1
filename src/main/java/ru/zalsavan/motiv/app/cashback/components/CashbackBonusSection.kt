/*
 * Lays out a cashback summary as a top-aligned column: a bold title, then up to three body lines
 * that all use BonusText. The info line and the rest line appear only when the model carries them.
 * The charge-rest line is always drawn and its number goes through formatAmount, which
 * ReceivedPackagesSection also uses.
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
 * Накопленный кешбэк: заголовок услуги, сумма, оставшаяся до начисления гигабайт (chargeRest),
 * и тексты с условиями и уже начисленным объёмом, если они пришли.
 * @param cashback кешбэк с непустым chargeRest
 */
@Composable
fun CashbackBonusSection(cashback: Cashback) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = cashback.titleText,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(600),
                color = colorResource(id = R.color.textBlack),
            )
        )
        // A null cashbackInfo skips the line altogether instead of drawing empty text, so no stray
        // 8 dp gap is left.
        cashback.cashbackInfo?.let { BonusText(it) }
        // A null chargeRest still draws this line, with 0.0, which formatAmount prints as "0". The
        // preview's 35.5 prints as "35.5". Double.toBigDecimal goes through the double's decimal
        // text, so 0.1 prints as "0.1" rather than a long binary expansion.
        BonusText(
            stringResource(
                id = R.string.cashback_charge_rest_text,
                formatAmount(cashback.chargeRest ?: 0.0)
            )
        )
        // The line with what has already been credited comes last and only when restInfo is not
        // null.
        cashback.restInfo?.let { BonusText(it) }
    }
}

/**
 * Each line carries its own 8 dp top padding, so the space between lines comes from here, not from
 * the column's arrangement.
 */
@Composable
private fun BonusText(text: String) {
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = text,
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(R.font.roboto)),
            fontWeight = FontWeight(400),
            color = colorResource(id = R.color.textBlack),
        )
    )
}

/**
 * Drops a zero fraction, so 2.0 reads "2" and 2.5 reads "2.5".
 */
internal fun formatAmount(amount: Double): String =
    amount.toBigDecimal().stripTrailingZeros().toPlainString()

/**
 * The preview fills every optional field so that all three body lines are visible at once.
 */
@Preview
@Composable
fun CashbackBonusSectionPreview() {
    AppTheme {
        CashbackBonusSection(
            Cashback(
                cashbackId = 510,
                cashbackInfo = "Возвращаем до 10% абонентской платы гигабайтами",
                chargeRest = 35.5,
                limit = 5,
                message = "",
                remainsId = 511,
                restInfo = "Начислено 2 ГБ из 5 ГБ",
                titleText = "Кешбэк ГБ",
                turnOn = true
            )
        )
    }
}
