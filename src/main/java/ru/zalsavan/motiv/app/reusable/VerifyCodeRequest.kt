/*
 * Carries one verification code string, which Gson maps to the verification_code JSON field.
 */
package ru.zalsavan.motiv.app.reusable

import com.google.gson.annotations.SerializedName

data class VerifyCodeRequest(
    @SerializedName("verification_code")
    val verificationCode: String
)
