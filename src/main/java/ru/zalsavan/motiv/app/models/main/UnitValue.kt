package ru.zalsavan.motiv.app.models.main

/**
 * A converted amount with its unit text, e.g. 1.5 and "Гб". Both are filled in after creation.
 */
data class UnitValue(
    var value: Double?,
    var unit: String?
)
