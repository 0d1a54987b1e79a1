package ru.zalsavan.motiv.app.extensions

/**
 * The number's digits without the country code: "+7 (912) 345-67-89" and "89123456789" both give
 * "9123456789". Numbers of other lengths keep all their digits.
 */
val String.onlyDigitsFromPhoneNumber: String
    get() {
        val digits = filter { it.isDigit() }
        return if (digits.length == 11 && (digits[0] == '7' || digits[0] == '8')) digits.substring(1) else digits
    }
