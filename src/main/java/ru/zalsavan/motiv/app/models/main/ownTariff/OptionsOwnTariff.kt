/*
 * Holds one option's type, name and description, each nullable and reassignable.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class OptionsOwnTariff(
    var type: String?,
    var name: String?,
    var description: String?
)
