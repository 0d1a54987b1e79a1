package ru.zalsavan.motiv.app.add_number.models

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

/**
 * Body of the add-number request. Gson writes the BigInteger as a JSON number under
 * "phone_number"; isInSmartDevice tells a number in a smart device (watch, tablet) from a phone.
 */
data class AddPhoneNumberRequest(
    @SerializedName("phone_number")
    val phoneNumber: BigInteger,
    @SerializedName("is_in_smart_device")
    val isInSmartDevice: Boolean
)
