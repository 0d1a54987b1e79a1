/*
 * Carries a set of mostly nullable profile values between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. A Parcel stores no field names, so adding,
 * removing or reordering a field means changing both sides together.
 */
package ru.zalsavan.motiv.app.models.main

import android.os.Parcel
import android.os.Parcelable

data class SettingsDataModel(
    val full_name: String? = null,
    val statusId:  Int? = null,
    val msisdn: String? = null,
    val pers_account: String? = null,
    val contractInfo: String? = null,
    val region: String? = null,
    val fingerprintEnabled: Boolean = false,
    val codeword: Boolean? = null,
    val infoText: String? = null,
    var codeWordString: String? = null,
    var series: String? = null,
    var number: String? = null,
    var date_of: String? = null,
    var date_of_birth: String? = null,
    val change_it: Boolean? = null
) : Parcelable {
    /**
     * Nullable Int and Boolean fields are stored as a presence flag, followed by the value only
     * when the flag is non-zero. A null statusId therefore takes one int slot and a present one
     * takes two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(full_name)
        parcel.writeInt(statusId.let { if (it == null) 0 else 1 })
        statusId?.let { parcel.writeInt(it) }
        parcel.writeString(msisdn)
        parcel.writeString(pers_account)
        parcel.writeString(contractInfo)
        parcel.writeString(region)
        parcel.writeInt(if (fingerprintEnabled) 1 else 0)
        // This uses the same flag scheme as statusId: codeword = false writes 1 then 0, and null
        // writes a single 0, which the reader maps back to null.
        parcel.writeInt(codeword.let { if (it == null) 0 else 1 })
        codeword?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(infoText)
        parcel.writeString(codeWordString)
        parcel.writeString(series)
        parcel.writeString(number)
        parcel.writeString(date_of)
        parcel.writeString(date_of_birth)
        parcel.writeInt(change_it.let { if (it == null) 0 else 1 })
        change_it?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsDataModel> {
            override fun createFromParcel(parcel: Parcel): SettingsDataModel {
                return SettingsDataModel(parcel)
            }

            override fun newArray(size: Int): Array<SettingsDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
