/*
 * Pairs a numeric region id with its name.
 */
package ru.zalsavan.motiv.app.models.main

data class Region(
    val id: Int,
    val name: String,
)
