/*
 * Checks TextConverter's phone formatting, its digit extraction for the login, the Russian word
 * form for a count of attempts, the joining of option names, and the mapping of region codes to
 * site paths.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextConverterTest {

    private val converter = TextConverter()

    @Test
    fun phoneNumbersAreShownInOneForm() {
        assertEquals("+7 (912) 345-67-89", converter.getFormattedPhone("79123456789"))
        // A leading 8 and a bare ten-digit number both come out in the same +7 form.
        assertEquals("+7 (912) 345-67-89", converter.getFormattedPhone("89123456789"))
        assertEquals("+7 (912) 345-67-89", converter.getFormattedPhone("9123456789"))
        // Anything else is left as it is.
        assertEquals("112", converter.getFormattedPhone("112"))
        // A null number gives an empty string.
        assertEquals("", converter.getFormattedPhone(null))
    }

    @Test
    fun onlyDigitsGiveTheLogin() {
        assertEquals("79123456789", converter.getOnlyDigits("+7 (912) 345-67-89"))
    }

    @Test
    fun attemptsTakeTheRussianWordForm() {
        assertEquals("попытка", converter.getDeclensionOfAttempt(1))
        // Russian agreement: 1 and 21 take the singular form, 3 the form for two to four, and 5
        // and 11 the plural genitive. 11 checks that the teens do not follow their last digit.
        assertEquals("попытки", converter.getDeclensionOfAttempt(3))
        assertEquals("попыток", converter.getDeclensionOfAttempt(5))
        assertEquals("попыток", converter.getDeclensionOfAttempt(11))
        assertEquals("попытка", converter.getDeclensionOfAttempt(21))
    }

    @Test
    fun optionsGoOnePerLineAndRegionsMapToSitePaths() {
        // Names are joined with newlines, with no trailing break.
        assertEquals("+ IVI\n+ Роутер", converter.getOwnTariffOptionsName(listOf("+ IVI", "+ Роутер")))
        assertEquals("kurgan", converter.getRegionString(45))
        assertEquals("sverdlovsk", converter.getRegionString(0))
    }
}
