/*
 * One package remainder: total and rest amounts, each with unit and scale, all kept as nullable
 * strings.
 */
package ru.zalsavan.motiv.app.main.models

data class PackageRemain(
    val type: String? = null,
    val totalAmount: String? = null,
    val totalUnit: String? = null,
    val totalScale: String? = null,
    val restAmount: String? = null,
    val restUnit: String? = null,
    val restScale: String? = null
)
