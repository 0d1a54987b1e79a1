/*
 * Extension functions on String for phone numbers, URL building, text layout and styled text.
 * Phone handling runs in two steps: getOnlyDigitsFromPhoneNumber reduces input to a 10-digit
 * national number, which is the form formatAsPhoneNumber expects. URL helpers append path
 * segments, an access token or an encrypted token. Layout helpers wrap words, indent JSON and
 * reformat dates. The last two functions build styled text, one as an AnnotatedString for Compose
 * and one as a SpannableString for Views. The functions share no state.
 */
package ru.zalsavan.motiv.app.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.models.main.replenish.PaymentMethod
import ru.zalsavan.motiv.app.utils.CipherUtils

/**
 * Removes every run of non-digit characters, e.g. "+7 (912) 345" becomes "7912345"; a string with
 * no digits yields an empty string.
 */
fun String.extractDigits() = this.replace(Regex("[^0-9]+"), "")

/**
 * Returns everything before the first "AppleWebKit", or the whole string if it is absent, e.g.
 * "Mozilla/5.0 (Linux) AppleWebKit/537" gives "Mozilla/5.0 (Linux) " with the trailing space kept.
 */
fun String.extractUserAgentPrefix(): String {
    return substringBefore("AppleWebKit")
}

/**
 * "+7 (912) 345-67-89" cleans to "79123456789", which has 11 digits and starts with 7, so it
 * becomes "9123456789". Digit strings of any other length come back unchanged.
 */
fun String.getOnlyDigitsFromPhoneNumber(): String {
    // Убираем все нецифровые символы
    val cleaned = this.replace(Regex("\\D"), "")

    // Если номер начинается с 7 или 8 и имеет длину 11 цифр, убираем первую цифру
    return if (cleaned.length == 11 && (cleaned.startsWith("7") || cleaned.startsWith("8"))) {
        cleaned.substring(1)
    } else {
        cleaned
    }
}



/**
 * Only the length is checked, not that the characters are digits. "9123456789" gives "+7 912
 * 345-67-89", or "+7 (912) 345-67-89" with brackets. Any other length returns the fixed message
 * instead of throwing.
 */
fun String.formatAsPhoneNumber(withBrackets: Boolean = false): String {
    val digits = this
    return if (digits.length == 10) {
        val part1 = digits.substring(0, 3) // Код оператора (3 цифры)
        val part2 = digits.substring(3, 6) // Первая часть (3 цифры)
        val part3 = digits.substring(6, 8) // Вторая часть (2 цифры)
        val part4 = digits.substring(8, 10) // Последняя часть (2 цифры)

        if (withBrackets) {
            "+7 ($part1) $part2-$part3-$part4"
        } else {
            "+7 $part1 $part2-$part3-$part4"
        }
    } else {
        "Некорректный номер" // Обработка ошибки
    }
}

/**
 * Keys are ignored. Each non-null value is appended as a path segment in argument order, and nulls
 * are skipped: "api/user" with ("id" to 5, "x" to null) gives "api/user/5". Values are not
 * URL-encoded.
 */
fun String.appendParams(vararg params: Pair<String, Any?>): String {
    val builder = StringBuilder(this)
    for ((_, value) in params) {
        if (value != null) {
            builder.append("/${value.toString()}")
        }
    }
    return builder.toString()
}

/**
 * Matches against each listed PaymentMethod's method string. Null or any other string gives null.
 */
fun String?.toPaymentMethod(): PaymentMethod? = when (this) {
    PaymentMethod.SBP.method -> PaymentMethod.SBP
    PaymentMethod.SBPWebView.method -> PaymentMethod.SBPWebView
    PaymentMethod.CARD.method -> PaymentMethod.CARD
    PaymentMethod.GPAY.method -> PaymentMethod.GPAY
    else -> null
}

/**
 * Each word counts its length plus one trailing space. With maxLength 10, "aaaa bbbb cccc" gives
 * 5, then 5+4≤10 so 10, then 10+4>10 so a newline is inserted before cccc. The space before an
 * inserted newline stays, because trim only touches the ends.
 */
fun String.insertNewlines(maxLength: Int = 25): String {
    val words = this.split(" ")
    var result = ""
    var currentLineLength = 0

    for (word in words) {
        if (currentLineLength + word.length > maxLength) {
            result += "\n$word "
            currentLineLength = word.length + 1
        } else {
            result += "$word "
            currentLineLength += word.length + 1
        }
    }

    return result.trim()
}

fun String.appendAccessToken(accessToken: String): String {
    val fragmentIndex = indexOf('#')
    val urlWithoutFragment = if (fragmentIndex >= 0) this.substring(0, fragmentIndex) else this
    val fragment = if (fragmentIndex >= 0) this.substring(fragmentIndex) else ""

    val separator = if (urlWithoutFragment.contains("?")) "&" else "?"
    val urlWithToken = "$urlWithoutFragment${separator}access_token=$accessToken"

    return "$urlWithToken$fragment"
}

