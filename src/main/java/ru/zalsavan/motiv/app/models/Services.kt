/*
 * Parcelable service record: writeToParcel writes id, name, then primary as an int, and Creator
 * reads them back in that same order, so both sides must change together.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcel
import android.os.Parcelable

data class Services(
    val id: Int,
    val name: String,
    val primary: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Stored as 1 or 0; on reading, any nonzero value becomes true.
        dest.writeInt(if (primary) 1 else 0)
    }

    class Creator : Parcelable.Creator<Services> {
        override fun createFromParcel(parcel: Parcel): Services {
            return Services(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<Services?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Services> = Creator()
    }
}
