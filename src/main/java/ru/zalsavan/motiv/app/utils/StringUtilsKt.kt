/*
 * Nullable String extensions: parse HTML into a Spanned through MyTagHandler, and format a decimal
 * string rounded up to two places without trailing zeros.
 */
package ru.zalsavan.motiv.app.utils

import android.text.Html
import android.text.Spanned

import java.math.BigDecimal
import java.math.RoundingMode

fun String?.toSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, MyTagHandler())
}

/**
 * "2.501" gives "2.51" and "3.10" gives "3.1"; null stays null, and a non-numeric string throws
 * from BigDecimal.
 */
fun String?.trimZeroAfterDecimal(): String? {
    return this?.let { BigDecimal(it).setScale(2, RoundingMode.UP).stripTrailingZeros()?.toPlainString() }
}
