package ru.zalsavan.motiv.app.extensions

/** The number's digits without the country code, as [getOnlyDigitsFromPhoneNumber] gives them. */
val String.onlyDigitsFromPhoneNumber: String
    get() = getOnlyDigitsFromPhoneNumber()
