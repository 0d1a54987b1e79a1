/*
 * Gson fills these two Strings from the JSON keys code_expired_time and code.
 */
package ru.zalsavan.motiv.app.code_word.data.models

import com.google.gson.annotations.SerializedName

data class CodeWordResponse(
    @SerializedName("code_expired_time")
    val codeExpiredTime: String,
    @SerializedName("code")
    val verifyCode: String
)
