package ru.zalsavan.motiv.app.models.main.offices

/**
 * A service offered at an office, shown by its name.
 */
data class ServicesOffice(
    val name: String
)
