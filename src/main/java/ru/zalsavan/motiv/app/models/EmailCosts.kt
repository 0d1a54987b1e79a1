/*
 * Mutable holder for a date range and an email list, which starts empty.
 */
package ru.zalsavan.motiv.app.models

data class EmailCosts(
    var date_from: String? = null,
    var date_to: String? = null,
    var emails: MutableList<String>? = mutableListOf()

)
