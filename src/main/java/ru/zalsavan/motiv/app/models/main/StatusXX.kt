/*
 * Holds a plain id and name pair, with no Parcelable support.
 */
package ru.zalsavan.motiv.app.models.main

data class StatusXX(
    val id: Int,
    val name: String
)
