/*
 * Holds one option's integer id and icon, four strings and an active flag, and copies them to and
 * from an Android Parcel so the object can be passed between components.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import android.os.Parcel
import android.os.Parcelable

data class AlternativeOption(
    val id: Int,
    val iconLogo: Int,
    val optionName: String,
    val optionSystemName: String,
    val optionUnit: String,
    val optionPrice: String,
    val isActive: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(iconLogo)
        parcel.writeString(optionName)
        parcel.writeString(optionSystemName)
        parcel.writeString(optionUnit)
        parcel.writeString(optionPrice)
        // The flag is stored as an int (1 for true, 0 for false), and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlternativeOption> {
        override fun createFromParcel(parcel: Parcel): AlternativeOption {
            // Fields are read in the same order writeToParcel wrote them, so changing one order
            // shifts every later field, and a null string fails on !!.
            return AlternativeOption(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlternativeOption?> {
            return arrayOfNulls(size)
        }
    }
}
