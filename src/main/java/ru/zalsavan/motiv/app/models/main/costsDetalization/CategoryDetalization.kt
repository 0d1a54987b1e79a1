/*
 * Holds one category's id, name and its summed amount as a Float.
 */
package ru.zalsavan.motiv.app.models.main.costsDetalization

data class CategoryDetalization(
    val id: Int,
    val name: String,
    val sum: Float
)
