/*
 * Holds mutable tariff details as strings, parcelable so they can be passed through Android
 * Bundles.
 */
package ru.zalsavan.motiv.app.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.zalsavan.motiv.app.models.catalogTariff.AlternativeOption

/**
 * Parcelize generates the Parcel code. Every field has a default, so a no-argument instance is
 * valid.
 */
@Parcelize
data class TariffDialogModelData(
        var tariffId: String? = null,
        var tariffName: String? = null,
        var tariffChangeCost: String? = null,
        var tariffAbonCost: String? = null,
        var readyTariff: Boolean = false,
        var alternativeOption: AlternativeOption? = null,
        var pdfUrl: String? = null
) : Parcelable
