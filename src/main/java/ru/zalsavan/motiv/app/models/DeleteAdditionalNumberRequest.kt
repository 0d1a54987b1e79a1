/*
 * Gson body carrying one phone number as a BigInteger under the key phone_number.
 */
package ru.zalsavan.motiv.app.models

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class DeleteAdditionalNumberRequest(
    @SerializedName("phone_number")
    val phoneNumber: BigInteger
)
