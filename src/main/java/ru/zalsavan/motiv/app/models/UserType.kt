/*
 * Pairs an integer id with a name; data-class equality compares both fields.
 */
package ru.zalsavan.motiv.app.models

data class UserType(
    val id: Int,
    val name: String
)
