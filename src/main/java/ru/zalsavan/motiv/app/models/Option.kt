/*
 * Parcelable option record: writeToParcel writes fields in a fixed order, and the nested Creator,
 * exposed as CREATOR, reads them back in that same order.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val id: Int,
    val name: String,
    val option: String,
    val type: String,
    val primary: Boolean,
    val notice: String
) : Parcelable
{
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeString(name)
        writeString(option)
        writeString(type)
        // The boolean is stored as the int 1 or 0, and reading treats any nonzero value as true.
        writeInt((if(primary) 1 else 0))
        writeString(notice)
    }

    class Creator: Parcelable.Creator<Option>{
        override fun createFromParcel(parcel: Parcel) = with(parcel){
            // Each !! throws if a stored string reads back as null.
            Option(readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readString()!!)
        }
        override fun newArray(size: Int): Array<out Option?> = arrayOfNulls(size)

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Option> = Creator()
    }
}
