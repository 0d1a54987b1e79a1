/*
 * Wraps a list of tariffs and writes it to a Parcel as a count followed by each tariff's own
 * fields, reading it back from the same layout.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import android.os.Parcel
import android.os.Parcelable

data class CatalogTariffResponse(
    val tariffs: List<Tariff>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each tariff without a null marker
        parcel.writeInt(tariffs.size)
        for (tariff in tariffs) {
            tariff.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatalogTariffResponse> {
        override fun createFromParcel(parcel: Parcel): CatalogTariffResponse {
            val size = parcel.readInt()
            val list = ArrayList<Tariff>(size)
            for (i in 0 until size) {
                // Each read relies on Tariff.CREATOR consuming exactly what Tariff.writeToParcel
                // wrote, and an empty list writes only 0 and reads back empty.
                list.add(Tariff.CREATOR.createFromParcel(parcel))
            }
            return CatalogTariffResponse(list)
        }

        override fun newArray(size: Int): Array<CatalogTariffResponse?> {
            return arrayOfNulls(size)
        }
    }
}
