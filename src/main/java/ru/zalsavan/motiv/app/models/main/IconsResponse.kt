/*
 * Makes an icon entry with mutable rank and optional visibility Parcelable. writeToParcel and
 * createFromParcel must handle the same fields in the same order, or later reads shift and
 * misdecode.
 */
package ru.zalsavan.motiv.app.models.main

import android.os.Parcel
import android.os.Parcelable

data class IconsResponse(
    val id: Int,
    val serv_name: String,
    val name: String,
    var rank: Int,
    val new: Boolean,
    val primary: Boolean,
    var visibility: Boolean?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IconsResponse> {
        override fun createFromParcel(parcel: Parcel): IconsResponse {
            return IconsResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.run {
                    // Marker 0 gives null without a second read; marker 1 then 0 gives false.
                    if (parcel.readInt() != 0) this.readInt() != 0 else null
                }
            )
        }

        override fun newArray(size: Int): Array<IconsResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(serv_name)
        parcel.writeString(name)
        parcel.writeInt(rank)
        // Booleans travel as 1 or 0 and are decoded by any nonzero test.
        parcel.writeInt(if (new) 1 else 0)
        parcel.writeInt(if (primary) 1 else 0)
        // Nullable flag: a presence marker, followed by the value only when present
        visibility?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility!!) 1 else 0)
        }?: run {
            // For null only the marker is written, so the record is one int shorter.
            parcel.writeInt(0)
        }
    }
}
