/*
 * Single-method interface, so callers can pass a Kotlin lambda for it.
 */
package ru.zalsavan.motiv.app.utils

/** Result of the SBP bank-app picker: true when a bank app was chosen, false when it was dismissed. */
fun interface Callback {
    fun callingBack(isSuccess: Boolean)
}
