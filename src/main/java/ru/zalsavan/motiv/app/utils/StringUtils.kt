/*
 * Stateless helpers that convert sizes into UnitValue value-and-unit pairs, turn HTML into a
 * Spanned or into a styled HTML document string, build Compose annotated text from <b> markers,
 * and read the device name and contact names. The functions do not call each other or share state.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.Spanned
import android.util.Patterns

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.math.pow

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.models.main.UnitValue

object StringUtils {

    /**
     * Values below 1024 are returned unchanged with "Мб"; otherwise they are divided by 1024 with
     * "Гб", so 1536 becomes 1.5 "Гб".
     */
    fun unitValueConverter(value: Int): UnitValue {
        val v = UnitValue(null, null)
        when {
            value < 1024 -> {
                v.value = value.toDouble()
                v.unit = "Мб"
                return v
            }
            else -> {
                v.value = (value.toDouble()) / 1024
                v.unit = "Гб"
                return v
            }
        }
    }
    /**
     * A null size counts as 0 bytes, and a non-numeric string throws from toLong. Each range
     * divides by the matching power of 1024 and rounds up to two decimals through BigDecimal; for
     * example "1100" gives 1.07421875, which becomes 1.08 КБ. At 1024^5 or more no branch matches,
     * so value and unit stay null.
     */
    fun byteConverter(size: String?): UnitValue {
        val unitValue = UnitValue(null, null)
        var fileSize: Double = size?.toLong()?.toDouble() ?: 0.toDouble()

        if (fileSize < 1024) {
            unitValue.value = fileSize
            unitValue.unit = "байт"
        } else if (fileSize >= 1024 && fileSize < 1024.0.pow(2.0)) {
            fileSize /= 1024
            unitValue.value = BigDecimal(fileSize.toString()).setScale(2, RoundingMode.UP).toDouble()
            unitValue.unit = "КБ"
        } else if (fileSize >= 1024.0.pow(2.0) && fileSize < 1024.0.pow(3.0)) {
            fileSize /= 1024.0.pow(2.0)
            unitValue.value = BigDecimal(fileSize.toString()).setScale(2, RoundingMode.UP).toDouble()
            unitValue.unit = "МБ"
        } else if (fileSize >= 1024.0.pow(3.0) && fileSize < 1024.0.pow(4.0)) {
            fileSize /= 1024.0.pow(3.0)
            unitValue.value = BigDecimal(fileSize.toString()).setScale(2, RoundingMode.UP).toDouble()
            unitValue.unit = "ГБ" }
        else if (fileSize >= 1024.0.pow(4.0) && fileSize < 1024.0.pow(5.0)) {
            fileSize /= 1024.0.pow(4.0)
            unitValue.value = BigDecimal(fileSize.toString()).setScale(2, RoundingMode.UP).toDouble()
            unitValue.unit = "ТБ"
        }
        return unitValue
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Null gives an empty Spanned. ul, ol and li tags, in any case and with any attributes, are
     * renamed to names the HTML parser does not know, so it passes them to ListTagHandler.
     */
    @Suppress("DEPRECATION")
    fun fromHtml(html: String?): Spanned {
        if (html == null) return SpannableString("")
        return HtmlCompat.fromHtml(html.replace("(?i)<ul[^>]*>".toRegex(), "<unordered>")
            .replace("(?i)</ul>".toRegex(), "</unordered>")
            .replace("(?i)<ol[^>]*>".toRegex(), "<ordered>")
            .replace("(?i)</ol>".toRegex(), "</ordered>")
            .replace("(?i)<li[^>]*>".toRegex(), "<listitem>")
            .replace("(?i)</li>".toRegex(), "</listitem>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY, null, ListTagHandler())
    }

    /**
     * Wraps the HTML in a style block and a white body with trailing line breaks. Each ul gets
     * left padding, and each li's content goes inside a span, so the marker keeps the li colour
     * while the item text is black; a <br> follows every closing li.
     */
    fun fromHtmlModified(html: String?): String {
        if (html == null) return ""
        return ("<style>li { color: #fa6600; }span{ color: black; }</style><body style=background-color:#FFFFFF;>$html" +
                "</br></br></br></br></br></br></br></br></body>")
            .replace(
            "(?i)<ul[^>]*>".toRegex(),
            "<ul style=\"padding-left: 1.2em;\">"
            )
            .replace("(?i)<li[^>]*>".toRegex(), "<li><span>")
            .replace("(?i)</li>".toRegex(), "</span></li><br>")
    }

    /**
     * With a null context, the template prints "null" before "/мес".
     */
    fun getMonthInterval(context: Context?): String {
        return "${context?.getString(R.string.rub_value)}/мес"
    }

    /**
     * Looks up the number with PhoneLookup and returns the first row's display name. It returns
     * null if the context or cursor is null or if no row matches, and closes the cursor only when
     * one was returned.
     */
    fun getContactName(phoneNumber: String?, context: Context?): String? {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        var contactName: String? = null
        val cursor = context?.contentResolver?.query(uri, projection, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
            }
            cursor.close()
        }
        return contactName
    }

    fun getDeviceName(): String {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER

        // If the model already begins with the manufacturer, ignoring case, the model is used
        // alone; otherwise "abc" and "X1" become "abc X1", which the next step capitalizes to "Abc
        // X1".
        val deviceName = if (model.startsWith(manufacturer, ignoreCase = true)) {
            model
        }
        else {
            manufacturer + " " + model
        }
        return deviceName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    fun buildAnnotatedStringWithBoldSubstrings(
        messageString: String,
        fontWeight: FontWeight): AnnotatedString {

        val builder = AnnotatedString.Builder()

        var fromIndex = 0
        while (fromIndex < messageString.length) {
            val startBoldIndex = messageString.indexOf("<b>", fromIndex)
            // When no "<b>" is found, startBoldIndex is -1 and this search starts at index 2, but
            // the check below rejects that case anyway.
            val endBoldIndex = messageString.indexOf(
                "</b>",
                startBoldIndex + "<b>".length
            )

            // For "a<b>bc</b>d": "a" is appended plain and "bc" bold, fromIndex moves to 10, then
            // the next pass finds no tag and appends "d".
            if (startBoldIndex != -1 && endBoldIndex != -1) {
                // Добавляем всё, что находится до открывающего тега <b>
                builder.append(
                    messageString.substring(
                        startIndex = fromIndex,
                        endIndex = startBoldIndex
                    )
                )

                // Применяем стиль для текста, которое находится между <b> и </b>

                builder.withStyle(
                    style = SpanStyle(
                        fontWeight = fontWeight,
                        fontFamily = FontFamily(Font(R.font.roboto_bold))
                    )
                ) {
                    // The bold span applies both the given fontWeight and the roboto_bold font.
                    append(
                        messageString.substring(
                            startIndex = startBoldIndex + "<b>".length,
                            endIndex = endBoldIndex
                        )
                    )
                }

                // Переходим к оставшейся части строки
                fromIndex = endBoldIndex + "</b>".length
            }

            else {
                // Тегов жирности больше нет или они не закрыты,
                // Добавить остальную часть строки без изменений и выйти из цикла
                builder.append(messageString.substring(startIndex = fromIndex))

                // A "<b>" without a matching "</b>" is kept literally in the rest of the text.
                break
            }
        }

        return builder.toAnnotatedString()
    }
    /**
     * A zero-width space in front allows a line break before the number, and a word joiner after
     * each character stops breaks inside it.
     */
    fun makeNumberUnbreakable(number: String): String =
        "\u200B${number.map { "$it\u2060" }.joinToString("")}"

}
