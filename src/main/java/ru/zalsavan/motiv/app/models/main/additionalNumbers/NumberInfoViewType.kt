/*
 * Sealed family of number info view types, whose header variant carries a header string.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

sealed class NumberInfoViewType {
    data class NumberInfoHeader(val header: String): NumberInfoViewType()
}
