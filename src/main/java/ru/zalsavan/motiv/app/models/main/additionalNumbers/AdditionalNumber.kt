/*
 * Holds an additional phone number with unlock, city and delete flags, and implements Parcelable
 * so Android can pass it between components.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

import android.os.Parcel
import android.os.Parcelable

data class AdditionalNumber(
    val number: String,
    val unlock: Boolean,
    val city: Boolean,
    val delete: Boolean = false
) : Parcelable {
    /**
     * Writes the number, then each flag as an int (1 for true); createFromParcel reads them back
     * in this same order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeInt(if (unlock) 1 else 0)
        parcel.writeInt(if (city) 1 else 0)
        parcel.writeInt(if (delete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalNumber> {
        override fun createFromParcel(parcel: Parcel): AdditionalNumber {
            return AdditionalNumber(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdditionalNumber?> {
            return arrayOfNulls(size)
        }
    }
}
