/*
 * Package details with nullable discount and messages; packageRemains has no default, so callers
 * must always supply a list.
 */
package ru.zalsavan.motiv.app.main.models

data class PackageIndicator(
    val discount: String? = null,
    val packageMessage: String? = null,
    val roamingMessage: String? = null,
    val roamingMessageLink: String? = null,
    val packageRemains: List<PackageRemain>
)
