/*
 * Checks whether a string is a fully formatted +7 phone number.
 */
package ru.zalsavan.motiv.app.offline.utils

/**
 * The whole string must match, so "+7 (912) 345-67-8" fails on its last group.
 */
private val FORMATTED_PHONE = Regex("""^\+7 \(\d{3}\) \d{3}-\d{2}-\d{2}$""")

/**
 * True for a complete number in the form formatAsPhoneNumber(true) gives, "+7 (912) 345-67-89";
 * its error text for an incomplete number is not valid.
 */
fun String.isValidPhoneNumber(): Boolean = FORMATTED_PHONE.matches(this)