/**
 * The plain text is the phone number plus the current Unix time in seconds, so the token changes
 * every second. It is encrypted with CipherUtils, URL-encoded as UTF-8 and appended after
 * "?token=".
 */
fun String.appendToken(phoneNumber: String): String {
    val text = "${phoneNumber}-${System.currentTimeMillis() / 1000}"
    val encryptedText = CipherUtils.encrypt(
        text,
        "<cipher-key>",
        "<cipher-key>",
    )
    return "$this?token=${
        URLEncoder.encode(
            encryptedText,
            "utf-8",
        )
    }"
}


fun String.extractDomain() = this
    .replace("https://", "")

/**
 * Indents four spaces per nesting level and tracks quotes so commas inside strings do not break
 * lines. For {"a":[1,2]}, "{" and "[" raise the level to 1 and 2, the comma breaks at level 2, and
 * "]" and "}" drop back to 1 and 0. Existing whitespace is kept.
 */
fun String.formatJson(): String {
    val result = StringBuilder()
    var inQuotationMark = false
    var tabCount = 0

    for (i in this.indices) {
        val currentChar = this[i]
        when {
            currentChar == '\"' -> {
                result.append(currentChar)
                inQuotationMark = !inQuotationMark
            }
            currentChar == ',' -> {
                result.append(currentChar)
                if (!inQuotationMark) {
                    result.append('\n')
                    result.append("    ".repeat(tabCount))
                }
            }
            currentChar == '[' || currentChar == '{' -> {
                result.append(currentChar)
                result.append('\n')
                result.append("    ".repeat(++tabCount))
            }
            // An unmatched closing bracket makes tabCount negative, and repeat throws
            // IllegalArgumentException.
            currentChar == ']' || currentChar == '}' -> {
                result.append('\n')
                result.append("    ".repeat(--tabCount))
                result.append(currentChar)
            }
            else -> {
                result.append(currentChar)
            }
        }
    }
    return result.toString()
}

/**
 * Parses with the input pattern and prints with the output pattern, using the default locale. A
 * null parse result or any exception returns the original string unchanged.
 */
fun String.toFormattedDate(inputFormat: String = "yyyy-MM-dd", outputFormat: String = "dd.MM.yyyy"): String {
    return try {
        val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
        val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        val date = inputFormatter.parse(this)
        if (date != null) {
            outputFormatter.format(date)
        } else {
            this
        }
    } catch (e: Exception) {
        this
    }
}

/**
 * Each pass finds the earliest occurrence of any key at or after currentIndex and appends the
 * plain text before it. The key text is then appended in linkColor, inside a "URL" annotation that
 * holds the mapped address. If two keys start at the same index, the first in key iteration order
 * wins. With no match, the rest is appended as plain text. The function is composable because the
 * default color is read with colorResource.
 */
@Composable
fun String.toAnnotatedStringWithLinks(
    links: Map<String, String>,
    linkColor: androidx.compose.ui.graphics.Color = colorResource(R.color.colorPrimaryDark)
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    var currentIndex = 0
    while (currentIndex < this.length) {
        val nextLink = links.keys.mapNotNull { key ->
            val index = this.indexOf(key, currentIndex)
            if (index >= 0) key to index else null
        }.minByOrNull { it.second }

        if (nextLink == null) {
            builder.append(this.substring(currentIndex))
            break
        }

        val (linkText, linkIndex) = nextLink

        // Добавляем текст до ссылки
        if (linkIndex > currentIndex) {
            builder.append(this.substring(currentIndex, linkIndex))
        }

        // Добавляем ссылку
        builder.pushStringAnnotation(tag = "URL", annotation = links[linkText] ?: "")
        builder.withStyle(SpanStyle(color = linkColor)) {
            append(linkText)
        }
        // Closes the URL annotation. withStyle already popped its own style.
        builder.pop()

        // Moves past the link so the same occurrence is not matched again.
        currentIndex = linkIndex + linkText.length
    }

    return builder.toAnnotatedString()
}

/**
 * Styles only the first occurrence of substring. If it is absent, the plain text is returned. The
 * click fires only if the TextView's movement method handles ClickableSpan, for example
 * LinkMovementMethod.
 */
fun String.colorSubstring(context: Context, substring: String, colorRes: Int, isBold: Boolean = false, onClick: (() -> Unit)? = null): SpannableString {
    val spannable = SpannableString(this)
    val start = this.indexOf(substring)
    if (start >= 0) {
        val end = start + substring.length
        val color = ContextCompat.getColor(context, colorRes)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isBold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (onClick != null) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        onClick()
                    }

                    // super applies the theme link color and underline. Setting the color and
                    // underline afterwards restores the requested color and removes the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = color
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannable
}
