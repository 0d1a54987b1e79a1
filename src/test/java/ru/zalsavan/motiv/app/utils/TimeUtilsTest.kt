/*
 * Checks TimeUtils' text formatting of dates and durations on Robolectric: reformatting between
 * patterns, Russian month names from server timestamps, charge lines with an optional amount, call
 * lengths, and periods that end on the current day. Tests that read the clock compare against
 * values computed from Calendar.getInstance() in the same run.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilsTest {

    /**
     * Gives local midnight of the given date. The month is 1-based here and shifted to Calendar's
     * 0-based field, so day(2024, 3, 5) is 5 March 2024; clear() first drops the current time of
     * day.
     */
    private fun day(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }

    @Test
    fun datesAreReformatted() {
        assertEquals("05.03.2024", TimeUtils.dateToString(day(2024, 3, 5)))
        assertEquals("2024-03-05", TimeUtils.changeFormat("05.03.2024", "dd.MM.yyyy", "yyyy-MM-dd"))
        assertEquals("14:30", TimeUtils.changeFormat("2024-03-05T14:30:00", "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"))
        // Text that does not fit the input pattern yields null rather than an exception.
        assertNull(TimeUtils.changeFormat("вчера", "dd.MM.yyyy", "yyyy-MM-dd"))
        assertTrue(TimeUtils.itTodayDay(TimeUtils.dateToString(Calendar.getInstance())))
        assertFalse(TimeUtils.itTodayDay("01.01.2000"))
    }

    @Test
    fun serverDatesReadInRussian() {
        assertEquals("15 мая", TimeUtils.convertDateToString("2024-05-15"))
        assertEquals("Май 2024", TimeUtils.getMonthAndYearFromDate("2024-05-15T10:05:00"))
        assertEquals("15 мая, 10:05", TimeUtils.getDateForListView("2024-05-15T10:05:00"))
        // The month comes back 1-based: May gives 5.
        assertEquals(5, TimeUtils.getMonthFromDate("2024-05-15T10:05:00"))
    }

    @Test
    fun chargeLineNamesDateAndAmount() {
        assertEquals("Списание 15 мая", TimeUtils.debitDate("2024-05-15"))
        assertEquals("Списание 15 мая 500 рублей", TimeUtils.debitDate("2024-05-15", amount = "500"))
        // A null date gives an empty string rather than a bare label.
        assertEquals("", TimeUtils.debitDate(null))
    }

    @Test
    fun callLengthInWords() {
        assertEquals("45 сек", TimeUtils.secondsToString(45))
        assertEquals("2 мин 5 сек", TimeUtils.secondsToString(125))
        // 3725 s is 3600 + 120 + 5, so 1 h, 2 min, 5 s; as 45 and 125 show, leading zero units are
        // left out.
        assertEquals("1 ч 2 мин 5 сек", TimeUtils.secondsToString(3725))
    }

    @Test
    fun periodsEndToday() {
        val today = TimeUtils.dateToString(Calendar.getInstance())
        val weekAgo = TimeUtils.dateToString(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) })
        // For today the period is a single date, not a range; both sides come from dateToString,
        // so they share the dd.MM.yyyy form.
        assertEquals(today, TimeUtils.getPeriod("Сегодня"))
        assertEquals("$weekAgo - $today", TimeUtils.getPeriod("Неделю"))
    }
}
