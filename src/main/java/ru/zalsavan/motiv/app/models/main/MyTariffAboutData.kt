package ru.zalsavan.motiv.app.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse

/**
 * What the about-tariff dialog needs: the catalog entry of the tariff and the subscriber's
 * services. Parcelable, so it can go in the dialog's arguments.
 */
@Parcelize
data class MyTariffAboutData(
    val catalogTariff: CatalogTariffResponse? = null,
    val subscriberServices: List<ServicesListResponse>? = null
) : Parcelable
