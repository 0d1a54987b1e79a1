/*
 * Carries a set of string amounts and on/off options between Android components as a Parcelable. A
 * Parcel is read back in sequence with no field names, so writeToParcel and the Parcel constructor
 * must keep the same field order. CREATOR rebuilds instances through that constructor. router is
 * the only nullable flag and takes one or two ints.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcel
import android.os.Parcelable

data class Constructor (
    val abon: String,
    val abon_discount: String?,
    val data: String?,
    val min: String?,
    val sms: String?,
    val social_network_unlim: Boolean,
    val motiv_voice_unlim: Boolean = false,
    val data_unlim: Boolean = false,
    val router: Boolean? = false,
    val ivi: Boolean = false,
    val youtube_unlim: Boolean = false,
    val motiv_tv: Boolean = false,
    val start: Boolean = false,
    val home_region_checked: Boolean = false

): Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. The !! on the first read throws
     * if the parcel held a null for abon.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // router is written as a presence flag followed by its value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(abon)
        dest.writeString(abon_discount)
        dest.writeString(data)
        dest.writeString(min)
        dest.writeString(sms)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (social_network_unlim) 1 else 0)
        dest.writeInt(if (motiv_voice_unlim) 1 else 0)
        dest.writeInt(if (data_unlim) 1 else 0)
        // The inner writeInt(1) runs while the argument is evaluated, so it lands before the
        // value. For example, router = false writes 1 then 0, true writes 1 then 1, and null
        // writes a single 0.
        dest.writeInt(router?.let{
            dest.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        dest.writeInt(if (ivi) 1 else 0)
        dest.writeInt(if (youtube_unlim) 1 else 0)
        dest.writeInt(if (motiv_tv) 1 else 0)
        dest.writeInt(if (start) 1 else 0)
        dest.writeInt(if (home_region_checked) 1 else 0)

    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Constructor> {

        /**
         * Delegates to the Parcel constructor, so it depends on that constructor's read order
         * matching writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel): Constructor {
            return Constructor(`in`)
        }

        override fun newArray(size: Int): Array<Constructor?> {
            return arrayOfNulls(size)
        }
    }

}
