/*
 * Parcelable tariff: an id with its list of Attribute entries.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogTariffResponse(
        val attributes: List<Attribute>,
        val id: Int) : Parcelable
