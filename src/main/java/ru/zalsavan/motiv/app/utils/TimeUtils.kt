/*
 * Parses and formats dates with SimpleDateFormat in the Russian locale. Server strings go through
 * parseServerDate, which tries each accepted pattern in turn, and the resulting Date is formatted
 * into screen text. A new formatter is built on every call, so no formatter state is shared.
 * Parsing, formatting and Calendar.getInstance() all use the device's default time zone.
 */
package ru.zalsavan.motiv.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as screens show them. Server dates come as "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"
 * or "yyyy-MM-dd"; month names are Russian.
 */
object TimeUtils {

    /**
     * The Russian locale gives Russian month names: genitive "мая" from MMMM next to a day,
     * nominative "май" from LLLL.
     */
    private val RU = Locale("ru")
    private const val DAY_PATTERN = "dd.MM.yyyy"
    /**
     * DateFormat.parse(String) ignores trailing text, so the date-only pattern would also accept a
     * full timestamp and drop its time; it is therefore tried last.
     */
    private val SERVER_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /**
     * SimpleDateFormat is not thread-safe, so each call builds its own instance.
     */
    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, RU).format(date)

    private fun parse(date: String?, pattern: String): Date? {
        // Null or blank input gives null without trying to parse.
        if (date.isNullOrBlank()) return null
        return try {
            // Non-lenient parsing rejects out-of-range fields such as month 13 or 31 April instead
            // of rolling them into the next month.
            SimpleDateFormat(pattern, RU).apply { isLenient = false }.parse(date)
        } catch (e: ParseException) {
            // A mismatch gives null, so callers can try another pattern.
            null
        }
    }

    /**
     * The first pattern that parses wins; null when none does.
     */
    private fun parseServerDate(date: String?): Date? =
        SERVER_PATTERNS.firstNotNullOfOrNull { parse(date, it) }

    /** [calendar]'s day as "dd.MM.yyyy". */
    fun dateToString(calendar: Calendar): String = format(DAY_PATTERN, calendar.time)

    /** [date] re-written from pattern [from] to pattern [to]; null when it does not match [from]. */
    fun changeFormat(date: String?, from: String, to: String): String? =
        parse(date, from)?.let { format(to, it) }

    /** True when [date] ("dd.MM.yyyy") is today. */
    fun itTodayDay(date: String): Boolean = date == dateToString(Calendar.getInstance())

    /** "2024-05-15" gives "15 мая"; a date that does not parse is returned as it is. */
    fun convertDateToString(date: String): String =
        parseServerDate(date)?.let { format("d MMMM", it) } ?: date

    /**
     * Next charge line: "Списание 15 мая", followed by " 500 рублей" when [amount] is given; ""
     * without a date.
     */
    fun debitDate(date: String?, amount: String = ""): String {
        // A null or blank date gives an empty line, even when an amount is given.
        if (date.isNullOrBlank()) return ""
        // A date that does not parse appears as raw text after "Списание".
        val text = "Списание ${convertDateToString(date)}"
        return if (amount.isBlank()) text else "$text $amount рублей"
    }

    /** Month number 1..12 of a server date; -1 when it does not parse. */
    fun getMonthFromDate(date: String): Int =
        parseServerDate(date)?.let { Calendar.getInstance().apply { time = it }.get(Calendar.MONTH) + 1 } ?: -1

    /** Month header of a server date: "Май 2024"; "" when it does not parse. */
    fun getMonthAndYearFromDate(date: String): String =
        parseServerDate(date)?.let { format("LLLL yyyy", it).replaceFirstChar { c -> c.uppercase(RU) } } ?: ""

    /** Row date of a server date: "15 мая, 14:30"; a date that does not parse is returned as it is. */
    fun getDateForListView(date: String): String =
        parseServerDate(date)?.let { format("d MMMM, HH:mm", it) } ?: date

    /** Call length: 45 gives "45 сек", 125 "2 мин 5 сек", 3725 "1 ч 2 мин 5 сек". */
    fun secondsToString(seconds: Long): String {
        // For 3725 s: 3725 / 3600 gives 1 hour, 3725 % 3600 is 125 and gives 2 minutes, and 3725 %
        // 60 leaves 5 seconds.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return when {
            // Once there are hours, minutes and seconds are always shown, even at zero: 3600 gives
            // "1 ч 0 мин 0 сек".
            h > 0 -> "$h ч $m мин $s сек"
            m > 0 -> "$m мин $s сек"
            else -> "$s сек"
        }
    }

    /**
     * Date range of a costs period label, ending today: "Сегодня" gives "dd.MM.yyyy"; "Неделю",
     * "2 недели", "Месяц" and "3 месяца" give "dd.MM.yyyy - dd.MM.yyyy" from 7 days, 14 days,
     * 1 month or 3 months back.
     */
    fun getPeriod(period: String): String {
        // Two separate instances: start is moved back while today stays on the current day.
        val today = Calendar.getInstance()
        val start = Calendar.getInstance()
        // Month steps are calendar months, and Calendar clamps the day: from 31 March, "Месяц"
        // starts on the last day of February.
        when (period) {
            "Неделю" -> start.add(Calendar.DAY_OF_MONTH, -7)
            "2 недели" -> start.add(Calendar.DAY_OF_MONTH, -14)
            "Месяц" -> start.add(Calendar.MONTH, -1)
            "3 месяца" -> start.add(Calendar.MONTH, -3)
            else -> return dateToString(today)
        }
        // The range runs from the earlier date to today.
        return "${dateToString(start)} - ${dateToString(today)}"
    }
}
