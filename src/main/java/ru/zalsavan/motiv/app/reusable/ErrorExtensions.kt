/*
 * Pairs an optional error title and description, each defaulting to null.
 */
package ru.zalsavan.motiv.app.reusable

data class ErrorExtensions (
    val title: String? = null,
    val description: String? = null
)
