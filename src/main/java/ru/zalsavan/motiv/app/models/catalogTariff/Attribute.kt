/*
 * Describes a named attribute with a param, unit, value and optional notice, and copies it field
 * by field to and from an Android Parcel.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import android.os.Parcel
import android.os.Parcelable

data class Attribute(
    val id: Int,
    val name: String,
    val notice: String? = null,
    val param: String,
    val system_name: String,
    val unit: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // notice is the only nullable field, and the reader keeps it nullable.
        parcel.writeString(notice)
        parcel.writeString(param)
        parcel.writeString(system_name)
        parcel.writeString(unit)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            // The read order must match writeToParcel, and every string except notice is asserted
            // non-null, so a null one throws.
            return Attribute(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
