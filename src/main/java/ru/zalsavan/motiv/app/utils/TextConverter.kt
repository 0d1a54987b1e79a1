/*
 * Formats strings for display, passing phone numbers to the app's string extensions and choosing
 * region slugs and Russian plural forms by fixed rules.
 */
package ru.zalsavan.motiv.app.utils

import ru.zalsavan.motiv.app.extensions.extractDigits
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber
import ru.zalsavan.motiv.app.extensions.getOnlyDigitsFromPhoneNumber

/** Text shown on screens: phone numbers, option lists, region page names, word forms. */
class TextConverter {

    /**
     * "79123456789", "89123456789" or "9123456789" gives "+7 (912) 345-67-89". Other input is
     * returned as it is, null as "".
     */
    fun getFormattedPhone(phone: String?): String {
        if (phone == null) return ""
        val local = phone.getOnlyDigitsFromPhoneNumber()
        // Only a ten-digit result from the extension is reformatted.
        return if (local.length == 10) local.formatAsPhoneNumber(withBrackets = true) else phone
    }

    /** "+7 (912) 345-67-89" gives "79123456789". */
    fun getOnlyDigits(text: String): String = text.extractDigits()

    /** One option per line. */
    fun getOwnTariffOptionsName(options: List<String>): String = options.joinToString("\n")

    /**
     * Region path of the operator's site for a region id (the region's code: 66 Sverdlovsk, 45
     * Kurgan, 86 Khanty-Mansi, 89 Yamal-Nenets); any other id gives the Sverdlovsk page.
     */
    fun getRegionString(region: Int): String = when (region) {
        45 -> "kurgan"
        86 -> "hmao"
        89 -> "yanao"
        else -> "sverdlovsk"
    }

    /** Word for "attempt" after [count]: 1 попытка, 2 попытки, 5 попыток, 21 попытка, 12 попыток. */
    fun getDeclensionOfAttempt(count: Int): String {
        // Only the last two digits matter: 112 gives 12 and so попыток, and 121 gives 21 and so
        // попытка.
        val n = count % 100
        return when {
            // 11 to 14 are checked first because their last digit would otherwise choose попытка
            // or попытки.
            n in 11..14 -> "попыток"
            n % 10 == 1 -> "попытка"
            n % 10 in 2..4 -> "попытки"
            else -> "попыток"
        }
    }
}
