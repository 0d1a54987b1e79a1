/*
 * Immutable exchange result made Parcelable by hand; writeToParcel and the Creator must keep the
 * same field order.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcel
import android.os.Parcelable

data class ExchangeResponse(val available: Boolean,
                            val max_minutes: Int,
                            val rate: Double): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0; createFromParcel reads any nonzero value as true.
        dest.writeInt(if (available) 1 else 0)
        dest.writeInt(max_minutes)
        dest.writeDouble(rate)
    }

    class Creator : Parcelable.Creator<ExchangeResponse>{
        override fun createFromParcel(parcel: Parcel) = ExchangeResponse(parcel.readInt() != 0, parcel.readInt(), parcel.readDouble())

        override fun newArray(size: Int): Array<ExchangeResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        /**
         * Android looks up this static field by name to rebuild instances.
         */
        @JvmField val CREATOR: Parcelable.Creator<ExchangeResponse> = Creator()
    }
}
