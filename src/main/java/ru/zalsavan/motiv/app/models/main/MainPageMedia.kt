/*
 * Holds one main-page media entry, read from JSON by Gson and made Parcelable so it can travel in
 * Android Bundles and Intents. Parcel data is read by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and encoding.
 */
package ru.zalsavan.motiv.app.models.main

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MainPageMedia(
    val id: Int,
    @SerializedName("banner_name")
    val bannerName: String? = "",
    val rank: Int,
    val path: String,
    val link: String? = null,
    val active: Boolean,
    var isLoyalty: Boolean? = false,
    var isObmen: Boolean? = false,
    var isStat: Boolean? = false
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is id, bannerName, rank, path, link, active, then the three flags;
     * createFromParcel reads them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(bannerName)
        parcel.writeInt(rank)
        parcel.writeString(path)
        parcel.writeString(link)
        // The Boolean is stored as an Int and read back as nonzero meaning true.
        parcel.writeInt(if (active) 1 else 0)
        // Each nullable Boolean is preceded by a presence marker (0 = null, 1 = value follows)
        if (isLoyalty != null) {
            parcel.writeInt(1)
            // For example, isLoyalty = false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (isLoyalty == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isObmen != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isObmen == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isStat != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isStat == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainPageMedia> = object  : Parcelable.Creator<MainPageMedia> {
            override fun newArray(size: Int): Array<MainPageMedia?> {
                return arrayOfNulls<MainPageMedia>(size)
            }

            // path is non-null in the constructor, so writeToParcel always writes a string there
            // and the !! holds for data written by this class.
            override fun createFromParcel(parcel: Parcel): MainPageMedia {
                return MainPageMedia(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        // This second read happens only when the presence marker was nonzero.
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    }
                )
            }
        }

    }
}
