/*
 * Describes a package by type, unit, unlim flag and rest_amount, with an optional description.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class Package (
    val type: String,
    val unit: String,
    val description: String?,
    val unlim: Boolean,
    val rest_amount: Int
)
