/*
 * Holds app update details, each as a nullable field defaulting to null.
 */
package ru.zalsavan.motiv.app.main.models

data class MobileAppUpdateInfo(
    val isActual: Boolean? = null,
    val primaryText: String? = null,
    val descriptionText: String? = null,
    val backgroundImageUrl: String? = null
)
