/*
 * Pairs a numeric tariff id with its name; data class equality compares both.
 */
package ru.zalsavan.motiv.app.models.main

data class Tariff(
        val id: Int,
        val name: String
)
