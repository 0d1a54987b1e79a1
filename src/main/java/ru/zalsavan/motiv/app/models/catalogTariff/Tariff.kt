/*
 * Carries an attribute list, id, name and ready flag, and writes them to an Android Parcel field
 * by field. writeToParcel and Creator.createFromParcel must use the same order: attribute count,
 * each attribute, id, name, then the flag as an int.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tariff(
    val attributes: List<Attribute>,
    val id: Int,
    val name: String,
    @SerializedName("ready_tariff")
    val readyTariff: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff {
            val attributesSize = parcel.readInt()
            val attributesList = mutableListOf<Attribute>()
            // The count read first sets how many attributes are read back, each in turn.
            repeat(attributesSize) { attributesList.add(Attribute.CREATOR.createFromParcel(parcel)) }
            val id = parcel.readInt()
            // This throws if the parcel holds a null string at this position.
            val name = parcel.readString()!!
            val boolean = parcel.readInt()
            return Tariff(attributesList, id, name, boolean != 0)
        }
        override fun newArray(size: Int): Array<Tariff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android reads when it rebuilds a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Tariff> = Creator()
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attributes.size)
        attributes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (readyTariff) 1 else 0)
    }
}
